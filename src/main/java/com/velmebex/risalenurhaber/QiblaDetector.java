/*
 * Shows a compass that turns with the device and marks the qibla. onResume registers for
 * orientation events and location, and onPause drops both. Each location fix sets qibla by a
 * great-circle bearing, and each sensor event sets heading; either one pushes the pair (heading,
 * qibla) to CompassView. The static locationKnown flag is cleared on create and set on every fix,
 * and hasKnownLocation reads it.
 */
package com.velmebex.risalenurhaber;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Turns the compass by the orientation sensor's heading and points it toward the Kaaba from the
 * device's location.
 */
public class QiblaDetector extends Activity implements SensorEventListener,
		LocationListener {

	/**
	 * Static, so it reflects the most recently created screen.
	 */
	private static boolean locationKnown;

	Context con;
	CompassView compassView;
	TextView titleTxt;
	SensorManager sensorManager;
	LocationManager locationManager;
	/**
	 * Both in degrees clockwise from north; qibla stays 0 until the first fix.
	 */
	float heading, qibla;

	/** Nothing switches it off. */
	public static boolean isInIslamicMode() {
		return true;
	}

	public static boolean hasKnownLocation() {
		return locationKnown;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qibla_detector);
		// System services below are fetched through the embedding parent activity.
		con = getParent();
		locationKnown = false;

		compassView = (CompassView) findViewById(R.id.compass);
		titleTxt = (TextView) findViewById(R.id.textView1);
		sensorManager = (SensorManager) con.getSystemService(Context.SENSOR_SERVICE);
		locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);

		((Button) findViewById(R.id.backBtn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreGroup.group.back();
			}
		});
		((Button) findViewById(R.id.refreshBtn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				requestLocation();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
		// Asking again on every resume refreshes the bearing when the screen comes back.
		requestLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both listeners are dropped so neither the sensor nor location updates run while the
		// screen is hidden.
		sensorManager.unregisterListener(this);
		locationManager.removeUpdates(this);
	}

	/** Takes the last known location of each enabled provider, then asks it for updates. */
	private void requestLocation() {
		// getProviders(true) yields only enabled providers; a cached fix moves the dial at once,
		// before any new fix arrives.
		for (String provider : locationManager.getProviders(true)) {
			Location last = locationManager.getLastKnownLocation(provider);
			if (last != null)
				onLocationChanged(last);
			// Zero minimum time and distance ask for every update the provider sends.
			locationManager.requestLocationUpdates(provider, 0, 0, this);
		}
	}

	/**
	 * Initial great-circle course from the place to the Kaaba (21.4225 N, 39.8262 E), in degrees
	 * clockwise from north.
	 */
	static float qiblaBearing(double lat, double lng) {
		double phi = Math.toRadians(lat), kaaba = Math.toRadians(21.4225);
		double dLng = Math.toRadians(39.8262 - lng);
		// For a place on the equator at the Kaaba's longitude, dLng is 0, so atan2(0, positive)
		// gives 0, which is due north.
		double course = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(kaaba),
				Math.cos(phi) * Math.sin(kaaba) - Math.sin(phi) * Math.cos(kaaba) * Math.cos(dLng)));
		// atan2 returns -180 to 180; adding 360 and taking the remainder maps that to 0 to 360, so
		// -90 becomes 270.
		return (float) ((course + 360) % 360);
	}

	public void onLocationChanged(Location location) {
		locationKnown = true;
		qibla = qiblaBearing(location.getLatitude(), location.getLongitude());
		// The title shows the bearing rounded to whole degrees.
		titleTxt.setText(getString(R.string.qibla) + ": " + Math.round(qibla) + "\u00b0");
		compassView.updateData(heading, qibla);
	}

	public void onSensorChanged(SensorEvent event) {
		// values[0] of the orientation sensor is the azimuth in degrees.
		heading = event.values[0];
		compassView.updateData(heading, qibla);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}
}
