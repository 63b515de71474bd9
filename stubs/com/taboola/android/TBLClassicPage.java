// Stands in for the Taboola SDK's classic page (not served; an ad service).
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    public TBLClassicUnit build(Context context, String placementName, String mode, int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context, listener);
    }
}
