// Stands in for the Taboola SDK's click helper (not served): opens the URL in the given app.
package com.taboola.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TBLOnClickHelper {
    public static void openUrlInASpecificAppsCustomTab(Context context, String url, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
