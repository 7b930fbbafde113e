/*
 * Shows the user's profile page, which is either a logged-in panel with avatar, name and balance,
 * or a panel with login and register entries. A non-empty "UserId" preference counts as logged in.
 * The fragment first fills the page from stored name, nickname and avatar, then asks
 * UserCenterPresenter for fresh data. That data arrives in successLoad, which updates the views
 * and writes those values back to preferences. Taps open other screens, and several of them check
 * for a stored id first, falling back to a toast or the login screen. Screens opened for a result
 * report back through onActivityResult, which dispatches on request code and treats result code 2
 * as success.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_ui.activity.AboutLiWangActivity;
import com.calretec.lw16.liwang.framework_ui.activity.DisplayMoneyActivity;
import com.calretec.lw16.liwang.framework_ui.activity.HowToUserActivity;
import com.calretec.lw16.liwang.framework_ui.activity.LoginActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ModifyUserInfoActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyMessageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyUploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ReceivedGiftListActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UserSettingActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.IUserCenterView;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserCenterPresenter;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoEntity;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

/**
 * The presenter created in createPresenter is handed this fragment as its IUserCenterView, so its
 * replies arrive in loading, hide, fail and successLoad.
 */
public class UserCenterFragment extends MvpFragment<UserCenterPresenter> implements IUserCenterView {

    @BindView(R.id.user_fragment_login)
    TextView userFragmentLogin;
    @BindView(R.id.user_fragment_register)
    TextView userFragmentRegister;
    @BindView(R.id.not_login_linear)
    LinearLayout notLoginLinear;
    @BindView(R.id.user_fragment_image)
    CircleImageView userFragmentImage;
    @BindView(R.id.user_fragment_name)
    TextView userFragmentName;
    @BindView(R.id.user_fragment_rank)
    TextView userFragmentRank;
    @BindView(R.id.login_success_linear)
    LinearLayout loginSuccessLinear;
    @BindView(R.id.user_fragment_mysend)
    TextView userFragmentMysend;
    @BindView(R.id.user_fragment_mysend_rel)
    LinearLayout userFragmentMysendRel;
    @BindView(R.id.user_fragment_myreceive)
    TextView userFragmentMyreceive;
    @BindView(R.id.user_fragment_myreceive_rel)
    LinearLayout userFragmentMyreceiveRel;
    @BindView(R.id.user_fragment_upload)
    TextView userFragmentUpload;
    @BindView(R.id.user_fragment_upload_rel)
    LinearLayout userFragmentUploadRel;
    @BindView(R.id.user_fragment_mymoney)
    TextView userFragmentMymoney;
    @BindView(R.id.user_fragment_mymoney_rel)
    RelativeLayout userFragmentMymoneyRel;
    @BindView(R.id.user_fragment_aboutus)
    TextView userFragmentAboutus;
    @BindView(R.id.user_fragment_usersetting)
    TextView userFragmentUsersetting;
    @BindView(R.id.user_fragment_message)
    ImageView userFragmentMessage;

    @BindView(R.id.user_fragment_howtouser)
    TextView userFragmentHowtouser;
    /**
     * Kept from onCreateView for the single unbind call in onDestroyView, since a second unbind
     * throws.
     */
    Unbinder unbinder;


