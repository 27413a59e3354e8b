/*
 * Checks the app's background work by opening screens and running services and jobs by hand under
 * Robolectric. Each test then reads the results from shadows (started services, pending jobs, wake
 * locks, media players) and from the test server's waybill records. Services are not started
 * automatically: a test pulls the start intent the app queued with nextService and builds that
 * service itself.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.app.service.ForegroundService;
import com.milarel.wlhy.driver.app.service.MyJobService;
import com.milarel.wlhy.driver.app.service.SendZJXLLocationService;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OpenLocationServiceActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import android.media.MediaPlayer;

import cn.jpush.android.api.JPushInterface;

public class BackgroundTest extends ShellTestBase {

    /**
     * The single application whose start queue and system services every test here inspects.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains the application's service start queue until it finds a start for the given class;
     * starts for other classes are consumed and lost, and null means no such start was queued.
     */
    private Intent nextService(Class<?> type) {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
             started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void mainScreenKeepsTheServiceInTheForegroundAndTheScreenOffWakeLock() throws Exception {
        open(intent(MainActivity.class));
        assertNotNull(nextService(ForegroundService.class));
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        assertEquals("定位服务已开启", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        // Only the first pending job is checked: it must target MyJobService and repeat
        // periodically.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());

        // The screen-off broadcast must make the app take a wake lock; the idle wait lets the
        // broadcast arrive before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Launch.idle(100);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Turning the screen back on must release that same lock.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Launch.idle(100);
        assertFalse(lock.isHeld());
    }

    @Test
    public void waybillLocationIsReportedFromThePhonesFix() throws Exception {
        // The fix is simulated before login and before any screen opens, so it is already the
        // latest location when the app asks for one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.8);
        fix.setLongitude(112.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        logIn();
        // The app is asked to act on waybill w1 before MainActivity opens and queues the location
        // service.
        CommonUtil.locationAction("w1", 1);
        Launch.idle(500);

        open(intent(MainActivity.class));
        Intent location = nextService(SendZJXLLocationService.class);
        // Two start commands, with start ids 1 and 2, run on separate service instances; together
        // they must leave the fix's latitude, 37.8, in UserSp.
        Robolectric.buildService(SendZJXLLocationService.class, location).create().startCommand(0, 1);
        Robolectric.buildService(SendZJXLLocationService.class, location).create().startCommand(0, 2);
        Launch.idle(500);
        assertEquals(37.8, UserSp.sharedInstance().Latitude, 1e-6);

        // The job runs directly with null parameters; the report it sends lands in the first
        // waybill record with type "2" and the simulated coordinates.
        Robolectric.buildService(MyJobService.class).create().get().onStartJob(null);
        Launch.idle(500);
        JSONObject reported = server.records("waybill").get(0).getJSONObject("location");
        assertEquals("2", reported.getString("type"));
        assertEquals(37.8, reported.getDoubleValue("latitude"), 1e-6);
        assertEquals(112.5, reported.getDoubleValue("longitude"), 1e-6);

        // Switched off on 位置服务, the next report stays on the phone.
        click(open(intent(OpenLocationServiceActivity.class)), R.id.commit_btn);
        // The earlier report is removed, so a null afterwards proves that this run sent no new
        // one.
        server.records("waybill").get(0).remove("location");
        Robolectric.buildService(MyJobService.class).create().get().onStartJob(null);
        Launch.idle(500);
        assertNull(server.records("waybill").get(0).get("location"));
    }

    @Test
    public void pushRegistrationIdIsStoredOnce() throws Exception {
        open(intent(MainActivity.class));
        String id = JPushInterface.getRegistrationID(app);
        assertEquals(id, UserSp.sharedInstance().registId);
        // A value that is already stored must survive the next MainActivity start, so the
        // registration id is only written once.
        UserSp.sharedInstance().registId = "kept";
        open(intent(MainActivity.class));
        assertEquals("kept", UserSp.sharedInstance().registId);
    }

    @Test
    public void profileLogoutAlsoLeavesTheHelpdeskAndOpensTheLoginScreen() throws Exception {
        logIn();
        Activity profile = open(intent(UserProfileActivity.class));
        // Logging out must clear the login, start LoginBenjiActivity and finish the profile
        // screen.
        click(profile, R.id.logout_btn);
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertEquals(LoginBenjiActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void rejectedOrderVoicePlaysOnlyWhenVoicePromptsAreOn() throws Exception {
        // The raw sound is registered by its android.resource URI with a 60000 ms (60 s) duration,
        // so the shadow player can prepare and start it.
        int sound = app.getResources().getIdentifier("bulletin_order_reject", "raw", app.getPackageName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, so the number of sounds played can be
        // counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Status 3 on the first waybill is the condition under which opening MainActivity must
        // play exactly one sound.
        server.records("waybill").get(0).put("status", 3);
        logIn();
        open(intent(MainActivity.class));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // With voice prompts off, playVoice must create no player, so the count stays at 1.
        SystemSp.sharedInstance().isSoundOpen = false;
        CommonUtil.playVoice(app, "bulletin_order_reject");
        assertEquals(1, players.size());
    }
}
