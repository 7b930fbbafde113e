/*
 * Hosts two tabs of received gifts in one frame layout: a not-accepted list (ReveivingFragment)
 * and an accepted list (ReceivedFragment). onCreate picks the starting tab from any fragment the
 * fragment manager restored. A tab label click switches only when the other tab is active, and
 * each switch recolors both labels and places a new fragment in the container. fragmentStack only
 * records whether the container is filled, which decides between add and replace, and a result of
 * request 4 with result code 2 makes a showing not-accepted list reload.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.ReceivedFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.ReveivingFragment;

import java.util.Stack;

public class ReceiverGiftActivity extends MvpActivity<BasePresenter> {
    @BindView(R.id.my_receive_back)
    TextView myReceiveBack;
    @BindView(R.id.my_receive_not_accept)
    TextView myReceiveNotAccept;
    @BindView(R.id.my_receive_accepted)
    TextView myReceiveAccepted;
    @BindView(R.id.my_receive_framelayou)
    FrameLayout myReceiveFramelayou;
    private FragmentManager manager;
    /**
     * 表示当前fragment  未接受-MODE_REVEIVING   已接受-MODE_REVEIVED
     */
    private int mode = MODE_REVEIVING;
    public static final int MODE_REVEIVING = 1;
    public static final int MODE_REVEIVED = 2;
    /**
     * fragmentStack never holds more than one entry: each switch pops one if present and pushes
     * the new fragment, and the stack is read only for its size.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receiver_gift_activity_view);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        // Made again (after a rotation, say), the manager has restored the tab's fragment: it is
        // the one to replace, and its tab stays the one shown.
        Fragment restored = manager.findFragmentById(R.id.my_receive_framelayou);
        if (restored != null) {
            fragmentStack.push(restored);
        }
        // instanceof is false for null, so a first start falls to the not-accepted tab, which
        // matches mode's initial value.
        if (restored instanceof ReceivedFragment) {
            mode = MODE_REVEIVED;
            setReveived();
        } else {
            setNotReceive();
        }
    }

    @OnClick(R.id.my_receive_not_accept)
    void startNotAccept(View view) {
        if (mode == MODE_REVEIVED) {  //只有当前状态为已接受状态下才能切换到未接受
            mode = MODE_REVEIVING;
            setNotReceive();
        }
    }

    @OnClick(R.id.my_receive_accepted)
    void startAccept(View view) {
        if (mode == MODE_REVEIVING) {   //只有当前状态为未接受状态下才能切换到已接受
            mode = MODE_REVEIVED;
            setReveived();
        }
    }


    /**
     * 未接受操作
     */
    private void setNotReceive() {
        // The unselected tab gets tab_clolr text and its normal background, and the selected one
        // gets white text and its selected background; setReveived mirrors this.
        myReceiveAccepted.setTextColor(ContextCompat.getColor(mContext, R.color.tab_clolr));
        myReceiveAccepted.setBackgroundResource(R.drawable.right_normal_drawable);
        myReceiveNotAccept.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        myReceiveNotAccept.setBackgroundResource(R.drawable.left_selected_drawable);
        // With the container already filled, replace swaps in the new fragment; a fresh fragment
        // is created on every switch, so the previous tab's fragment is not reused.
        if (fragmentStack.size() > 0) {
            fragmentStack.pop();
            ReveivingFragment rightFragment = ReveivingFragment.newInstance();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.my_receive_framelayou, rightFragment);
            fragmentStack.push(rightFragment);
            // commit schedules the transaction to run later on the main thread rather than
            // immediately.
            transaction.commit();
        } else {
            ReveivingFragment rightFragment = ReveivingFragment.newInstance();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.my_receive_framelayou, rightFragment);
            fragmentStack.push(rightFragment);
            transaction.commit();
        }
    }

    /**
     * 已接受操作
     */
    private void setReveived() {
        myReceiveAccepted.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        myReceiveAccepted.setBackgroundResource(R.drawable.right_selected_drawable);
        myReceiveNotAccept.setTextColor(ContextCompat.getColor(mContext, R.color.tab_clolr));
        myReceiveNotAccept.setBackgroundResource(R.drawable.left_normal_drawable);
        if (fragmentStack.size() > 0) {
            fragmentStack.pop();
            ReceivedFragment rightFragment = ReceivedFragment.newInstance();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.my_receive_framelayou, rightFragment);
            fragmentStack.push(rightFragment);
            transaction.commit();
        } else {
            ReceivedFragment rightFragment = ReceivedFragment.newInstance();
            // Pushing before the transaction here and after it in setNotReceive makes no
            // difference, since the stack is read only for its size.
            fragmentStack.push(rightFragment);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.my_receive_framelayou, rightFragment);
            transaction.commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 2) {  //打开收到的礼物成功后 刷新当前的fragemnt数据
            // Only a not-accepted list at the first position of the manager's fragments is
            // reloaded; otherwise the result is ignored.
            Fragment currentFragment = manager.getFragments().get(0);
            if (currentFragment instanceof ReveivingFragment) {
                ReveivingFragment reveivingFragemnt = (ReveivingFragment) manager.getFragments().get(0);
                if (reveivingFragemnt != null) {
                    reveivingFragemnt.upLaod();
                }
            }
        }
    }

    @OnClick(R.id.my_receive_back)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen sends no requests of its own, so a plain BasePresenter fills MvpActivity's
        // presenter slot.
        return new BasePresenter<>();
    }
}
