package com.valderen.vodafonegujrat;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Listens to the network and GPS providers and keeps the last known position.
 */
public class GPSTracker implements LocationListener {

	public boolean isGPSEnabled = false;
	public boolean isNetworkEnabled = false;
	Location location;

	public GPSTracker(Context context) {
		try {
			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// The network provider is asked first, so its last known fix wins over GPS's, and any
			// later update replaces it.
			for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
				if (locationManager.isProviderEnabled(provider)) {
					// Updates come at most every 60 s and only after 10 m of movement.
					locationManager.requestLocationUpdates(provider, 60000, 10, this);
					if (location == null) {
						location = locationManager.getLastKnownLocation(provider);
					}
				}
			}
		} catch (Exception e) {
			// Without location permission the SecurityException lands here, and the tracker is
			// left with no fix.
			e.printStackTrace();
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	public double getLatitude() {
		// This is 0 when there is no fix; canGetLocation tells that apart from a real 0.
		return location == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0 : location.getLongitude();
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
