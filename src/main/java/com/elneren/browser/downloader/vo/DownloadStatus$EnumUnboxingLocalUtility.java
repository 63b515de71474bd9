package com.elneren.browser.downloader.vo;

public final class DownloadStatus$EnumUnboxingLocalUtility {

    // Maps an unboxed enum value (1-based, 0 stands for null) to its ordinal.
    public static final int _getValue(int i) {
        if (i != 0) {
            return i - 1;
        }
        // Throwing null raises a NullPointerException, just as unboxing a null would.
        throw null;
    }
}
