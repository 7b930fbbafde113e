/*
 * Drives the home screen, the scene list, the all-gifts picker and the About screens through
 * Robolectric against the server started by AppHost. Each test opens a screen, waits for its lists
 * to fill, then clicks items. It asserts either the visible texts or the Intent the click starts,
 * including the extras SendGiftActivity gets. The helpers at the end find the gift tab's fragment
 * and the RecyclerView of the pager's current page. They also read item titles and tab texts and
 * click a gift row. Paging tests add twelve gifts under an id built from a fresh phone number, so
 * that no other gifts are counted.
 */
package com.calretec.lw16.liwang.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.framework_ui.activity.AboutLiWangActivity;
import com.calretec.lw16.liwang.framework_ui.activity.AllGiftSkanActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ArguementActivity;
import com.calretec.lw16.liwang.framework_ui.activity.CallBackActivity;
import com.calretec.lw16.liwang.framework_ui.activity.GiftShowActivity;
import com.calretec.lw16.liwang.framework_ui.activity.HowToUserActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.GiftRecyclerShowFragment;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.ShowFragmentOperateView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.TypeEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static com.calretec.lw16.liwang.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home page and gift browsing (issue 4): the 礼物 tab, a scene's gifts, picking a gift from all
 * categories, and About with its two text screens, each against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBrowsingTest {

    @Test
    public void homeShowsScenesBannerCategoriesAndGifts() throws Exception {
        Activity home = AppHost.start();
        final View page = giftTab(home).getView();
        final GridView grid = page.findViewById(R.id.index_type_hader_gridview);
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The header grid must show exactly ten scenes, with s-friend first; checking the
                // item's id as well makes sure the server's data has replaced any earlier content.
                return grid.getCount() == 10 && "s-friend".equals(((TypeEntity) grid.getItemAtPosition(0)).getId());
            }
        });
        assertEquals("首页", text(page, R.id.title_title_name));
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("送朋友", text(first, R.id.header_gridview_item_name));
        // Robolectric records the resource a drawable was built from, which shows the icon was
        // mapped from the scene id and not loaded from a URL.
        assertEquals(R.mipmap.icon_friend, shadowOf(((ImageView) first.findViewById(R.id.header_gridview_item_image)).getDrawable()).getCreatedFromResId());

        // the banner holds the stand-in's three hometop pictures
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.index_main_header_convenientBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // one tab per category; the first pages the flowers by category id
        assertEquals(Arrays.asList("鲜花", "蛋糕", "贺卡", "玩偶"), tabs((TabLayout) page.findViewById(R.id.tabLayout)));
        // The pager shows the first category by default, so this is the 鲜花 page's list, which is
        // filled by category id.
        final RecyclerView flowers = currentGifts((ViewPager) page.findViewById(R.id.viewpager));
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(flowers).equals(Arrays.asList("红玫瑰", "百合", "康乃馨"));
            }
        });

        // The title bar's right button on the home page starts the upload screen.
        page.findViewById(R.id.title_right).performClick();
        assertEquals(UploadGiftActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Clicking row 1 must send that row's gift. Mode 1 marks a start from the home page,
        // clouse carries the category id c-flower, and exitList carries the whole page of three
        // gifts.
        click(flowers, 1);
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SendGiftActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("百合", ((GiftInfoEntity) send.getParcelableExtra("gift")).getTitle());
        assertEquals(1, send.getIntExtra("mode", 0));
        assertEquals("c-flower", send.getStringExtra("clouse"));
        assertEquals(3, send.getParcelableArrayListExtra("exitList").size());

        // the tab's view made anew (another tab, then back) still shows ten scenes and the gifts
        FragmentTabHost host = home.findViewById(android.R.id.tabhost);
        // Switching away from 礼物 and back makes the tab host rebuild the fragment's view, so the
        // view must be fetched again and its lists refilled.
        host.setCurrentTabByTag("通讯录");
        shadowOf(getMainLooper()).idle();
        host.setCurrentTabByTag("礼物");
        final View again = giftTab(home).getView();
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                GridView g = again.findViewById(R.id.index_type_hader_gridview);
                RecyclerView r = currentGifts((ViewPager) again.findViewById(R.id.viewpager));
                // r can be null while the rebuilt pager has no fragment view yet, so it is checked
                // before titles is called.
                return g.getCount() == 10 && r != null && titles(r).equals(Arrays.asList("红玫瑰", "百合", "康乃馨"));
            }
        });
    }

    @Test
    public void sceneOpensOnlyItsGiftsAndRefreshes() throws Exception {
        Activity home = AppHost.start();
        GridView grid = giftTab(home).getView().findViewById(R.id.index_type_hader_gridview);
        // Position 4 in the grid is 送父母; the resulting screen's title is shortened to 父母.
        grid.performItemClick(grid.getChildAt(4), 4, 4);      // 送父母
        final Activity scene = AppHost.follow(home);
        assertTrue(scene instanceof GiftShowActivity);
        assertEquals("父母", text(scene.getWindow().getDecorView(), R.id.title_title_name));

        final List<String> expected = new ArrayList<>();
        // The expected titles come from the server itself, using the same request the scene screen
        // sends for page 1 with size 10, so the screen is checked against the real answer.
        for (JsonElement g : StandInCalls.ok("api/Gifts/GetGifts", "{\"SceneIds\":[\"s-parents\"],\"Pageindx\":1,\"Size\":10}")
                .getAsJsonObject("Result").getAsJsonArray("Records")) {
            expected.add(g.getAsJsonObject().get("Title").getAsString());
        }
        assertEquals(Arrays.asList("百合", "康乃馨", "新年贺卡"), expected);
        final RecyclerView list = scene.findViewById(R.id.gift_show_recyclerview);
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).equals(expected);
            }
        });

        final SwipeRefreshLayout swipe = scene.findViewById(R.id.gift_show_activity_swif);
        ((SwipeRefreshLayout.OnRefreshListener) scene).onRefresh();
        assertTrue(swipe.isRefreshing());
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing() && titles(list).equals(expected);
            }
        });

        click(list, 2);
        Intent send = shadowOf(scene).getNextStartedActivity();
        assertEquals(SendGiftActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("新年贺卡", ((GiftInfoEntity) send.getParcelableExtra("gift")).getTitle());
        // Gifts opened from a scene pass mode 2, where the home page passes mode 1.
        assertEquals(2, send.getIntExtra("mode", 0));
    }

    @Test
    public void sceneListPagesOnScroll() throws Exception {
        AppHost.startStandIn();
        String phone = StandInCalls.newPhone();
        String user = StandInCalls.register(phone, "123456");
        String sceneId = "s-" + phone;
        // Twelve gifts are added so that the first page of ten leaves two for a second page: 10 +
        // 2 = 12.
        for (int i = 1; i <= 12; i++) {
            StandInCalls.ok("api/Gifts/AddGift", "{\"UserId\":\"" + user + "\",\"Title\":\"礼物" + i + "\",\"Open\":true,\"CategoryType\":\"t-" + phone
                    + "\",\"SceneIds\":[\"" + sceneId + "\"]}");
        }

        // The gifts are filed under sceneId, and this intent makes the screen list gifts of that
        // scene.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftShowActivity.class)
                .putExtra(GiftShowActivity.SCEN, "t-" + phone).putExtra(GiftShowActivity.SCEN_ID, sceneId).putExtra("typeName", "分页");
        Activity scene = AppHost.launch(intent);
        final RecyclerView list = scene.findViewById(R.id.gift_show_recyclerview);
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 10;
            }
        });
        // A scroll far past the content reaches the end of the list, which should load page 2 and
        // raise the count from 10 to 12.
        list.scrollBy(0, 100000);
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 12;
            }
        });
    }

    @Test
    public void categoryPageAsksForEachNextPageOnce() throws Exception {
        AppHost.startStandIn();
        String phone = StandInCalls.newPhone();
        String user = StandInCalls.register(phone, "123456");
        for (int i = 1; i <= 12; i++) {
            StandInCalls.ok("api/Gifts/AddGift", "{\"UserId\":\"" + user + "\",\"Title\":\"礼物" + i + "\",\"Open\":true,\"CategoryType\":\"虚拟\",\"CategoryId\":\"c-" + phone + "\"}");
        }
        // A bare FragmentActivity hosts the fragment alone, with no home page around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GiftRecyclerShowFragment.newInstance("c-" + phone, "虚拟", "main")).commitNow();
        final RecyclerView list = host.findViewById(R.id.ordinal_recyclerview);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The observer is added only after page 1 has loaded, so only changes made later are
        // counted; a one-element array lets the inner class change the count.
        final int[] answers = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });

        // to the end twice while page 2 is on its way, and once more when all 12 are shown
        list.scrollBy(0, 100000);
        // Scrolling back a little first lets the next scroll reach the end again and fire the load
        // check a second time while page 2 is still on its way.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // After all 12 are shown, the test sleeps and then runs the main looper, so any extra
        // answer would land before the count is read; exactly one change means each next page was
        // asked for once.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, answers[0]);
    }

    @Test
    public void refreshAnsweredWithStatusFalseStopsTheSpinner() throws Exception {
        AppHost.startStandIn();
        Activity scene = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GiftShowActivity.class)
                .putExtra(GiftShowActivity.SCEN_ID, "s-parents"));
        final RecyclerView list = scene.findViewById(R.id.gift_show_recyclerview);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        SwipeRefreshLayout swipe = scene.findViewById(R.id.gift_show_activity_swif);
        ((SwipeRefreshLayout.OnRefreshListener) scene).onRefresh();
        // the server's answer to this refresh: status false
        ((ShowFragmentOperateView) scene).successLoad(new Gson().fromJson("{\"Status\":false,\"Message\":\"系统繁忙\"}", GiftShowEntity.class));
        // A failed answer must clear the spinner too, or the screen would stay refreshing; the
        // second onRefresh shows a new pull can start it again.
        assertFalse(swipe.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) scene).onRefresh();
        assertTrue(swipe.isRefreshing());
    }

    @Test
    public void pickedGiftComesBackAsResultNine() throws Exception {
        AppHost.startStandIn();
        PeopleEntity friend = new PeopleEntity();
        friend.setName("小明");
        friend.setPhone("13800000000");
        // Mode 3 with a chosen contact opens the send screen before any gift is picked.
        Intent contact = new Intent(RuntimeEnvironment.getApplication(), SendGiftActivity.class)
                .putExtra("select", friend).putExtra("mode", 3);
        Activity send = AppHost.launch(contact);
        send.findViewById(R.id.title_right).performClick();      // 更多礼物
        ShadowActivity.IntentForResult more = shadowOf(send).getNextStartedActivityForResult();
        // 更多礼物 opens the all-gifts screen with request code 8.
        assertEquals(8, more.requestCode);
        assertEquals(AllGiftSkanActivity.class.getName(), more.intent.getComponent().getClassName());

        Activity all = AppHost.launch(more.intent);
        final View root = all.getWindow().getDecorView();
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView r = currentGifts((ViewPager) root.findViewById(R.id.all_gift_viewpager));
                return r != null && titles(r).size() == 3;
            }
        });
        assertEquals(Arrays.asList("鲜花", "蛋糕", "贺卡", "玩偶"), tabs((TabLayout) root.findViewById(R.id.all_gift_tabLayout)));
        click(currentGifts((ViewPager) root.findViewById(R.id.all_gift_viewpager)), 0);
        // Picking a gift closes the picker at once with result code 9 and the gift in the "gift"
        // extra.
        assertTrue(all.isFinishing());
        assertEquals(9, shadowOf(all).getResultCode());
        Intent picked = shadowOf(all).getResultIntent();
        assertEquals("红玫瑰", ((GiftInfoEntity) picked.getParcelableExtra("gift")).getTitle());

        // The picked Intent is handed back to the send screen, which must then show the gift's
        // title.
        shadowOf(send).receiveResult(more.intent, 9, picked);
        assertEquals("红玫瑰", text(send.getWindow().getDecorView(), R.id.gift_send_titlename));
    }

    @Test
    public void aboutOpensAgreementAndHowToUse() throws Exception {
        Activity home = AppHost.startOnTab("我的");
        AppHost.click(home, R.id.user_fragment_aboutus);
        Activity about = AppHost.follow(home);
        assertTrue(about instanceof AboutLiWangActivity);
        assertTrue(AppHost.screenText(about).contains("关于礼往\n"));
        assertEquals("礼往1.0", text(about.getWindow().getDecorView(), R.id.app_versionname));

        AppHost.click(about, R.id.user_aboutus_arguement);
        Activity agreement = AppHost.follow(about);
        assertTrue(agreement instanceof ArguementActivity);
        assertTrue(AppHost.screenText(agreement).contains("用户协议\n礼网用户协议"));
        AppHost.click(agreement, R.id.title_left);
        assertTrue(agreement.isFinishing());

        AppHost.click(about, R.id.user_aboutus_help);      // ButterKnife takes one click a frame
        Activity help = AppHost.follow(about);
        assertTrue(help instanceof HowToUserActivity);
        assertTrue(AppHost.screenText(help).contains("玩转礼网\n怎样送出一份礼物"));

        AppHost.click(about, R.id.user_aboutus_callback);
        assertEquals(CallBackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static Fragment giftTab(Activity home) {
        // Running the main looper first lets pending fragment transactions finish, so the tab's
        // fragment can be found by its tag.
        shadowOf(getMainLooper()).idle();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("礼物");
    }

    /** The gift list of the page the pager shows, or null while it has none. */
    private static RecyclerView currentGifts(ViewPager pager) {
        // It returns null while the categories have not loaded and the adapter is empty, so
        // callers can keep waiting instead of failing.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
        // The fragment comes from the adapter's getItem for the current index; its view is null
        // until the fragment has been laid out.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return view == null ? null : (RecyclerView) view.findViewById(R.id.ordinal_recyclerview);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of view are absent; the lists
        // compared here are short enough to fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.gift_show_item_name));
        }
        return out;
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    private static void click(RecyclerView list, int position) {
        // The row must already be laid out, or the holder is null. The click goes to the
        // gift_show_item_linear view inside the row, not to the row's root.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gift_show_item_linear).performClick();
    }
}
