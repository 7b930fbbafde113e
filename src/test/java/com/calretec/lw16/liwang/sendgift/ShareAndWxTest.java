/*
 * Robolectric tests cover the receivers screen's share buttons and the two WeChat callback
 * activities. The first test taps the WeChat and QQ share buttons with neither app installed and
 * waits for the toasts saying so. The second gives a successful pay answer and a successful share
 * answer to WXPayEntryActivity and WXEntryActivity. It checks that each starts the receivers
 * screen again with a flag extra. The share intent is then delivered to a live receivers screen
 * with newIntent, which must go on to MySendedActivity.
 */
package com.calretec.lw16.liwang.sendgift;

import android.app.Activity;
import android.content.Intent;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity;
import com.calretec.lw16.liwang.wxapi.WXEntryActivity;
import com.calretec.lw16.liwang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the gift link from the receivers screen, and WeChat's answers coming back to it. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndWxTest {

    @Test
    public void shareToWeChatAndQQWithoutTheirApps() throws Exception {
        // A signed-in user and one contact are set up, but no receiver is picked before sharing.
        StandInCalls.signIn();
        GiftKit.contacts("Anna", StandInCalls.newPhone());
        Activity people = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SendGiftPeopleActivity.class)
                .putExtra("giftId", "g-rose").putExtra("sendMessage", "感谢有你"));
        // the gift goes out with no receiver; the link's picture loads, then WeChat is missing here
        AppHost.click(people, R.id.select_people_header_wxsingle);
        // Without the WeChat client installed, the share stops at this toast.
        AppHost.waitFor(() -> "您还未安装微信客户端,暂不能执行该功能".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.click(people, R.id.select_people_header_qq);
        // The QQ share fails with the reason appended to the "分享失败：" prefix.
        AppHost.waitFor(() -> "分享失败：QQ not installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatPayAndShareAnswersReachTheReceiversScreen() throws Exception {
        StandInCalls.signIn();
        GiftKit.contacts("Anna", StandInCalls.newPhone());
        // setup takes the receivers screen through create, start and resume, so it is live when
        // the WeChat answer arrives.
        ActivityController<SendGiftPeopleActivity> people = Robolectric.buildActivity(SendGiftPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendGiftPeopleActivity.class).putExtra("giftId", "g-rose")).setup();

        // WeChat hands its pay answer to WXPayEntryActivity, which brings the receivers screen back with "wxpay"
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // ERR_OK marks the pay answer as successful.
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        pay.onResp(paid);
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(SendGiftPeopleActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP brings back the existing receivers screen instead of stacking
        // a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // The "wxpay" extra set to 1 carries the successful payment.
        assertEquals(1, back.getIntExtra("wxpay", 0));

        // WXEntryActivity does the same for the share answer, "wxshare"; a shared gift ends in the sent list
        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // The share answer carries a transaction string, set as given here.
        shared.transaction = "1700000000";
        share.onResp(shared);
        Intent back2 = shadowOf(share).getNextStartedActivity();
        // The share answer comes back as "wxshare" set to 1.
        assertEquals(1, back2.getIntExtra("wxshare", 0));
        // newIntent hands the share answer to the live screen, as a single-top restart would.
        people.newIntent(back2);
        // A successful share moves the receivers screen on to the sent gifts list.
        assertEquals(MySendedActivity.class.getName(), shadowOf(people.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
