/*
 * Lets the user write or pick a message and returns it to the caller. init fills the edit box from
 * the "content" extra, attaches a tab pager with no tabs yet and asks the presenter for
 * categories. successLoad then turns each returned category into a SelectMessageFragment tab, and
 * the setMessage callback replaces the edit box text. valueData and fragments are shared between
 * init and successLoad and both feed the same FragmentAdapter. The right header button sends the
 * text back with result code 7, while back only closes the screen.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.SelectMessageFragment;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.FragmentAdapter;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.MessageResult;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.SendMessageEntity;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.SendMessageImpl;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.SendMessagePresenter;

import java.util.ArrayList;

public class SelectSendMessageActivity extends MvpActivity<SendMessagePresenter> implements SendMessageImpl, SelectMessageFragment.OnClickMessageListener {
    @BindView(R.id.select_send_message_head_edit)
    EditText selectSendMessageHeadEdit;
    @BindView(R.id.select_send_head_search)
    TextView selectSendHeadSearch;
    @BindView(R.id.select_message_tabLayout)
    TabLayout selectMessageTabLayout;
    @BindView(R.id.select_message_viewpager)
    ViewPager selectMessageViewpager;
    @BindView(R.id.select_send_message)
    CoordinatorLayout selectSendMessage;
    @BindView(R.id.select_message_header_back)
    TextView selectMessageHeaderBack;
    @BindView(R.id.select_message_headre_title)
    TextView selectMessageHeadreTitle;
    @BindView(R.id.select_message_header_right)
    TextView selectMessageHeaderRight;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter mFragmentAdapteradapter;
    private ArrayList<SendMessageEntity> valueData;
    /**
     * Empty unless the "content" extra supplies text; an empty value leaves the edit box as laid
     * out.
     */
    private String content = "";

    @Override
    protected SendMessagePresenter createPresenter() {
        return new SendMessagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_message_send_view);
        ButterKnife.bind(this);
        init();
    }

    /**
     * valueData is new or has just been cleared here, so the loop adds no fragments; tabs appear
     * only after successLoad fills the same two lists and notifies this adapter.
     */
    private void init() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (valueData == null) {
            valueData = new ArrayList<>();
        } else {
            valueData.clear();
        }
        if (getIntent() !=null && getIntent().hasExtra("content")){
            content = getIntent().getStringExtra("content");
        }
        if(!TextUtils.isEmpty(content)){
            selectSendMessageHeadEdit.setText(content);
            // Puts the cursor after the prefilled text so typing continues at the end.
            selectSendMessageHeadEdit.setSelection(content.length());
        }
        for (int i = 0; i < valueData.size(); i++) {
            fragments.add(SelectMessageFragment.newInstance(valueData.get(i).getName()));
        }
        mFragmentAdapteradapter = new FragmentAdapter(getSupportFragmentManager(), fragments, valueData);
        selectMessageViewpager.setAdapter(mFragmentAdapteradapter);
        selectMessageTabLayout.setupWithViewPager(selectMessageViewpager);
        selectMessageTabLayout.setupWithViewPager(selectMessageViewpager, true);
        // The category request comes last, after the pager and adapter exist, because successLoad
        // calls notifyDataSetChanged on that adapter.
        if (mvpPresenter != null) {
            mvpPresenter.getCategoryThanks();
        }
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void setMessage(String message) {
        // Overwrites whatever the user typed; the null check skips the call when the view is not
        // bound.
        if (selectSendMessageHeadEdit != null){
            selectSendMessageHeadEdit.setText(message);
        }
    }

    @Override
    public void successLoad(MessageResult messageResult) {
        // Only a true status with a non-empty result changes anything. valueData is then replaced,
        // one fragment per entry is appended in the same order and named by getName, and the
        // adapter refreshes. A failed or empty response leaves the existing tabs.
        if (messageResult.isStatus()) {
            if (messageResult.getResult() != null && messageResult.getResult().size() > 0) {
                valueData.clear();
                valueData.addAll(messageResult.getResult());
                for (int i = 0; i < valueData.size(); i++) {
                    fragments.add(SelectMessageFragment.newInstance(valueData.get(i).getName()));
                }
                mFragmentAdapteradapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String result) {

    }
    @OnClick(R.id.select_message_header_back)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }
    @OnClick(R.id.select_message_header_right)
    void saveMessage(View view){
        // Blank text does nothing and the screen stays open; otherwise the text goes back under
        // "message" with result code 7 and the screen closes.
        if(selectSendMessageHeadEdit !=null && !TextUtils.isEmpty(selectSendMessageHeadEdit.getText().toString())){
            Intent intent = new Intent();
            intent.putExtra("message",selectSendMessageHeadEdit.getText().toString());
            setResult(7,intent);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }
}
