/*
 * Forward and reverse geocoding over HTTP. Each public lookup builds a Geocoding API URL from
 * Constants. readJsonFromUrl then fetches and parses the reply on the calling thread, and
 * getUserFromJson stores the first result's address and coordinates in the shared muser field.
 * Each lookup resets muser first, so concurrent calls on one instance overwrite each other's
 * result.
 */
package com.talreza.locationalarm.webtasks;

import android.content.Context;
import android.util.Log;

import com.talreza.locationalarm.util.Constants;
import com.talreza.locationalarm.util.User;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationDetect {
	
	private User muser = null;
	private Context mcontext = null;
	private String urlform = "";
	private String ROOT_KEY = "results";
	private String FORMAT_ADDRESS = "formatted_address";
	private String GEOMETRY_KEY = "geometry";
	private String LOCATION_KEY = "location";
	private String LAT_KEY = "lat";
	private String LNG_KEY = "lng";
	
	public LocationDetect(Context con){
		mcontext = con;
	}
	
		
	public User GetAddressFromLatLong(LatLng loc){
		
		try {
			muser = null;
			// Example: (12.5, 77.25) produces "...latlng=12.5,77.25&sensor=true", with each double
			// appended in its string form.
			urlform = Constants.GOOGLE_LATLNG_API+loc.latitude+","+loc.longitude+"&sensor=true";
			getUserFromJson(readJsonFromUrl(urlform));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This is null if the fetch or parse threw, and an empty User if the reply held no usable
		// result.
		return muser;
	}
	
	public User GetLocationFromAddress(String address){
		try {
			muser = null;
			// The address is URL-encoded as UTF-8, so "MG Road, Pune" becomes "MG+Road%2C+Pune" in
			// the query.
			urlform = Constants.GOOGLE_PLACE_API+URLEncoder.encode(address, "UTF-8")+"&sensor=true";
			getUserFromJson(readJsonFromUrl(urlform));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return muser;
	}
	
	private String readAll(Reader rd) throws IOException {
	    StringBuilder sb = new StringBuilder();
	    int cp;
	    // read returns -1 at end of stream, and the BufferedReader keeps these single-char reads
	    // from hitting the network stream each time.
	    while ((cp = rd.read()) != -1) {
	      sb.append((char) cp);
	    }
	    return sb.toString();
	  }

	public JSONObject readJsonFromUrl(String url) throws IOException, JSONException {
		Log.i("", "=====rrequest==="+url);
		  InputStream is = new URL(url).openStream();
		  try {
		    BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
		    String jsonText = readAll(rd);
		    Log.i("", "=====response==="+jsonText);
		    return new JSONObject(jsonText);
		  } finally {
		    // Closing the stream in finally releases it even when JSON parsing throws.
		    is.close();
		  }
	}
	
	private void getUserFromJson(JSONObject jsonobject) {
		muser = new User();
		try {
			if(jsonobject.has(ROOT_KEY)){
				// Only the first result is used. An empty array or a missing formatted_address
				// throws JSONException, which is caught below and leaves muser as an empty User.
				JSONObject resultsobj = jsonobject.getJSONArray(ROOT_KEY).getJSONObject(0);
				String format_address = resultsobj.getString(FORMAT_ADDRESS);
				Log.i("", "============="+"user selected Address=========" + format_address);
				if(resultsobj.has(GEOMETRY_KEY)){
					JSONObject geometryobj = resultsobj.getJSONObject(GEOMETRY_KEY);
					if(geometryobj.has(LOCATION_KEY)){
						JSONObject locationobj = geometryobj.getJSONObject(LOCATION_KEY);
						double lat = Double.parseDouble(locationobj.getString(LAT_KEY));
						double lng = Double.parseDouble(locationobj.getString(LNG_KEY));									
						// Fields are set only after both coordinates are parsed, so a result
						// without geometry or location yields a User with nothing set.
						muser.setAddress(format_address);
						muser.setLatitude(lat);
						muser.setLongitude(lng);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
