// Stands in for the Taboola SDK's entry point (not served; an ad service).
package com.taboola.android;

public class Taboola {
    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
