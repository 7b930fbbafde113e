/*
 * Runs the personal settings screen: it opens the user info editor, password change and contact
 * backup screens, and logs the account out. Logout goes through a confirm dialog and then the
 * presenter's loginOut, which reports back through the loading, hide, fail and successLoad
 * callbacks. On success the stored user preferences are blanked and the login screen is started
 * for result. The needUpdate flag is set when the info editor returns code 2, and it decides
 * whether leaving by the title button or the back key passes code 2 to this screen's caller.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.MyDialog;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.liwang_business.user_setting_mvp.UserSettingImpl;
import com.calretec.lw16.liwang.liwang_business.user_setting_mvp.UserSettingPresenter;

public class UserSettingActivity extends MvpActivity<UserSettingPresenter> implements UserSettingImpl {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleName;
    @BindView(R.id.user_setting_userinfo)
    RelativeLayout userSettingUserinfo;
    @BindView(R.id.user_setting_modifypsd)
    RelativeLayout userSettingModifypsd;
    @BindView(R.id.user_setting_updatecontact)
    RelativeLayout userSettingUpdatecontact;

    private MyDialog myDialog;

    private WaitDialog waitDialog;

    /**
     * Stays false until request 8 comes back with code 2 and is never reset, so one successful
     * edit makes every later exit report code 2.
     */
    private boolean needUpdate = false;

    private MyDialog.ClickListenerInterface onClickListener = new MyDialog.ClickListenerInterface() {
        @Override
        public void cancel() {
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
            }
        }

        @Override
        public void sure(String editdata, String pricecallback) {
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
            }
            String token = PreferenceUtil.getInstance(mContext).getString("token", "");
            if (mvpPresenter != null) {
                mvpPresenter.loginOut(token, "正在退出");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setting_activity_view);
        ButterKnife.bind(this);
        setView();
    }

    private void setView() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleName != null) {
            titleName.setText("个人设置");
        }
    }

    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter(this);
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        // Result code 2 tells the caller the user info changed; otherwise no result is set before
        // exit.
        if (needUpdate) {
            setResult(2);
        }
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.user_setting_userinfo)
    void modifyUserinfo(View view) {
        Intent intent = new Intent(this, ModifyUserInfoActivity.class);
        intent.putExtra("mode", ModifyUserInfoActivity.MODE_REGISTRE);
        startActivityForResult(intent, 8);
    }

    @OnClick(R.id.user_setting_updatecontact)
    void updateContact(View view) {
        Intent intent = new Intent(this, BackupContactActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_setting_modifypsd)
    void modifyPsd(View view) {
        Intent intent = new Intent(this, LostAndModifyPsdActivity.class);
        intent.putExtra("mode", LostAndModifyPsdActivity.MODIFY);
        startActivity(intent);
    }

    @OnClick(R.id.user_setting_logout)
    void logout(View view) {
        createCloseDialog();
    }

    private void createCloseDialog() {
        // The confirm dialog is built once and reused, so a second logout tap while it is showing
        // does nothing.
        if (myDialog == null) {
            myDialog = new MyDialog(mActivity, R.style.dialog, "确定退出当前账号吗", "", mActivity);
            myDialog.setClickListener(onClickListener);
            myDialog.show();
        } else if (!myDialog.isShowing()) {
            myDialog.show();
        }
    }

    @Override
    public void successLoad(OrdinalTextEntity entity) {
        // Only a true status blanks the seven stored user keys and opens the login screen; its
        // result arrives as request 6 in onActivityResult.
        if (entity.isStatus()) {
            Intent intent = new Intent(this, LoginActivity.class);
            PreferenceUtil.getInstance(mContext).saveString("phone", "");
            PreferenceUtil.getInstance(mContext).saveString("token", "");
            PreferenceUtil.getInstance(mContext).saveString("imageUrl", "");
            PreferenceUtil.getInstance(mContext).saveString("UserId", "");
            PreferenceUtil.getInstance(mContext).saveString("avatar", "");
            PreferenceUtil.getInstance(mContext).saveString("name", "");
            PreferenceUtil.getInstance(mContext).saveString("nikename", "");
            startActivityForResult(intent, 6);
        }
    }

    private void createDialog() {
        if (waitDialog == null) {
            // fail and hide null the dialog after dismissing it, so each loading builds a fresh
            // one.
            waitDialog = new WaitDialog(mContext, R.style.wait_dialog, "请稍等");
        }
        waitDialog.show();
    }

    @Override
    public void fail(String result) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void loading(String loading) {
        createDialog();
    }

    @Override
    public void hide() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is the user info editor, which marks needUpdate only when it returns code 2.
        if (requestCode == 8 && resultCode == 2) {
            needUpdate = true;
        }
        // Request 6 is the login screen started after logout. Whatever it returns, this screen
        // then exits, forwarding code 2 when login returned it.
        if (requestCode == 6) {
            if (resultCode == 2) {
                setResult(2);
            }
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it follows the same result rule as the title button;
        // other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needUpdate) {
                setResult(2);
            }
            ActivityStackManager.getInstance().exitActivity(mActivity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