    private boolean isFirstLoad = false;
    /**
     * Starts true and is cleared when the automatic login screen opens or returns without success.
     * A fragment instance therefore redirects to login on its own at most once.
     */
    private boolean isFirst = true;
    /**
     * Set in onActivityCreated and again after every activity result (a login or logout may have
     * happened there); it decides whether tapping the avatar opens profile editing or login.
     */
    private boolean hasLogin = false;
    /**
     * A copy of the "UserId" preference, re-read before each presenter request. An empty string
     * means not logged in everywhere in this class.
     */
    String UserId = "";
    //余额数字
    private float money = 0;
    /**
     * The profile from the latest successful load. It stays null until then, in which case
     * startUserSetting adds no extras.
     */
    UserInfoEntity entity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    protected UserCenterPresenter createPresenter() {
        // The presenter receives this fragment as its view, which ties the presenter's callbacks
        // to this instance.
        return new UserCenterPresenter(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //已登录
        //判断存储文件中是否存在  存在 说明已登录
        UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        // The stored id alone decides the branch, before any network reply has arrived.
        if (!TextUtils.isEmpty(UserId)) {
            hasLogin = true;
            // A null presenter skips the fetch, while the panels and stored name and avatar below
            // are still applied.
            if (mvpPresenter != null) {
                mvpPresenter.getUserInfo(UserId);
            }
            // Panels are switched from stored state right away, so the page does not wait for
            // getUserInfo.
            AppUtils.showView(loginSuccessLinear);
            AppUtils.notShowView(notLoginLinear);

            //获取头像 用户名
            String avater = PreferenceUtil.getInstance(mContext).getString("avatar", "");

            // The stored avatar is a path joined to the image server's upload address, and the
            // default header image shows while Glide loads it.
            if (avater != null && !TextUtils.isEmpty(avater)) {
                Glide.with(mActivity).load("http://img.giftapp.example/upload/" + avater)
                        .placeholder(R.mipmap.icon_user_defaultheader).into(userFragmentImage);
            }

            //用户名
            String name = PreferenceUtil.getInstance(mContext).getString("name", "");
            if (name != null && !TextUtils.isEmpty(name)) {
                userFragmentName.setText(name);
            }
            //昵称
            String nikename = PreferenceUtil.getInstance(mContext).getString("nikename", "");
            // The nickname is applied after the name, so it wins when both are stored. With name
            // "Li" and an empty nickname the page shows "Li", and with both set it shows the
            // nickname.
            if (nikename != null && !TextUtils.isEmpty(nikename)) {
                userFragmentName.setText(nikename);
            }

        } else {
            //未登录
            //初次启动 执行登录跳转登录界面
            if (isFirst) {
                // When not logged in and isFirst is already false, nothing here changes the
                // panels.
                isFirst = false;
                //跳转登录界面
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The "first" extra marks the automatic launch, while the button launches use
                // request code 7 and send no extra.
                intent.putExtra("method", "first");
                // Request code 6 routes the outcome to the first-login block in onActivityResult.
                startActivityForResult(intent, 6);
                AppUtils.showView(notLoginLinear);
                AppUtils.notShowView(loginSuccessLinear);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usercenter_fragment_view, container, false);

        // The unbinder must be stored before returning, because onDestroyView unbinds through it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Blocks are independent ifs keyed on request code. Codes 6, 9, 8 and 5 act on result code
        // 2, and code 7 acts on any result.
        super.onActivityResult(requestCode, resultCode, data);
        //请求码 6 登陆后界面
        if (requestCode == 6) {
            //登录成功
            if (resultCode == 2) {
                //获取用户信息
                UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
                // No panel switch is done here, because successLoad shows the logged-in panel once
                // the reply has status true.
                mvpPresenter.getUserInfo(UserId);
            } else {
                // 登录失败
                isFirst = false;
                // Any result other than 2 from the automatic login leaves the not-logged-in panel
                // and default avatar in place.
                AppUtils.showView(notLoginLinear);
                AppUtils.notShowView(loginSuccessLinear);
                //设置未登陆的图片
                userFragmentImage.setImageResource(R.mipmap.icon_user_defaultheader);
            }
        }

        //修改个人信息界面
        if (requestCode == 9) {
            // The avatar is reloaded from preferences before the fetch, so a changed picture
            // appears before the new profile arrives.
            if (resultCode == 2) {
                UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
                String avater = PreferenceUtil.getInstance(mContext).getString("avatar", "");
                if (avater != null && !TextUtils.isEmpty(avater)) {
                    Glide.with(mActivity).load("http://img.giftapp.example/upload/" + avater)
                            .placeholder(R.mipmap.icon_user_defaultheader).into(userFragmentImage);
                }
                mvpPresenter.getUserInfo(UserId);
            }
        }
        //返回来请求码
        if (requestCode == 8) {
            //修改成功
            if (resultCode == 2) {
                //获取用户信息
                UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
                // A result of 2 from the settings screen refreshes the profile.
                mvpPresenter.getUserInfo(UserId);
            } else if (TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("UserId", ""))) {
                //修改失败
                //点击了取消按钮
                // Logged out in the settings and no login followed; back from the settings
                // without a change leaves the logged-in panel as it is.
                AppUtils.showView(notLoginLinear);
                AppUtils.notShowView(loginSuccessLinear);
                //设置未登陆的图片
                userFragmentImage.setImageResource(R.mipmap.icon_user_defaultheader);
            }
        }
        //提现的请求码
        if (requestCode == 5) {
            //提现成功
            if (resultCode == 2) {
                // A successful withdrawal refetches the profile so that the balance text reflects
                // the new amount.
                UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
                mvpPresenter.getUserInfo(UserId);
            }
        }
        //登录界面返回的
        if (requestCode == 7) {

            // Runs whatever the result code is, so a cancelled login still calls getUserInfo, with
            // an empty id.
            UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
            mvpPresenter.getUserInfo(UserId);
        }
        // Sits after all blocks, so it is also recomputed for codes such as 3 that have no block
        // of their own.
        hasLogin = !TextUtils.isEmpty(PreferenceUtil.getInstance(mContext).getString("UserId", ""));

    }

    //修改密码
    @OnClick(R.id.user_fragment_usersetting)
    void startUserSetting(View view) {
        //判断是否登陆
        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        // Without a login this entry only shows a HiFoToast and, unlike the list entries, does not
        // open the login screen.
        if (TextUtils.isEmpty(userId)) {
            new HiFoToast(mContext, "请先登录");
        } else {
            Intent intent = new Intent(getActivity(), UserSettingActivity.class);
            // Extras are added only once a profile has loaded, and each is skipped when empty. The
            // nickname overrides the name here just as it does on the page.
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getAvatar())) {
                    intent.putExtra("headerimage", entity.getAvatar());
                }
                String name = "";
                if (!TextUtils.isEmpty(entity.getName())) {
                    name = entity.getName();
                }
                if (!TextUtils.isEmpty(entity.getNickName())) {
                    name = entity.getNickName();
                }
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra("username", name);
                }
            }
            // Code 8 brings the outcome back, including a logout done in settings.
            startActivityForResult(intent, 8);
        }
    }

    //关于我们
    @OnClick(R.id.user_fragment_aboutus)
    void aboutUs(View view) {
        Intent intent = new Intent(getActivity(), AboutLiWangActivity.class);
        // Opens without a login check and expects no result.
        startActivity(intent);
    }

    //点击注册按钮跳转到登陆界面
    @OnClick(R.id.user_fragment_register)
    void startRegister(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 7);
    }

    //点击登录按钮跳转到登陆界面
    @OnClick(R.id.user_fragment_login)
    void startLogin(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Code 7 refreshes the profile on return whether or not the login succeeded.
        startActivityForResult(intent, 7);
    }


    //我所上传
    @OnClick(R.id.user_fragment_upload_rel)
    void myUpload(View view) {
        // Opens without a login check, unlike the sent and received lists.
        Intent intent = new Intent(getActivity(), MyUploadGiftActivity.class);
        startActivity(intent);
    }


    /**
     * loading, hide and fail have empty bodies, so presenter reports through them leave the page
     * unchanged.
     */
    @Override
    public void loading(String loading) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void fail(String result) {
    }

    @OnClick(R.id.user_fragment_mysend_rel)
    void startMySended(View view) {
        //判断是否登陆
        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        if (!TextUtils.isEmpty(userId)) {
            //已登录跳转我的赠送界面
            Intent intent = new Intent(getActivity(), MySendedActivity.class);
            // The "send" type extra is passed to MySendedActivity.
            intent.putExtra("type", "send");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 7);

        }

    }


    //我的收到
    @OnClick(R.id.user_fragment_myreceive_rel)
    void startMyReceive(View view) {
        //判断是否登陆
        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        // The same check as the sent list, with a logged-out tap opening login on code 7.
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReceivedGiftListActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 7);

        }


    }

    /**
     * 点击头像时候 跳转到用户信息设置界面*/

    @OnClick(R.id.user_fragment_image)
    void startSettingUser(View view) {
        // Uses the cached flag rather than re-reading preferences. The flag is set in
        // onActivityCreated and after every activity result.
        if (hasLogin) {
            Intent intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
            // MODE_MODIFY is passed so that ModifyUserInfoActivity opens for editing, and its
            // result returns on code 9.
            intent.putExtra("mode", ModifyUserInfoActivity.MODE_MODIFY);
            startActivityForResult(intent, 9);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 7);
        }
    }

    //提现
    @OnClick(R.id.user_fragment_mymoney_rel)
    void withDraw(View view) {
        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), DisplayMoneyActivity.class);
            // Passes the undivided balance as a float extra.
            intent.putExtra("money", money);
            startActivityForResult(intent, 5);
        } else {
            new HiFoToast(mContext, "请先登录");
            //跳转登陆界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 7);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null until onCreateView binds again.
        unbinder.unbind();
    }


    @Override
    public void successLoad(UserInfoResult userInfoResult) {
        // A reply with status false only shows its message and leaves panels and fields as they
        // were.
        if (userInfoResult.isStatus()) {
            AppUtils.showView(loginSuccessLinear);
            AppUtils.notShowView(notLoginLinear);
            entity = userInfoResult.getResult();
            if (entity != null) {
                //余额
                money = entity.getBalance();
                //余额 分转化为元
                String value = String.valueOf(money / 100);
                // money / 100 is float division, so a balance of 1234 gives 12.34 and shows as
                // 余额12.34元. A balance of 500 gives 5.0, so whole amounts keep a trailing .0.
                userFragmentMymoney.setText("余额" + value + "元");
                //获取用户名 头像
                if (!TextUtils.isEmpty(entity.getName())) {
                    // Only non-empty values are saved, so an empty field in the reply keeps the
                    // older stored value. onActivityCreated reads these values the next time the
                    // page is built.
                    PreferenceUtil.getInstance(mContext).saveString("name", entity.getName());
                }

                if (!TextUtils.isEmpty(entity.getNickName())) {
                    PreferenceUtil.getInstance(mContext).saveString("nikename", entity.getNickName());
                }
                if (!TextUtils.isEmpty(entity.getAvatar())) {
                    PreferenceUtil.getInstance(mContext).saveString("avatar", entity.getAvatar());
                    Glide.with(mActivity).load("http://img.giftapp.example/upload/" + entity.getAvatar())
                            .placeholder(R.mipmap.icon_user_defaultheader).into(userFragmentImage);
                }
            }


            // The nickname has precedence over the name, matching onActivityCreated. If both are
            // empty the name text is left untouched.
            if (entity != null && !TextUtils.isEmpty(entity.getNickName())) {
                userFragmentName.setText(entity.getNickName());
            } else {
                if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                    userFragmentName.setText(entity.getName());
                }
            }


        } else {
            // The server's message is shown in a HiFoToast.
            new HiFoToast(mActivity, userInfoResult.getMessage());
        }
    }

    //消息

    @OnClick(R.id.user_fragment_message)
    void startMessage(View view) {

        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), MyMessageActivity.class);
            // Request code 3 has no block in onActivityResult, and only the hasLogin recompute
            // runs on return.
            startActivityForResult(intent, 3);
        } else {
            new HiFoToast(mContext, "请先登录");
            //跳转登陆界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 7);
        }

    }

    //如何使用
    @OnClick(R.id.user_fragment_howtouser)
    void howtoUser(View view) {
        // Opens without a login check and expects no result.
        Intent intent = new Intent(getActivity(), HowToUserActivity.class);
        startActivity(intent);
    }


}
