/*
 * Shared constants: preference keys for alarm sound, vibration, repeat, ringtone, range and
 * volume, keys for map display and power settings, location update intervals, and URL prefixes for
 * geocoding requests.
 */
package com.talreza.locationalarm.util;

public class Constants {
	
	//API Keys
	public static final String API_KEY = "YOUR_API_KEY";
	public static final String MY_BANNER_UNIT_ID = "YOUR_BANNER_UNIT_ID";
		
	//Alarm managment Keys	
	public static final String ALARM_SOUND_KEY = "sound";
	public static final String ALARM_VIBRATION_KEY = "vibration";
	public static final String ALARM_REPEAT_KEY = "repeat";
	public static final String RINGTONE_PATH_KEY = "ringtonepath";
	public static final String RINGTONE_NAME_KEY = "ringtonename";
	
	public static final String ALARM_RANGE = "alarmrange";
	
	//Map related Keys
	public static final String MAP_TRAFFIC_KEY = "traffic";
	public static final String MAP_SATELLITE_KEY = "satellite";
	
	//Conditional Settings Keys
	public static final String DEVICE_POWER_KEY = "power";
	
	//Update Intervals
	public static final long UPDATE_INTERVAL = 5000;
	/**
	 * Both intervals are in milliseconds, so UPDATE_INTERVAL is 5 seconds and FASTEST_INTERVAL is
	 * 1 second.
	 */
	public static final long FASTEST_INTERVAL = 1000; // 1 * 1000 = 1 second
	
	//Location service URLS
	public static final String GEOCODE_HOST = System.getProperty("geocode.url", "https://maps.googleapis.com");
	/**
	 * The host is read from the geocode.url system property and falls back to the Google Maps
	 * host. Each prefix ends with its query parameter name, so callers append the value directly.
	 */
	public static final String GOOGLE_LATLNG_API = GEOCODE_HOST + "/maps/api/geocode/json?latlng=";
	public static final String GOOGLE_PLACE_API = GEOCODE_HOST + "/maps/api/geocode/json?address=";
	
	public static final String ALARM_VOLUME = "volume";
	
	//Log File
	public static boolean ad_test = true;
	/**
	 * The log file is an absolute path on external storage.
	 */
	public static final String LOG_FILE = "/sdcard/locationalarm.txt";
	public static final String LOCATION_FILE = null;
	
}
