// Stands in for com.githang:status-bar-compat (not served): tints the status bar of a window.
package com.githang.statusbar;

import android.view.Window;

public class StatusBarCompat {
    public static final StatusBarCompat IMPL = new StatusBarCompat();

    public void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }
}
