// Stands in for the Taboola SDK's classic-unit listener (not served; an ad service).
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }

    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }
}
