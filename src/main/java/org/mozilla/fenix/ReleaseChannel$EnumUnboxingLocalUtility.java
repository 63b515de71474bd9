package org.mozilla.fenix;

// Release channels are passed as unboxed enum values: ordinal + 1, with 0 standing for null.
public final class ReleaseChannel$EnumUnboxingLocalUtility {
    public static final boolean _isDebug(int releaseChannel) {
        if (releaseChannel == 0) {
            // 0 encodes null; throw null raises NullPointerException.
            throw null;
        }
        // Ordinals 0 and 4 are raw values 1 and 5.
        int ordinal = releaseChannel - 1;
        return ordinal == 0 || ordinal == 4;
    }

    public static final boolean _isMax(int releaseChannel) {
        return releaseChannel == 5 || releaseChannel == 6;
    }

    public static final boolean _isNightlyOrDebug(int releaseChannel) {
        return releaseChannel == 1 || releaseChannel == 2 || releaseChannel == 5;
    }
}
