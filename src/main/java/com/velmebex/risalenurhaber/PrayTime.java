package com.velmebex.risalenurhaber;

/**
 * Prayer times from the sun's declination and the equation of time for the date: Dhuhr at solar
 * noon, the others where the sun stands at a given angle below the horizon (or, for Asr, where
 * the shadow is 1 or 2 times the object plus its noon shadow).
 */
public class PrayTime {

	/**
	 * Per calculation method, in SettingActivity's order: Fajr angle; Isha angle, or minutes after
	 * Maghrib when negative; Maghrib angle, 0 meaning at sunset.
	 */
	static final double[][] METHODS = { { 18, 17, 0 }, { 15, 15, 0 },
			{ 19.5, 17.5, 0 }, { 18.5, -90, 0 }, { 18, 18, 0 },
			{ 17.7, 14, 4.5 }, { 16, 14, 4 } };

	/**
	 * Hours of the day in the given zone (hours east of UTC), in the order Fajr, Sunrise, Dhuhr,
	 * Asr, Sunset, Maghrib, Isha. month is 1-12; juristic 0 Shafii, 1 Hanafi.
	 */
	public static double[] getTimes(int year, int month, int day, double lat,
			double lng, double timeZone, int method, int juristic) {
		if (month <= 2) {
			year--;
			month += 12;
		}
		double a = Math.floor(year / 100.0);
		// Days from J2000.0 (2000-01-01 12:00 UT) to the place's noon of the date.
		double d = Math.floor(365.25 * (year + 4716))
				+ Math.floor(30.6001 * (month + 1)) + day + 2 - a
				+ Math.floor(a / 4) - 1524.5 - 2451545.0 + 0.5 - lng / 360;

		double g = Math.toRadians(357.529 + 0.98560028 * d);
		double q = 280.459 + 0.98564736 * d;
		double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
		double e = Math.toRadians(23.439 - 0.00000036 * d);
		double decl = Math.asin(Math.sin(e) * Math.sin(l));
		double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
		double eqt = q / 15 - ra;
		eqt -= 24 * Math.round(eqt / 24);

		double phi = Math.toRadians(lat);
		double[] m = METHODS[method];
		double dhuhr = 12 + timeZone - lng / 15 - eqt;
		double sunset = dhuhr + hourAngle(0.833, phi, decl);
		double maghrib = m[2] == 0 ? sunset : dhuhr + hourAngle(m[2], phi, decl);
		double asrAltitude = Math.atan(1 / (juristic + 1 + Math.tan(Math.abs(phi - decl))));
		return new double[] { dhuhr - hourAngle(m[0], phi, decl),
				dhuhr - hourAngle(0.833, phi, decl), dhuhr,
				dhuhr + hourAngle(-Math.toDegrees(asrAltitude), phi, decl),
				sunset, maghrib,
				m[1] < 0 ? maghrib - m[1] / 60 : dhuhr + hourAngle(m[1], phi, decl) };
	}

	/** Hours from noon until the sun is the given degrees below the horizon. */
	private static double hourAngle(double angle, double phi, double decl) {
		double cos = (-Math.sin(Math.toRadians(angle)) - Math.sin(phi) * Math.sin(decl))
				/ (Math.cos(phi) * Math.cos(decl));
		return Math.toDegrees(Math.acos(cos)) / 15;
	}

	/**
	 * 13.5 gives "1:30 PM" in the 12-hour form, "13:30" in the 24-hour form; a time that does not
	 * occur that day (NaN) gives "-----".
	 */
	public static String format(double time, boolean time12) {
		if (Double.isNaN(time))
			return "-----";
		int minutes = ((int) Math.round(time * 60) % 1440 + 1440) % 1440;
		int hour = minutes / 60, min = minutes % 60;
		String mm = (min < 10 ? ":0" : ":") + min;
		if (!time12)
			return (hour < 10 ? "0" : "") + hour + mm;
		return ((hour + 11) % 12 + 1) + mm + (hour < 12 ? " AM" : " PM");
	}
}
