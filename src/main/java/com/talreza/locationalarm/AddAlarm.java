/*
 * Saves an alarm for the latitude and longitude passed in the launching intent. A worker thread
 * looks up the address through LocationDetect and stores the alarm under that address only when
 * one comes back. It then shows the address, or a miss message, on the UI thread and closes the
 * activity.
 */
package com.talreza.locationalarm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.talreza.locationalarm.util.Dataengine;
import com.talreza.locationalarm.util.User;
import com.talreza.locationalarm.webtasks.LocationDetect;

public class AddAlarm extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras default to 0, so an intent without coordinates looks up the point 0,0.
		LatLng location = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
		new Thread(() -> {
			User user = new LocationDetect(this).GetAddressFromLatLong(location);
			boolean found = user != null && user.address != null;
			if (found) {
				Dataengine.addAlarm(this, user.address, location);
			}
			runOnUiThread(() -> {
				Toast.makeText(this, found ? user.address : "No address found.", Toast.LENGTH_SHORT).show();
				finish();
			});
		}).start();
	}
}
