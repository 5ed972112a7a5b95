/*
 * Drives the app's start under Robolectric, from the launcher intent in the manifest through the
 * splash and its ad, then LoadSoActivity, then the game screen. Robolectric launches no started
 * activity itself, so each test reads the intent an activity started and builds the next activity
 * by hand. Time moves only through idle, which advances the paused main looper, so each delay is
 * checked on both sides of its deadline. The static helpers here are shared with
 * UnityPlayerActivityTest.
 */
package com.l.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.l.p.util.SettingSp;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The launch. With -Drobolectric.logging=stdout the first test is the README's start command: it
 * follows the launcher from the manifest to the game screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.l.p")
public class LaunchTest {

    static void idle(double seconds) {
        // Runs every main-looper task due within the span; seconds become milliseconds by
        // truncation, so 0.1 gives 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static void setting(String key, String value) {
        // Writes into the file SettingSp reads; commit stores it before returning, so an activity
        // built or an ad requested next sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingSp.NAME, 0)
                .edit().putString(key, value).commit();
    }

    static boolean logged(String tag, String msg) {
        // Matches by prefix over every line logged under the tag so far, so a test can ignore the
        // rest of an error's text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(msg));
    }

    /** The activity that the given one started, or null. */
    static String next(Activity activity) {
        // Robolectric removes the intent it returns from the started queue, so each started
        // activity is reported once and a later call gives the next or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ActivityController<SplashDetailsLandscapeActivity> splash() {
        // Fails unless the manifest's launch intent opens the splash, so every test starts where a
        // launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.l.p");
        assertEquals(SplashDetailsLandscapeActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the splash through create, start and resume; its ad request is posted then
        // and answered at the next idle.
        return Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, launch).setup();
    }

    private static TextView splashAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the placeholder laid over the splash is content's last child.
        return (TextView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void launcherShowsSplashAdThenReachesGameScreen() {
        SplashDetailsLandscapeActivity splash = splash().get();
        idle(0.1);
        assertTrue(logged("SplashDetailsLandscapeActivity", "onADPresent"));
        // The placeholder's text begins with the app title the splash put in its params.
        assertTrue(splashAd(splash).getText().toString().startsWith("樱花校园舞动青春"));
        // Dismissal is due 3 s after load: nothing started by 2.9 s, while by 3.1 s onADDismissed
        // has run, LoadSoActivity was started and the splash is finishing.
        idle(2.8);
        assertNull(next(splash));
        idle(0.2);
        assertTrue(logged("SplashDetailsLandscapeActivity", "onADDismissed"));
        assertEquals(LoadSoActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        LoadSoActivity loadSo = Robolectric.buildActivity(LoadSoActivity.class).setup().get();
        assertEquals(UnityPlayerActivity.class.getName(), next(loadSo));
        assertTrue(loadSo.isFinishing());

        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // After 4 s the UnityPlayer is content's first child and its resume is logged.
        idle(4);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(logged("Unity", "resume"));
    }

    @Test
    public void emptyPositionIdMeansNoAdAndGoesOn() {
        // An empty position id fails the load with 402 at the first idle, and the splash moves on
        // at once instead of waiting 3 s.
        setting("splash_position_id", "");
        SplashDetailsLandscapeActivity splash = splash().get();
        idle(0.1);
        assertTrue(logged("SplashDetailsLandscapeActivity", "onNoAD: AdError{code=402"));
        assertEquals(LoadSoActivity.class.getName(), next(splash));
    }

    @Test
    public void clickGoesOnAfter200msUnlessPausedThenOnReturn() {
        ActivityController<SplashDetailsLandscapeActivity> controller = splash();
        SplashDetailsLandscapeActivity splash = controller.get();
        idle(0.1);
        // Back does not leave the splash while its ad shows.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // A pause and return before the click does not hold the click back.
        controller.pause().resume();
        splashAd(splash).performClick();
        // A click moves on after 200 ms: nothing at 190 ms, LoadSoActivity at 200 ms.
        idle(0.19);
        assertNull(next(splash));
        idle(0.01);
        assertEquals(LoadSoActivity.class.getName(), next(splash));

        controller = splash();
        splash = controller.get();
        idle(0.1);
        splashAd(splash).performClick();
        // Paused right after the click, the splash moves on neither at 200 ms nor when its ad's 3
        // s run out; the move comes at once on resume.
        controller.pause();
        idle(3);
        assertNull(next(splash));
        controller.resume();
        assertEquals(LoadSoActivity.class.getName(), next(splash));
    }
}
