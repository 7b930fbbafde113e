/*
 * Starts the app through its launcher and checks where it lands: the count-down ends on
 * HomeFragmentActivity, whose tab host holds MainFragment, ContactFragment and UserCenterFragment
 * under the tags 礼物, 通讯录 and 我的. A separate test draws CounterView after one of its five seconds
 * to check that its ring is opaque and that the arc's sweep follows the elapsed time. The last
 * test leaves SplashActivity before its count-down ends and checks that no screen is started
 * afterwards. Each step that depends on posted work idles the main looper before checking.
 */
package com.calretec.lw16.liwang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.calretec.lw16.liwang.framework_ui.activity.HomeFragmentActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SplashActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.ContactFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.MainFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.UserCenterFragment;
import com.calretec.lw16.liwang.framework_uikite.CounterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher's count-down ends on the home screen with its three tabs (and
 * opens nothing when the launcher is left first). Also the README's start command, which prints
 * what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherLandsOnHomeWithThreeTabs() throws Exception {
        // AppHost.start runs the launcher until it lands; the activity it returns is where the
        // count-down ended, and its text is both printed and checked.
        Activity landed = AppHost.start();
        String shown = AppHost.screenText(landed);
        // Prints the landed screen's class name and visible text, which is what the start command
        // shows.
        System.out.println("== " + landed.getClass().getSimpleName() + " ==\n" + shown);

        assertTrue(landed instanceof HomeFragmentActivity);
        assertTrue(shown.contains("礼物") && shown.contains("通讯录") && shown.contains("我的"));
        FragmentTabHost tabs = landed.findViewById(android.R.id.tabhost);
        // The first tab's fragment is there without switching tabs, because the tab host shows
        // that tab on start.
        assertTrue(fragment(landed, "礼物") instanceof MainFragment);
        // Switching tabs only commits the fragment once the main looper has idled, so each switch
        // is followed by an idle before the lookup by tag.
        tabs.setCurrentTabByTag("通讯录");
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(landed, "通讯录") instanceof ContactFragment);
        tabs.setCurrentTabByTag("我的");
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(landed, "我的") instanceof UserCenterFragment);
    }

    @Test
    public void countDownRingShowsAndFollowsItsDuration() {
        CounterView count = new CounterView(RuntimeEnvironment.getApplication());
        // Measuring and laying out the view gives it a 100 by 100 box, so draw has a size for the
        // ring.
        count.measure(0, 0);
        count.layout(0, 0, 100, 100);
        count.start(5000L, 100);
        // Advancing the main looper by one second lets the count-down's posted updates run as if
        // that second had passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        count.draw(canvas);
        // Alpha 255 means the circle's paint is fully opaque, so the ring is actually visible.
        assertEquals(255, Color.alpha(shadowOf(canvas).getDrawnCircle(0).paint.getColor()));
        assertEquals(255, Color.alpha(shadowOf(canvas).getDrawnArc(0).paint.getColor()));
        // One second of five is a fifth of 360 degrees, so 72; the tolerance of 8 allows the sweep
        // to lag or lead by up to 8 degrees.
        assertEquals(72, shadowOf(canvas).getDrawnArc(0).sweepAngle, 8);      // 1 s of 5 s
    }

    @Test
    public void splashLeftBeforeItsCountDownEndsOpensNothing() throws Exception {
        AppHost.startStandIn();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the splash is taken down to destroy before its count-down can
        // finish.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Two seconds of idling give any callback the count-down left posted the chance to run;
        // none of them may start a screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Looks up a tab's fragment by the tag the tab host uses, the same text as the tab label, and
     * fails the test with that tag when no fragment is found.
     */
    private static Object fragment(Activity activity, String tag) {
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }
}
