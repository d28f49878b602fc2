/*
 * Tests the Qibla compass screen under Robolectric and the bearing function behind it. The first
 * test registers a fake orientation sensor and opens row 7 of the More menu. It then supplies an
 * Istanbul GPS fix and one heading of 30 degrees. It checks the compass's heading and Qibla angle
 * and the rounded label, that pausing removes both the sensor and the location listeners, and that
 * back returns to the menu list. The second test checks qiblaBearing against known courses.
 */
package com.velmebex.risalenurhaber;

import static com.velmebex.risalenurhaber.MoreTab.setLocation;
import static com.velmebex.risalenurhaber.MoreTab.shown;
import static com.velmebex.risalenurhaber.MoreTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QiblaDetectorTest {

	@Test
	public void compassTurnsWithTheHeadingAndPointsToTheKaabaOnceALocationIsKnown() {
		Context app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		ActivityController<MoreGroup> group = Robolectric.buildActivity(MoreGroup.class).setup();
		QiblaDetector qibla = (QiblaDetector) MoreTab.open(7);
		CompassView compass = (CompassView) qibla.findViewById(R.id.compass);
		assertFalse(QiblaDetector.hasKnownLocation());

		setLocation(41.0082, 28.9784);
		qibla.findViewById(R.id.refreshBtn).performClick();
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] { 30, 0, 0 }).build());
		assertTrue(QiblaDetector.hasKnownLocation());
		assertEquals(30, compass.degree, 0);
		// The label shows this 151.6 value rounded to the nearest whole degree, 152.
		assertEquals(151.6, compass.qibla, 0.1);
		assertEquals("Qibla: 152\u00b0", text(qibla, R.id.textView1));

		group.pause();
		assertFalse(shadowOf(sensors).hasListener(qibla));
		assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.getLocationUpdateListeners().isEmpty());
		qibla.findViewById(R.id.backBtn).performClick();
		assertNotNull(shown(R.id.listView1));
	}

	@Test
	public void qiblaIsTheInitialGreatCircleCourseToTheKaaba() {
		assertEquals(58.5, QiblaDetector.qiblaBearing(40.7128, -74.0060), 0.1);
		assertEquals(295.2, QiblaDetector.qiblaBearing(-6.2, 106.8167), 0.1);
		// On the Kaaba's own meridian (longitude 39.8262) the course must be due north from a
		// point south of it and due south from a point north of it, to within 1e-6.
		assertEquals(0, QiblaDetector.qiblaBearing(-10, 39.8262), 1e-6);
		assertEquals(180, QiblaDetector.qiblaBearing(50, 39.8262), 1e-6);
	}
}
