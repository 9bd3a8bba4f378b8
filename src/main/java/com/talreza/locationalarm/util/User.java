/*
 * Holds one geocoding result, an address and its coordinates, through public fields with matching
 * setters.
 */
package com.talreza.locationalarm.util;

public class User {

	public String address;
	public double latitude;
	public double longitude;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
