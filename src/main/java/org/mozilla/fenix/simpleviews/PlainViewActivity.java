/*
 * Inflates one layout when the activity is created. Its final onCreate keeps subclasses from
 * replacing that step.
 */
package org.mozilla.fenix.simpleviews;

import android.app.Activity;
import android.os.Bundle;

import com.elneren.browser.R;

public class PlainViewActivity extends Activity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j_org_mozilla_fenix_cytjzxb49_activity_pofera0);
	}
}
