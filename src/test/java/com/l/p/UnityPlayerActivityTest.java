/*
 * Checks the game screen once set up: the Unity view, the timed steps after start, the banner and
 * its rebuild, the native ad's throttle, the ad calls the game triggers with the messages they
 * send back, the quit dialogs, and the lifecycle and input passed to the UnityPlayer. Each test
 * builds its own activity and watches content's children and the log: Unity calls under "Unity",
 * ad callbacks under "InterstitialActivity", the activity's own lines under "zzz". Settings
 * changed after create through LaunchTest.setting still change the next ad request, so position
 * ids are read per request.
 */
package com.l.p;

import static com.l.p.LaunchTest.idle;
import static com.l.p.LaunchTest.logged;
import static com.l.p.LaunchTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game screen's work, through the screen as the app starts it. com.l.p is instrumented so that its
 * System.currentTimeMillis follows Robolectric's clock, which the native ad's throttle reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.l.p")
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void freshStart() {
        // Each test is a fresh app start for the analytics SDK too.
        UMConfigure.isInit = false;
        // isClick is static as well, and the first test expects it false until past 30 s, so a
        // value left by an earlier test would break that.
        UnityPlayerActivity.isClick = false;
    }

    private void create() {
        // A second call replaces both fields and leaves the older activity as it was.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The content's strips with the given gravity, oldest first. */
    private List<LinearLayout> strips(int gravity) {
        List<LinearLayout> strips = new ArrayList<>();
        for (int i = 0; i < content().getChildCount(); i++) {
            View child = content().getChildAt(i);
            // Only direct children of content count and the gravity must match exactly, so a strip
            // at BOTTOM alone is not a banner here.
            if (child instanceof LinearLayout
                    && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == gravity) {
                strips.add((LinearLayout) child);
            }
        }
        return strips;
    }

    /** What Unity was told, in order. */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Keeps lines in UnitySendMessage's object.method(argument) form and drops the
            // lifecycle and input lines.
            if (item.msg.contains(".") && item.msg.endsWith(")")) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void gameScreenLogsInShowsBannerAndStartsAnalytics() {
        create();
        // The Unity view is content's first child and spans its width.
        View unity = content().getChildAt(0);
        assertTrue(unity instanceof UnityPlayer);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, unity.getLayoutParams().width);

        // By 2.9 s the activity has logged its line and shows one bottom strip, 120 px high,
        // holding the ad view; analytics starts between 2.9 s and 3.1 s.
        idle(2.9);
        assertTrue(logged("zzz", "登录成功"));
        List<LinearLayout> banners = strips(Gravity.BOTTOM | Gravity.CENTER);
        assertEquals(View.VISIBLE, banners.get(0).getVisibility());
        assertEquals(120, banners.get(0).getLayoutParams().height);
        assertEquals(1, banners.get(0).getChildCount());
        assertFalse(analyticsStarted());
        idle(0.2);
        assertTrue(analyticsStarted());

        // The rebuild after 30 s replaces the strip.
        idle(27);
        // At 30.1 s there is still one strip but a new object, so the old one was removed, not
        // kept beside it.
        List<LinearLayout> rebuilt = strips(Gravity.BOTTOM | Gravity.CENTER);
        assertEquals(1, rebuilt.size());
        assertNotSame(banners.get(0), rebuilt.get(0));
        assertEquals(View.VISIBLE, rebuilt.get(0).getVisibility());
        // isClick is still false at 30.1 s and true by 90.1 s.
        assertFalse(UnityPlayerActivity.isClick);
        idle(60);
        assertTrue(UnityPlayerActivity.isClick);
    }

    /** UMConfigure.init stores the app key in the analytics SDK's preferences. */
    private boolean analyticsStarted() {
        return "YOUR_UMENG_APP_KEY".equals(activity.getSharedPreferences("umeng_common_config", 0)
                .getString("appkey", null));
    }

    @Test
    public void rewardVideoTriggersSendTheirMessageOnlyOnCompletion() throws Exception {
        create();
        // Each trigger pairs a public no-argument activity method with the one Unity message it
        // must send once its reward video completes.
        String[][] triggers = {
                {"Gift_Zhu_OnClick", "Canvas.GiftZhu_CallBack()"},
                {"Gift_Pause_OnClick", "GUI_Controller.GiftPause_CallBack()"},
                {"Gift_Level_OnClick", "GUI_Controller.GiftLevel_CallBack()"},
                {"ExitChooseLevels_OnClick", "GUI_Controller.ExitChooseLevels_CallBack()"},
                {"Arrow_Right_OnClick", "GUI_Controller.Arrow_Right_CallBack()"},
                {"Arrow_Left_OnClick", "GUI_Controller.Arrow_Left_CallBack()"},
                {"HS_OnClink", "GUI_Controller.HS_CallBack()"},
                {"GiftBirth_JieSuo_OnClick", "GUI_Controller.JieSuo_Birth_CallBack(0)"},
                {"GiftMazecraft_JieSuo_OnClick", "GUI_Controller.JieSuo_Mazecraft_CallBack(0)"},
                {"Open_Controls_OnClink", "GUI_Controller.Open_Controls_CallBack()"},
                {"Show_VideoAD_OnClink", "GUI_Controller.ShowVideoAD_CallBack(0)"},
                {"GiftRandom_JieSuo_OnClick", "GUI_Controller.JieSuo_Random_CallBack()"},
        };
        for (String[] trigger : triggers) {
            // Clearing per trigger keeps each check to that trigger's own callbacks.
            ShadowLog.clear();
            // getMethod finds only public methods, so renaming or hiding a trigger fails here.
            UnityPlayerActivity.class.getMethod(trigger[0]).invoke(activity);
            // At 0.1 s the video has started but Unity has heard nothing; after VIDEO_MILLIS, 5 s,
            // exactly one message has gone out and the ad has closed.
            idle(0.1);
            assertTrue(logged("InterstitialActivity", "onVideoStart"));
            assertEquals(trigger[0], List.of(), unityMessages());
            idle(StandInAd.VIDEO_MILLIS / 1000.0);
            assertEquals(trigger[0], List.of(trigger[1]), unityMessages());
            assertTrue(logged("InterstitialActivity", "onAdClose"));
        }

        ShadowLog.clear();
        // The argument passes into the message: "7" becomes NeiTui_CallBack(7).
        activity.NeiTexture_OnClick("7");
        idle(6);
        assertEquals(List.of("GUI_Controller.NeiTui_CallBack(7)"), unityMessages());

        ShadowLog.clear();
        // End plays a video to completion but sends Unity nothing.
        activity.End();
        idle(6);
        assertTrue(logged("InterstitialActivity", "onVideoCompletion"));
        assertEquals(List.of(), unityMessages());

        ShadowLog.clear();
        // Set after create, the empty video id still takes effect, and the 402 failure sends no
        // message.
        setting("video_position_id", "");
        activity.Gift_Zhu_OnClick();
        idle(6);
        assertTrue(logged("InterstitialActivity", "onAdFailed:广告加载失败AdError{code=402"));
        assertEquals(List.of(), unityMessages());
    }

    private int nativeAds() {
        int shown = 0;
        // Counts visible centre strips whose single child is the native view; hidden or emptied
        // strips do not count.
        for (LinearLayout strip : strips(Gravity.CENTER)) {
            if (strip.getVisibility() == View.VISIBLE && strip.getChildCount() == 1
                    && strip.getChildAt(0) instanceof VivoNativeExpressView) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void nativeAdIsThrottledTo30SecondsBetweenRequests() {
        create();
        // Robolectric's clock starts near the epoch, where LastTime 0 also lies.
        idle(31);
        // The number after ====1111==== is the seconds since the last request, here 31 at 31 s,
        // above 30, so one native ad shows.
        activity.Hei_OnClick();
        idle(0.1);
        assertTrue(logged("zzz", "====1111====31"));
        assertEquals(1, nativeAds());
        VivoNativeExpressView first = (VivoNativeExpressView) strips(Gravity.CENTER).get(0).getChildAt(0);
        // The ad's inner view is 300 dp wide after density: 300 px at density 1, within 1 px.
        assertEquals(300 * activity.getResources().getDisplayMetrics().density, first.getChildAt(0).getLayoutParams().width, 1);

        // Right after the request ShowAD_OnClink logs 0, and 10 s later Gift_End_OnClick logs 10;
        // both are under 30, so the same view stays.
        activity.ShowAD_OnClink();
        assertTrue(logged("zzz", "====3333====0"));
        idle(10);
        activity.Gift_End_OnClick();
        assertTrue(logged("zzz", "====3333====10"));
        assertSame(first, strips(Gravity.CENTER).get(0).getChildAt(0));

        // 65 s on, the second of the minute is only 5 later.
        idle(55);
        // At 96.1 s, 65 s after the request at 31.1 s, the throttle lets a new ad through and the
        // view is replaced.
        activity.Show_VideoAD2_OnClink("3");
        idle(0.1);
        assertTrue(logged("zzz", "====1111====65"));
        assertEquals(1, nativeAds());
        assertNotSame(first, strips(Gravity.CENTER).get(0).getChildAt(0));
    }

    @Test
    public void interstitialShowsWithPositionIdAndLogsFailureWithout() {
        create();
        // Without the interstitial key the load fails with the empty-id code 402 and nothing is
        // added to content.
        int views = content().getChildCount();
        activity.ShowChaPing();
        idle(0.1);
        assertTrue(logged("InterstitialActivity", "reason: AdError{code=402"));
        assertEquals(views, content().getChildCount());

        // With an id the ad loads, shows and covers the activity as one more content child.
        setting("interstitial_position_id", "interstitial");
        activity.ShowChaPing();
        idle(0.1);
        assertTrue(logged("InterstitialActivity", "onAdShow广告展示成功"));
        assertEquals(views + 1, content().getChildCount());
    }

    @Test
    public void interstitialVideoLoadsAndShows() throws Exception {
        create();
        // ShowChapingVideoAd is private, so it is reached by reflection.
        Method show = UnityPlayerActivity.class.getDeclaredMethod("ShowChapingVideoAd");
        show.setAccessible(true);
        show.invoke(activity);
        idle(0.1);
        // Ready and show come at the first idle; completion and close follow VIDEO_MILLIS later.
        assertTrue(logged("InterstitialActivity", "onAdReady"));
        assertTrue(logged("InterstitialActivity", "onAdShow"));
        idle(StandInAd.VIDEO_MILLIS / 1000.0);
        assertTrue(logged("InterstitialActivity", "onVideoCompletion"));
        assertTrue(logged("InterstitialActivity", "onAdClose"));
    }

    @Test
    public void backAndADShowQuitAskBeforeQuittingAndMoreExcitingQuitsAtOnce() {
        create();
        // Volume keys are not consumed; back is consumed and shows a dialog whose negative button
        // keeps the activity.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertFalse(activity.isFinishing());

        // ADShowQuit shows a dialog too; its positive button finishes the activity.
        activity.ADShowQuit();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first is finishing; MoreExciting finishes it at
        // once, with no button press.
        create();
        activity.MoreExciting();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        create();
        // Drops the lines logged during setup, such as the creation line and the first resume, so
        // the list below holds only this test's calls.
        ShadowLog.clear();
        controller.pause().resume();
        activity.onWindowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        activity.onLowMemory();
        // Moderate trim reaches Unity as nothing and critical trim as lowMemory, which is why
        // lowMemory appears twice.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // The touch, the generic motion, the key up and the multiple-character key each become one
        // injectEvent.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.dispatchTouchEvent(touch);
        activity.onGenericMotionEvent(touch);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        List<LinearLayout> banners = strips(Gravity.BOTTOM | Gravity.CENTER);
        // pause, stop and destroy reach Unity as pause, stop and quit, with no rebuild afterwards.
        controller.pause().stop().destroy();
        // The 30 s banner rebuild ends with the activity.
        idle(30);
        // Equal lists mean the same strip objects, so nothing rebuilt the banner after destroy.
        assertEquals(banners, strips(Gravity.BOTTOM | Gravity.CENTER));
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Keeps the first word of each line, dropping the event and configuration details.
            calls.add(item.msg.split(" ")[0]);
        }
        assertEquals(List.of("pause", "resume", "windowFocusChanged", "configurationChanged", "lowMemory",
                "lowMemory", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause", "stop", "quit"),
                calls);
    }
}
