package com.calretec.lw16.liwang.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.camera.MediaRows;
import com.calretec.lw16.liwang.fileoperate.StoragePath;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_ui.activity.AboutLiWangActivity;
import com.calretec.lw16.liwang.framework_ui.activity.BackupContactActivity;
import com.calretec.lw16.liwang.framework_ui.activity.CropImageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.DisplayMoneyActivity;
import com.calretec.lw16.liwang.framework_ui.activity.HomeFragmentActivity;
import com.calretec.lw16.liwang.framework_ui.activity.HowToUserActivity;
import com.calretec.lw16.liwang.framework_ui.activity.LoginActivity;
import com.calretec.lw16.liwang.framework_ui.activity.LoginAndRegisterActivity;
import com.calretec.lw16.liwang.framework_ui.activity.LostAndModifyPsdActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ModifyUserInfoActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyMessageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyUploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.QuickLoginActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ReceivedGiftListActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UserInfoEditActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UserSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static android.os.Looper.getMainLooper;
import static com.calretec.lw16.liwang.AppHost.click;
import static com.calretec.lw16.liwang.AppHost.clickText;
import static com.calretec.lw16.liwang.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens (issue 5) from the app's start against the server stand-in: login, register,
 * quick login, password reset and change, the user centre, settings and logout, profile editing and
 * the entry screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    // ---- jobs ----

    @Test
    public void passwordLoginFromMyTabSavesLoginAndSetsPushId() throws Exception {
        String phone = StandInCalls.newPhone();
        String userId = StandInCalls.register(phone, "pw1234");
        // With no login kept, the 我的 tab opens the login screen on start, and follow takes that
        // screen.
        Activity home = AppHost.startOnTab("我的");
        Activity login = AppHost.follow(home);
        assertTrue(login instanceof LoginActivity);

        click(login, R.id.login_next);                       // empty phone: caught by the screen
        assertEquals("请先输入用户名", ShadowToast.getTextOfLatestToast());
        // Five digits are rejected by the screen's own phone check; the toast is asserted at once,
        // with no wait.
        type(login, R.id.login_edit_phone, "12345");
        click(login, R.id.login_next);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_password, "wrong");
        click(login, R.id.login_next);
        // A wrong password is only caught by the server, so the toast comes from its answer and
        // has to be waited for.
        AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the screen open for another try.
        assertFalse(login.isFinishing());

        type(login, R.id.login_edit_password, "pw1234");
        click(login, R.id.login_next);
        // with a push id saved by the launcher, only setPushId's answer closes the screen
        assertFalse(pref("channId").isEmpty());
        AppHost.waitFor(login::isFinishing);
        // On success the login screen finishes with result code 2, which returnTo later hands to
        // the home screen.
        assertEquals(2, shadowOf(login).getResultCode());
        assertEquals(phone, pref("phone"));
        assertFalse(pref("token").isEmpty());
        // The kept UserId must equal the id that registration returned, so the login belongs to
        // this account.
        assertEquals(userId, pref("UserId"));

        returnTo(home, login);
        // The balance appears once the user centre has loaded the kept login from the server; a
        // fresh account holds 0.0, shown as 余额0.0元.
        AppHost.waitFor(() -> text(home, R.id.user_fragment_mymoney).equals("余额0.0元"));
        // The logged-in panel shows and the logged-out panel hides, so the user centre switched
        // over.
        assertTrue(home.findViewById(R.id.login_success_linear).isShown());
        assertFalse(home.findViewById(R.id.not_login_linear).isShown());
    }

    @Test
    public void unknownPhoneRegistersWithSmsCodeThenFillsProfile() throws Exception {
        String phone = StandInCalls.newPhone();
        Activity home = AppHost.startOnTab("我的");
        Activity login = AppHost.follow(home);
        type(login, R.id.login_edit_phone, phone);
        // Typing an unknown phone makes the screen ask the server about it; the button changes to
        // 注册 and the register row shows only after that answer.
        AppHost.waitFor(() -> text(login, R.id.login_next).equals("注册"));
        assertTrue(login.findViewById(R.id.login_register_rel).isShown());

        type(login, R.id.login_edit_password, "pw1234");
        click(login, R.id.login_next);
        // Registering without a code is refused on the screen before any server call.
        assertEquals("请先验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_sendcode);
        // The send-code button shows a count-down of seconds once the code request has gone out.
        AppHost.waitFor(() -> text(login, R.id.login_sendcode).matches("\\d+秒"));
        String code = StandInCalls.smsCode(phone);
        // Picks a code sure to differ from the one sent: 111111 when the real code is 000000, else
        // 000000.
        type(login, R.id.login_codeinput, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_next);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.login_codeinput, code);
        click(login, R.id.login_next);
        AppHost.waitFor(login::isFinishing);
        // CheckAccount answering true shows that the registration reached the server, not just the
        // screen.
        assertTrue(StandInCalls.call("api/Users/CheckAccount?Phone=" + phone, null).get("Result").getAsBoolean());
        assertFalse(pref("token").isEmpty());

        // After registering, the login screen starts profile completion with mode 1, titled
        // 完善个人信息.
        Activity profile = AppHost.follow(login);
        assertTrue(profile instanceof ModifyUserInfoActivity);
        assertEquals(1, profile.getIntent().getIntExtra("mode", 0));
        assertEquals("完善个人信息", text(profile, R.id.title_title_name));
        // Back is refused with a toast while the profile is incomplete, and the screen stays open.
        profile.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void quickLoginWithSmsCode() throws Exception {
        String known = StandInCalls.newPhone();
        String userId = StandInCalls.register(known, "pw1234");
        StandInCalls.call("api/Users/UpdateUserInfo", "{\"Id\":\"" + userId + "\",\"NickName\":\"快登\",\"Sex\":1}");
        Activity home = AppHost.startOnTab("我的");
        Activity first = AppHost.follow(home);
        // The login screen the tab opened on start is closed, then opened again from the user
        // centre's login button, so that route is covered too.
        click(first, R.id.login_close_image);
        returnTo(home, first);
        click(home, R.id.user_fragment_login);
        Activity login = AppHost.follow(home);
        click(login, R.id.login_quicklogin);
        Activity quick = AppHost.follow(login);
        assertTrue(quick instanceof QuickLoginActivity);

        // Seven digits fail the phone check before any code is sent.
        type(quick, R.id.quick_login_edit_phone, "1381234");
        click(quick, R.id.quick_login_sendcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(quick, R.id.quick_login_edit_phone, known);
        click(quick, R.id.quick_login_sendcode);
        AppHost.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(quick, R.id.quick_login_codeinput, StandInCalls.smsCode(known));
        click(quick, R.id.quick_login_start);
        AppHost.waitFor(quick::isFinishing);
        // Quick login finishes with result code 8; once that reaches the login screen, it finishes
        // in turn with result code 2.
        assertEquals(8, shadowOf(quick).getResultCode());
        assertEquals(userId, pref("UserId"));
        // The nickname the server holds for the account is kept under the key nikename.
        assertEquals("快登", pref("nikename"));

        returnTo(login, quick);
        assertEquals(2, shadowOf(login).getResultCode());
        returnTo(home, login);
        // The user centre shows the kept nickname only after both results have been handed back.
        AppHost.waitFor(() -> text(home, R.id.user_fragment_name).equals("快登"));

        // a phone with no name yet is sent to fill in its profile
        String fresh = StandInCalls.newPhone();
        // A second quick login screen is launched directly with an intent, without going through
        // the user centre.
        Activity quick2 = AppHost.launch(new Intent(home, QuickLoginActivity.class));
        type(quick2, R.id.quick_login_edit_phone, fresh);
        click(quick2, R.id.quick_login_sendcode);
        AppHost.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(quick2, R.id.quick_login_codeinput, StandInCalls.smsCode(fresh));
        click(quick2, R.id.quick_login_start);
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows can still take it.
        AppHost.waitFor(() -> shadowOf(quick2).peekNextStartedActivity() != null);
        Intent next = shadowOf(quick2).getNextStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mode", 0));
        // The phone is kept even though the profile is still to be filled in.
        assertEquals(fresh, pref("phone"));
    }

    @Test
    public void forgotPasswordSetsNewPasswordForNextLogin() throws Exception {
        String phone = StandInCalls.newPhone();
        StandInCalls.register(phone, "old111");
        Activity home = AppHost.startOnTab("我的");
        Activity login = AppHost.follow(home);
        click(login, R.id.login_forget_password);
        Activity reset = AppHost.follow(login);
        assertTrue(reset instanceof LostAndModifyPsdActivity);
        // The shared password screen is titled 找回密码 when the login screen opens it.
        assertEquals("找回密码", text(reset, R.id.title_title_name));

        type(reset, R.id.modify_psw_phone, phone);
        click(reset, R.id.modify_psw_submit);
        // Submitting without a code is refused on the screen.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(reset, R.id.modify_psd_sendcode);
        AppHost.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.modify_psw_code, StandInCalls.smsCode(phone));
        type(reset, R.id.modify_psw_newpassword, "new222");
        click(reset, R.id.modify_psw_submit);
        AppHost.waitFor(reset::isFinishing);
        assertEquals(2, shadowOf(reset).getResultCode());

        returnTo(login, reset);
        // Back on the login screen, the phone field holds the phone whose password was just reset.
        assertEquals(phone, text(login, R.id.login_edit_phone));
        type(login, R.id.login_edit_password, "old111");
        click(login, R.id.login_next);
        // The old password is now refused by the server, and the new one below is accepted.
        AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_edit_password, "new222");
        click(login, R.id.login_next);
        AppHost.waitFor(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
    }

    @Test
    public void userCenterShowsPanelsAndOpensItsEntries() throws Exception {
        String phone = StandInCalls.newPhone();
        String userId = StandInCalls.register(phone, "pw1234");
        // Name, rather than NickName, is set here, and the user centre shows it after login.
        StandInCalls.call("api/Users/UpdateUserInfo", "{\"Id\":\"" + userId + "\",\"Name\":\"王五\",\"Sex\":1}");
        Activity home = AppHost.startOnTab("我的");
        Activity first = AppHost.follow(home);
        // Closing the login screen leaves the user centre on its logged-out panel.
        click(first, R.id.login_close_image);
        returnTo(home, first);
        assertTrue(home.findViewById(R.id.not_login_linear).isShown());
        // Settings refuses with a toast while logged out, and the sent-gifts entry opens the login
        // screen instead of its own screen.
        click(home, R.id.user_fragment_usersetting);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), opened(home, R.id.user_fragment_mysend_rel));

        // The register button opens the same login screen, where an existing phone logs in with
        // its password.
        click(home, R.id.user_fragment_register);
        Activity login = AppHost.follow(home);
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_password, "pw1234");
        click(login, R.id.login_next);
        AppHost.waitFor(login::isFinishing);
        returnTo(home, login);
        AppHost.waitFor(() -> text(home, R.id.user_fragment_name).equals("王五"));
        assertEquals("余额0.0元", text(home, R.id.user_fragment_mymoney));

        // Once logged in, each entry opens its own screen; opened reads the intent each click
        // started without launching the screen.
        assertEquals(MySendedActivity.class.getName(), opened(home, R.id.user_fragment_mysend_rel));
        assertEquals(ReceivedGiftListActivity.class.getName(), opened(home, R.id.user_fragment_myreceive_rel));
        assertEquals(MyUploadGiftActivity.class.getName(), opened(home, R.id.user_fragment_upload_rel));
        assertEquals(DisplayMoneyActivity.class.getName(), opened(home, R.id.user_fragment_mymoney_rel));
        assertEquals(MyMessageActivity.class.getName(), opened(home, R.id.user_fragment_message));
        assertEquals(AboutLiWangActivity.class.getName(), opened(home, R.id.user_fragment_aboutus));
        assertEquals(HowToUserActivity.class.getName(), opened(home, R.id.user_fragment_howtouser));
        assertEquals(UserSettingActivity.class.getName(), opened(home, R.id.user_fragment_usersetting));
        // logged in on the login screen, the avatar opens profile editing
        assertEquals(ModifyUserInfoActivity.class.getName(), opened(home, R.id.user_fragment_image));
    }

    @Test
    public void settingsEntriesAndLogout() throws Exception {
        String phone = StandInCalls.newPhone();
        StandInCalls.register(phone, "pw1234");
        Activity home = loginFromMyTab(phone, "pw1234");
        // The token is read before logout so the server side of logout can be checked afterwards.
        String token = pref("token");
        click(home, R.id.user_fragment_usersetting);
        Activity settings = AppHost.follow(home);
        assertTrue(settings instanceof UserSettingActivity);
        assertEquals(ModifyUserInfoActivity.class.getName(), opened(settings, R.id.user_setting_userinfo));
        assertEquals(LostAndModifyPsdActivity.class.getName(), opened(settings, R.id.user_setting_modifypsd));
        assertEquals(BackupContactActivity.class.getName(), opened(settings, R.id.user_setting_updatecontact));

        click(settings, R.id.user_setting_logout);
        // Logout first asks in a dialog; clicking 确定 in its window confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        clickText(ask.getWindow().getDecorView(), "确定");
        // The login screen is started only after logout has gone through the server, so the test
        // waits for it.
        AppHost.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The kept UserId and token are cleared to empty strings.
        assertEquals("", pref("UserId"));
        assertEquals("", pref("token"));
        // Logging out again with the old token fails, so the server has already ended that
        // session.
        assertFalse(StandInCalls.call("api/Users/Logout", "Token=" + token).get("Status").getAsBoolean());
    }

    @Test
    public void settingsLeftWithBackKeepTheLoggedInPanel() throws Exception {
        String phone = StandInCalls.newPhone();
        StandInCalls.register(phone, "pw1234");
        Activity home = loginFromMyTab(phone, "pw1234");
        click(home, R.id.user_fragment_usersetting);
        Activity settings = AppHost.follow(home);
        // The back key leaves settings without logging out, and the result handed back keeps the
        // user centre on its logged-in panel.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(home, settings);
        assertTrue(home.findViewById(R.id.login_success_linear).isShown());
        assertFalse(home.findViewById(R.id.not_login_linear).isShown());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String phone = StandInCalls.newPhone();
        StandInCalls.register(phone, "old111");
        Activity home = loginFromMyTab(phone, "old111");
        click(home, R.id.user_fragment_usersetting);
        Activity settings = AppHost.follow(home);
        click(settings, R.id.user_setting_modifypsd);
        Activity change = AppHost.follow(settings);
        // The shared password screen is titled 修改密码 when settings opens it.
        assertEquals("修改密码", text(change, R.id.title_title_name));

        type(change, R.id.modify_psw_phone, phone);
        // A code that was never sent is rejected by the server, so its toast is waited for.
        type(change, R.id.modify_psw_code, "999999x");
        type(change, R.id.modify_psw_newpassword, "new222");
        click(change, R.id.modify_psw_submit);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(change, R.id.modify_psd_sendcode);
        AppHost.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.modify_psw_code, StandInCalls.smsCode(phone));
        click(change, R.id.modify_psw_submit);
        AppHost.waitFor(change::isFinishing);
        // After the change the screen starts the login screen with the phone as an extra and
        // clears the kept UserId.
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals("", pref("UserId"));
        // The passwords are checked with direct form logins: the old one now fails and the new one
        // succeeds.
        assertFalse(StandInCalls.call("api/Users/Login", "Phone=" + phone + "&Password=old111").get("Status").getAsBoolean());
        assertTrue(StandInCalls.call("api/Users/Login", "Phone=" + phone + "&Password=new222").get("Status").getAsBoolean());
    }

    @Test
    public void profileEditsNicknameSexAndCameraAvatar() throws Exception {
        String phone = StandInCalls.newPhone();
        String userId = StandInCalls.register(phone, "pw1234");
        // The nickname is set on the server; after loginFromMyTab keeps the login, the app is
        // started again so the user centre opens already logged in.
        StandInCalls.call("api/Users/UpdateUserInfo", "{\"Id\":\"" + userId + "\",\"NickName\":\"老王\",\"Sex\":1}");
        loginFromMyTab(phone, "pw1234");
        Activity home = AppHost.startOnTab("我的");                     // the app started again, logged in
        click(home, R.id.user_fragment_image);
        Activity profile = AppHost.follow(home);
        assertEquals("修改个人信息", text(profile, R.id.title_title_name));
        // The profile fills its nickname from the server, so the test waits for 老王.
        AppHost.waitFor(() -> text(profile, R.id.modify_nikename).equals("老王"));

        click(profile, R.id.modify_nikename_rel);
        Activity edit = AppHost.follow(profile);
        assertTrue(edit instanceof UserInfoEditActivity);
        assertEquals("昵称", text(edit, R.id.title_title_name));
        type(edit, R.id.modify_info_edit, "小王");
        // The title's right button saves the edit and finishes the edit screen, whose result
        // carries the new nickname back.
        click(edit, R.id.title_right);
        returnTo(profile, edit);
        assertEquals("小王", text(profile, R.id.modify_nikename));
        click(profile, R.id.modify_userinfo_farmal);
        // Clicking the radio button checks it, and it is saved below as Sex 0.
        assertTrue(((RadioButton) profile.findViewById(R.id.modify_userinfo_farmal)).isChecked());

        // the camera: the host's camera app writes the picture to the file behind the uri it is handed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(profile, R.id.modify_headerimage_rel);
        // Picking 拍照 in the picture dialog starts the camera intent.
        AppHost.choose("拍照");
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 60, 40));
        // Plays the camera app: a 400 by 300 PNG is written into StoragePath.photoDir under the
        // last segment of the uri handed over.
        try (OutputStream out = new FileOutputStream(new File(StoragePath.photoDir, output.getLastPathSegment()))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera answers RESULT_OK with no data, since the picture was written to the output
        // uri.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Activity crop = AppHost.follow(profile);
        assertTrue(crop instanceof CropImageActivity);
        click(crop, R.id.title_right);
        assertTrue(crop.isFinishing());
        // Confirming the crop finishes with result code 6.
        assertEquals(6, shadowOf(crop).getResultCode());

        returnTo(profile, crop);                           // upload, then updateUserInfo saves it all
        // The profile finishes once the avatar is uploaded and the user info saved on the server.
        AppHost.waitFor(profile::isFinishing);
        JsonObject saved = StandInCalls.call("api/Users/GetUserDetail?UserId=" + userId, null).getAsJsonObject("Result");
        assertEquals("小王", saved.get("NickName").getAsString());
        // Sex is 0 now, after it was 1 on the server before the radio button was checked.
        assertEquals(0, saved.get("Sex").getAsInt());
        String avatar = saved.get("Avatar").getAsString();
        assertFalse(avatar.isEmpty());
        assertTrue(StandInCalls.fetch("upload/" + avatar, null).length > 0);

        returnTo(home, profile);
        AppHost.waitFor(() -> text(home, R.id.user_fragment_name).equals("小王"));
        // The user centre keeps the same avatar name it read back after the save.
        assertEquals(avatar, pref("avatar"));
    }

    @Test
    public void albumPictureTheMediaStoreHasNoRowForLeavesTheProfileOpen() throws Exception {
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);   // holds no pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The profile screen is launched directly, without a login.
        Activity profile = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class));
        click(profile, R.id.modify_headerimage_rel);
        AppHost.choose("相册");
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Id 9 is a row the content provider does not hold.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9)));
        // With no row for the picture, the profile stays open rather than finishing.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void entryScreenOpensHome() throws Exception {
        Activity entry = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAndRegisterActivity.class));
        click(entry, R.id.login_and_register_start);
        // The start button on the entry screen opens the home screen.
        assertEquals(HomeFragmentActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Logs in on the login screen the 我的 tab opens, and waits for the user centre to show it. */
    private static Activity loginFromMyTab(String phone, String password) throws Exception {
        Activity home = AppHost.startOnTab("我的");
        Activity login = AppHost.follow(home);
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_password, password);
        click(login, R.id.login_next);
        // Waits for the server's login answer to finish the login screen.
        AppHost.waitFor(login::isFinishing);
        returnTo(home, login);
        // The balance text starting with 余额 marks the user centre reloaded with the kept login.
        AppHost.waitFor(() -> text(home, R.id.user_fragment_mymoney).startsWith("余额"));
        return home;
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child has to be finishing already, or its result code and intent might not be final.
        assertTrue(child.isFinishing());
        // The child's own intent is handed back as the request, together with the result code and
        // result intent it set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling runs whatever the parent posted while handling the result.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view and answers the class name of the screen it started (not launched). */
    private static String opened(Activity activity, int id) {
        // getNextStartedActivity takes the intent off the queue, so each call sees only what this
        // click started.
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after setText lets any work the screen posted on the text change run before the
        // next step.
        shadowOf(getMainLooper()).idle();
    }

    private static String pref(String key) {
        // A key that was never saved, or was cleared, reads as an empty string.
        return PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }
}
