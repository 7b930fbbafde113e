package com.calretec.lw16.liwang;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.calretec.lw16.liwang.framework_ui.activity.HomeFragmentActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.ContactFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.MainFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher's count-down ends on the home screen with its three tabs. Also
 * the README's start command, which prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherLandsOnHomeWithThreeTabs() throws Exception {
        Activity landed = AppHost.start();
        String shown = AppHost.screenText(landed);
        System.out.println("== " + landed.getClass().getSimpleName() + " ==\n" + shown);

        assertTrue(landed instanceof HomeFragmentActivity);
        assertTrue(shown.contains("礼物") && shown.contains("通讯录") && shown.contains("我的"));
        FragmentTabHost tabs = landed.findViewById(android.R.id.tabhost);
        assertTrue(fragment(landed, "礼物") instanceof MainFragment);
        tabs.setCurrentTabByTag("通讯录");
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(landed, "通讯录") instanceof ContactFragment);
        tabs.setCurrentTabByTag("我的");
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment(landed, "我的") instanceof UserCenterFragment);
    }

    private static Object fragment(Activity activity, String tag) {
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }
}
