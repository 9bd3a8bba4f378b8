/*
 * Shows the preferences from res/xml/settings, which are saved in the default shared preferences
 * that the location service reads.
 */
package com.talreza.locationalarm;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
