/*
 * Raises a notification for each saved alarm lying within the configured range of a new GPS fix.
 * onCreate registers the service itself as the listener. Each onLocationChanged re-reads the
 * alarms and the range, sound and vibration settings, so edits take effect at the next fix without
 * a restart.
 */
package com.talreza.locationalarm.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.talreza.locationalarm.util.Constants;
import com.talreza.locationalarm.util.Dataengine;

import java.util.Map;

public class BackgroundLocationService extends Service implements LocationListener {

	@Override
	public void onCreate() {
		super.onCreate();
		// A minimum distance of 0 means updates are limited only by Constants.UPDATE_INTERVAL,
		// which is in milliseconds.
		getSystemService(LocationManager.class).requestLocationUpdates(LocationManager.GPS_PROVIDER, Constants.UPDATE_INTERVAL, 0, this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service runs only when started.
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		float[] distance = new float[1];
		for (Map.Entry<String, ?> alarm : Dataengine.getAlarms(this).entrySet()) {
			// Values are the "latitude,longitude" strings written by Dataengine.addAlarm, and a
			// value in any other format makes parsing throw here.
			String[] point = alarm.getValue().toString().split(",");
			Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(point[0]), Double.parseDouble(point[1]), distance);
			// The range is in metres and stored as a string, with a default of 500. For example, a
			// fix 0.005° of longitude east of an alarm at latitude 17.36 is about 530 m away, so
			// it rings with a range of 1000 but not with 500.
			if (distance[0] <= Float.parseFloat(prefs.getString(Constants.ALARM_RANGE, "500"))) {
				// The address hash is the notification id, so each later fix inside the range
				// replaces that alarm's notification instead of adding another.
				getSystemService(NotificationManager.class).notify(alarm.getKey().hashCode(), new Notification.Builder(this)
						.setSmallIcon(android.R.drawable.ic_lock_idle_alarm).setContentTitle(alarm.getKey())
						.setDefaults((prefs.getBoolean(Constants.ALARM_SOUND_KEY, true) ? Notification.DEFAULT_SOUND : 0)
								| (prefs.getBoolean(Constants.ALARM_VIBRATION_KEY, true) ? Notification.DEFAULT_VIBRATE : 0)).build());
			}
		}
	}
}
