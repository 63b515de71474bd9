/*
 * Displays one static layout with no other behaviour: onCreate calls the superclass first, as
 * Android requires, then inflates the layout.
 */
package org.mozilla.fenix.staticscreens;

import android.app.Activity;
import android.os.Bundle;

import com.elneren.browser.R;

public class CharlieActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.j_org_mozilla_fenix_bdaitt19_activity_xoejpc2);
    }
}
