/*
 * Static helpers for a one-button dialog and for the alarm store. The store is a private
 * preferences file named alarms that maps each address to a "latitude,longitude" string.
 */
package com.talreza.locationalarm.util;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

public class Dataengine {

	public static void ShowDialog(Context context, int msg, int title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
	}

	public static void addAlarm(Context context, String address, LatLng location) {
		// Saving an address that already exists replaces its point. commit writes synchronously
		// and blocks the calling thread.
		context.getSharedPreferences("alarms", Context.MODE_PRIVATE).edit().putString(address, location.latitude + "," + location.longitude).commit();
	}

	public static Map<String, ?> getAlarms(Context context) {
		return context.getSharedPreferences("alarms", Context.MODE_PRIVATE).getAll();
	}
}
