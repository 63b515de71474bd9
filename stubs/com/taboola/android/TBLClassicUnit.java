// Stands in for the Taboola SDK's classic feed unit (not served; an ad service): an empty view, and
// a fetch that is answered with no content.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

import java.util.HashMap;

public class TBLClassicUnit extends FrameLayout {
    private TBLClassicListener listener;

    public TBLClassicUnit(Context context, TBLClassicListener listener) {
        super(context);
        this.listener = listener;
    }

    public TBLClassicUnit setTBLClassicListener(TBLClassicListener listener) {
        this.listener = listener;
        return this;
    }

    public TBLClassicUnit setUnitExtraProperties(HashMap<String, String> properties) {
        return this;
    }

    public TBLClassicUnit setTargetType(String targetType) {
        return this;
    }

    public void fetchContent() {
        if (listener != null) {
            listener.onAdReceiveFail("no content");
        }
    }
}
