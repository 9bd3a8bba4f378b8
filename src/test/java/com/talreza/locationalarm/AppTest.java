/*
 * Robolectric tests that drive the app from its launcher activity. They cover the help dialog and
 * an add with no place, search then add then list, boot starting the service, and a GPS fix
 * ringing only the alarm inside the configured range. A loopback geocoding server started once
 * answers the app's lookups. waitFor drains the main looper so results posted from worker threads
 * arrive.
 */
package com.talreza.locationalarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.preference.EditTextPreference;

import com.google.android.gms.maps.model.LatLng;
import com.talreza.locationalarm.services.BackgroundLocationService;
import com.talreza.locationalarm.util.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app = RuntimeEnvironment.getApplication();
	Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	/**
	 * JUnit creates a new instance for each test method, so each test starts with a fresh home
	 * activity.
	 */
	MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

	@BeforeClass
	public static void startGeocoder() throws Exception {
		// The server is started once and never stopped, so it serves every test in the class on
		// port 8765.
		geocode.GeocodeServer.start(8765);
	}

	void waitFor(BooleanSupplier done) throws Exception {
		// Up to 99 rounds of 50 ms, about five seconds, each running posted UI work. After that
		// the final assert reports a timeout.
		for (int i = 0; i < 99 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	Activity click(int button) throws Exception {
		home.findViewById(button).performClick();
		// Robolectric records the started activity without creating it, so this reads the intent
		// and builds that activity by hand.
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	void search(String query, String shown) throws Exception {
		home.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		waitFor(() -> shown.equals(home.getTitle()));
	}

	@Test
	public void startShowsHelpAndNeedsPlaceToAdd() {
		assertEquals(home.getComponentName(), launch.getComponent());
		home.findViewById(R.id.helplayout).performClick();
		assertEquals(home.getString(R.string.helpmsg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		home.findViewById(R.id.addalrmlayout).performClick();
		// No search has selected a place yet, so the add tile only shows a toast and starts
		// nothing.
		assertEquals("No Location Found.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void searchedPlaceGetsListedAlarm() throws Exception {
		// A miss must clear the selection; the later search must set it again.
		search("Atlantis", "No place found.");
		assertNull(home.getSelectedLocation());
		search("India Gate", "India Gate, Delhi");
		assertEquals(28.6129, home.getSelectedLocation().latitude, 0);
		// AddAlarm finishes only after its lookup and save, so waiting on isFinishing makes the
		// stored alarm visible to the list.
		waitFor(click(R.id.addalrmlayout)::isFinishing);
		assertEquals("India Gate, Delhi", ((AlarmList) click(R.id.alarmlisticonlayout)).getListAdapter().getItem(0));
	}

	@Test
	public void bootStartsService() {
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertEquals(".services.BackgroundLocationService", shadowOf(app).getNextStartedService().getComponent().getShortClassName());
	}

	@Test
	public void fixWithinRangeSetInSettingsRingsAlarm() throws Exception {
		((EditTextPreference) ((Settings) click(R.id.settinglayout)).findPreference(Constants.ALARM_RANGE)).setText("1000");
		Dataengine.addAlarm(app, "Far", new LatLng(17.4, 78.4));
		// Near is about 530 m from the fix below, inside the 1000 m range, while Far is several
		// kilometres away, so exactly one notification is expected.
		Dataengine.addAlarm(app, "Near", new LatLng(17.3616, 78.4747));
		Robolectric.setupService(BackgroundLocationService.class);
		Location fix = new Location("gps");
		fix.setLatitude(17.3616);
		fix.setLongitude(78.4797);
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
		ShadowLooper.idleMainLooper();
		ShadowNotificationManager rung = shadowOf(app.getSystemService(NotificationManager.class));
		assertEquals(1, rung.size());
		assertEquals("Near", rung.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
	}
}
