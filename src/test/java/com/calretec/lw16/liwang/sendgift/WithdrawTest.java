package com.calretec.lw16.liwang.sendgift;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_ui.activity.BackupContactActivity;
import com.calretec.lw16.liwang.framework_ui.activity.DisplayMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing the balance, and the backup button. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawAlmostAllByAlipayWithTheSmsCode() throws Exception {
        String me = StandInCalls.signIn().phone;
        PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        String myToken = prefs.getString("token", "");
        String userId = prefs.getString("UserId", "");
        // someone sends me 5 yuan and I take it: the balance is 500 fen
        StandInCalls.signIn();
        String no = StandInCalls.call("api/Transactions/SendGift", "{\"Id\":\"g-rose\",\"Token\":\"" + prefs.getString("token", "")
                + "\",\"Money\":500,\"Count\":1,\"Receivers\":[\"" + me + "\"]}").get("Result").getAsString();
        StandInCalls.call("api/Transactions/ReceiveGift", "Token=" + myToken + "&TransmitNO=" + no);
        prefs.saveString("token", myToken);
        prefs.saveString("phone", me);

        // as the user centre opens it, with the balance in fen under "money"
        Activity withdraw = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DisplayMoneyActivity.class).putExtra("money", 500f));
        assertTrue(AppHost.screenText(withdraw).contains("当前的余额5.0元"));
        ((EditText) withdraw.findViewById(R.id.display_money_phone)).setText("alipay-" + me);
        AppHost.click(withdraw, R.id.display_money_start);
        assertEquals("请输入提现校验码", ShadowToast.getTextOfLatestToast());
        AppHost.click(withdraw, R.id.display_send_code);
        AppHost.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = StandInCalls.smsCode(me);
        ((EditText) withdraw.findViewById(R.id.display_money_code)).setText(code);
        ((EditText) withdraw.findViewById(R.id.with_draw_money)).setText("6");
        AppHost.click(withdraw, R.id.display_money_start);
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());

        AppHost.click(withdraw, R.id.display_all_change);
        assertEquals("5.0", ((EditText) withdraw.findViewById(R.id.with_draw_money)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.with_draw_money)).setText("4.99");
        AppHost.click(withdraw, R.id.display_money_start);
        AppHost.choose("支付宝");
        AppHost.waitFor(withdraw::isFinishing);
        assertEquals(2, shadowOf(withdraw).getResultCode());
        assertEquals(1, StandInCalls.call("api/Users/GetUserDetail?UserId=" + userId, null)
                .getAsJsonObject("Result").get("Balance").getAsInt());
    }

    @Test
    public void amountStartingWithAPointKeepsTheScreen() throws Exception {
        Activity withdraw = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DisplayMoneyActivity.class).putExtra("money", 500f));
        EditText amount = withdraw.findViewById(R.id.with_draw_money);
        amount.setText(".");
        amount.append("5");
        assertTrue(AppHost.screenText(withdraw).contains("当前的余额5.0元"));
    }

    @Test
    public void backupButtonSaysDone() throws Exception {
        Activity backup = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BackupContactActivity.class));
        assertTrue(AppHost.screenText(backup).contains("更新通讯录"));
        AppHost.click(backup, R.id.backup_contact_start);
        assertEquals("备份完成", ShadowToast.getTextOfLatestToast());
    }
}
