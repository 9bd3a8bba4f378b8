/*
 * Home screen of the app. One HomeScreenListners instance handles the five tiles, and onCreate
 * starts BackgroundLocationService. Search intents are geocoded on a worker thread. On the UI
 * thread the result becomes selectedLocation and the title, and getSelectedLocation exposes that
 * selection.
 */
package com.talreza.locationalarm;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.talreza.locationalarm.listeners.HomeScreenListners;
import com.talreza.locationalarm.services.BackgroundLocationService;
import com.talreza.locationalarm.util.User;
import com.talreza.locationalarm.webtasks.LocationDetect;

public class MainActivity extends Activity {

	private LatLng selectedLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		HomeScreenListners listener = new HomeScreenListners(this);
		for (int id : new int[] {R.id.addalrmlayout, R.id.alarmlisticonlayout, R.id.settinglayout, R.id.searchlayout, R.id.helplayout}) {
			findViewById(id).setOnClickListener(listener);
		}
		// Calling startService on a service that is already running only redelivers
		// onStartCommand, so recreating this activity never creates a second service instance.
		startService(new Intent(this, BackgroundLocationService.class));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String query = intent.getStringExtra(SearchManager.QUERY);
		// Intents without a search query are ignored and leave the current selection and title as
		// they were.
		if (query == null) {
			return;
		}
		new Thread(() -> {
			User user = new LocationDetect(this).GetLocationFromAddress(query);
			boolean found = user != null && user.address != null;
			runOnUiThread(() -> {
				// A failed search clears any earlier selection instead of keeping the old place,
				// so getSelectedLocation then returns null.
				selectedLocation = found ? new LatLng(user.latitude, user.longitude) : null;
				setTitle(found ? user.address : "No place found.");
			});
		}).start();
	}

	public LatLng getSelectedLocation() {
		return selectedLocation;
	}
}
