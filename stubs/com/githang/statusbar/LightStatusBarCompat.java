// Stands in for com.githang:status-bar-compat (not served): gives a window's status bar dark
// icons, for a light background.
package com.githang.statusbar;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class LightStatusBarCompat {
    public static final LightStatusBarCompat IMPL = new LightStatusBarCompat();

    public void setLightStatusBar(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
