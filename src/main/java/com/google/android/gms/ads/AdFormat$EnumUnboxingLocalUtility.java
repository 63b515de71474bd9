package com.google.android.gms.ads;

// Shared string building of the Room schema checks' failure messages.
public final class AdFormat$EnumUnboxingLocalUtility {
    public static String m(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
