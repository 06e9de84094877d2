/*
 * Checks the helpers the screens use, through a ModifiedUtilityClass built on a bare activity:
 * size scaling, request URLs, number formatting and server date-times. Each test gets a new
 * activity and helper. The device's default time zone is saved before each test and restored after
 * it, because one test changes that JVM-wide default. The static API_BASE is swapped in one test
 * and restored in finally.
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import server.GameServer;

/**
 * The rules the screens rest on, through the helpers as a screen calls them: its own
 * ModifiedUtilityClass, made with the screen.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("static-access")
public class UtilityClassTest {

	private ModifiedUtilityClass utilityClass;
	private TimeZone deviceZone;

	/** UtilityClass reads the server's base once, when first loaded: the server is up before, for the tests after these. */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void aScreen() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		utilityClass = new ModifiedUtilityClass(screen);
		deviceZone = TimeZone.getDefault();
	}

	@After
	public void deviceZoneBack() {
		TimeZone.setDefault(deviceZone);
	}

	@Test
	public void sizesScaleByTheFactorsTheStartStored() {
		// Before any factor is stored, the width factor acts as 1: 10 stays 10.
		assertEquals(10, utilityClass.dynamicScalingForWidth(10));
		// commit writes at once, so the reads that follow see the new factors.
		PreferenceManager.getDefaultSharedPreferences(UtilityClass.activity).edit().putInt("width_scaling_factor", 3)
				.putInt("height_scaling_factor", 2).commit();
		// Width scales by 3, so 10 becomes 30; height scales by 2, so 5 becomes 10.
		assertEquals(30, utilityClass.dynamicScalingForWidth(10));
		assertEquals(10, utilityClass.dynamicScalingForHeight(5));
	}

	@Test
	public void aRequestIsTheSettingThePathAndTheParametersInOrder() {
		String base = UtilityClass.API_BASE;
		// The expected URL starts with this base, so the check does not depend on the server's
		// real address.
		UtilityClass.API_BASE = "http://127.0.0.1:9/api/";
		try {
			// callers escape a cursor's space as %20 themselves; a # would cut the URL, a : is kept safe
			assertEquals("http://127.0.0.1:9/api/search/hashtag?token=tok%201&hashtag=%23INDvPAK&time=2014-03-01%2010%3A00%3A00&name=",
					utilityClass.getRequestUrl("search/hashtag", new String[] { "token", "hashtag", "time", "name" },
							new String[] { "tok 1", "#INDvPAK", "2014-03-01%2010:00:00", null }));
			// A non-ASCII letter is sent as its UTF-8 bytes, each percent-escaped.
			assertEquals("http://127.0.0.1:9/api/search/user?keyword=Jos%C3%A9", utilityClass.getRequestUrl("search/user",
					new String[] { "keyword" }, new String[] { "Jos\u00e9" }));
		} finally {
			UtilityClass.API_BASE = base;
		}
	}

	@Test
	public void numbersGetCommasAndOrdinalSuffixes() {
		// Digits are grouped by threes from the left of any decimal point, and the sign and the
		// decimals are kept.
		String[][] commas = { { "999", "999" }, { "1000", "1,000" }, { "1234567", "1,234,567" }, { "-12500", "-12,500" },
				{ "1234.56", "1,234.56" } };
		for (String[] number : commas) {
			assertEquals(number[1], utilityClass.addCommas(number[0]));
		}
		// 11, 12, 13 and 111 take "th" even though they end in 1, 2 or 3; 101 takes "st".
		String[][] ordinals = { { "1", "st" }, { "2", "nd" }, { "3", "rd" }, { "4", "th" }, { "11", "th" }, { "12", "th" },
				{ "13", "th" }, { "21", "st" }, { "22", "nd" }, { "101", "st" }, { "111", "th" } };
		for (String[] number : ordinals) {
			// The number is the failure message, so a failing case names itself.
			assertEquals(number[0], number[1], utilityClass.ntnString(number[0]));
		}
	}

	@Test
	public void serverTimesAreReadInTheServersZoneWhateverTheDevicesIs() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		// Times are read as US Central (the zone serverTime writes in). Converted to Tokyo, 23:30
		// would fall on the next day, giving 03 and April.
		assertEquals("02", utilityClass.getDateFromTimestamp("2014-03-02 23:30:00"));
		assertEquals("Mar", utilityClass.getMonthFromTimestamp("2014-03-31 23:30:00"));

		// 121 minutes ago shows "2h"; 1 minute uses the singular "minute"; 3 days and 5 minutes
		// shows "3d".
		assertEquals("2h", utilityClass.timeByDateTime(serverTime(-121), "short"));
		assertEquals("2 hours ago", utilityClass.timeByDateTime(serverTime(-121), "long"));
		assertEquals("1 minute ago", utilityClass.timeByDateTime(serverTime(-1), "long"));
		assertEquals("3d", utilityClass.timeByDateTime(serverTime(-3 * 24 * 60 - 5), "short"));

		// a countdown rounds up to the largest unit: "CLOSES IN < 2h" for 90 minutes
		assertEquals("2h", utilityClass.countdownByDateTimeInShortForm(serverTime(90)));
		assertEquals("20m", utilityClass.countdownByDateTimeInShortForm(serverTime(20)));
		// 1800 minutes is 30 hours, which rounds up to 2d; a time already past still shows 1m.
		assertEquals("2d", utilityClass.countdownByDateTimeInShortForm(serverTime(30 * 60)));
		assertEquals("1m", utilityClass.countdownByDateTimeInShortForm(serverTime(-5)));
	}

	/** Now plus some minutes, as the server writes a date-time. */
	private static String serverTime(int minutes) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("CST"));
		// MINUTE_IN_MILLIS is a long, so the product is computed as a long and cannot overflow
		// int.
		return format.format(new Date(System.currentTimeMillis() + minutes * DateUtils.MINUTE_IN_MILLIS));
	}
}
