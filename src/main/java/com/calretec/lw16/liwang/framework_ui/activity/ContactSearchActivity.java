/*
 * Searches a list of people as the user types and passes the chosen one on. The list comes from a
 * "source" extra, or else from the phone's contacts. The contacts are read on a worker thread, and
 * no background search starts until the handler receives message 1. Each search fills dataList,
 * the same list object the adapter shows; getSearchList's thread posts message 2 together with its
 * query so that stale results can be dropped. Tapping a row either opens SendGiftActivity in
 * contact mode or returns the person to the caller in send mode, and then closes this screen.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.contact_mvp.ContactSearchAdapter;
import com.calretec.lw16.liwang.liwang_business.contact_mvp.LocalSearchUtils;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.ListViewItemDecotion;
import com.calretec.lw16.liwang.liwang_business.select_contact_mvp.CharacterPrices;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.ArrayList;

public class ContactSearchActivity extends MvpActivity<BasePresenter> implements BaseOperateView {

    /**
     * Possible values of mode, read from the "mode" extra. With any other value, row taps do
     * nothing.
     */
    public static int MODE_CONTACT = 1;
    public static int MODE_SEND = 2;

    /**
     * Column order matters: initContants reads the sort key by index 2, so SORT_KEY_PRIMARY must
     * stay third.
     */
    private static final String[] PHONES_PROJECTION = {
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Contacts.SORT_KEY_PRIMARY,
    };


    @BindView(R.id.contact_search_cancel)
    TextView contactSearchCancel;
    @BindView(R.id.contact_search_edittext)
    EditText contactSearchEdittext;
    @BindView(R.id.contact_search_recycler)
    RecyclerView contactSearchRecycler;
    private ContactSearchAdapter adapter;
    /**
     * sourceData is the full list that is searched; dataList is the filtered subset the adapter
     * displays, and row positions index into it.
     */
    private ArrayList<PeopleEntity> sourceData;
    /**
     * Only ever cleared and refilled, never reassigned, because the adapter holds a reference to
     * this exact list.
     */
    private ArrayList<PeopleEntity> dataList;
    private ArrayList<PeopleEntity> currentList;
    private CharacterPrices characterPrices;
    private int mode = MODE_CONTACT;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty query clears the results. A non-empty query searches all of sourceData
            // again, so a shorter query finds what a longer one left out: at once while results are
            // shown, in the background while the list is empty.
            if (!TextUtils.isEmpty(s.toString())) {
                if (dataList.size() > 0) {
                    ArrayList<PeopleEntity> value = LocalSearchUtils.searchGroup(s, sourceData);
                    if (value != null) {
                        dataList.clear();
                        dataList.addAll(value);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // canSearch is false while contacts are still loading, so a query typed then
                    // starts no thread. The next keystroke after loading tries again.
                    if (sourceData != null && sourceData.size() > 0 && canSearch == true) {
                        getSearchList(s.toString());
                    }
                }
            } else {
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Cleared by initContants and set back to true only by message 1 in the handler.
     */
    private boolean canSearch = true;
    /**
     * Built while the activity is constructed, so its messages, and the dataList changes they
     * make, run on that thread's looper rather than on the worker threads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                canSearch = true;
            } else if (msg.what == 2) {
                // A null search result fails instanceof, and a result for a query no longer in the
                // box is stale, so the current list is left unchanged.
                if (msg.obj instanceof ArrayList && contactSearchEdittext.getText().toString().equals(msg.getData().getString("query"))) {
                    dataList.clear();
                    dataList.addAll((ArrayList<PeopleEntity>) msg.obj);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * The query travels with the result in the message's data bundle, so handleMessage can compare
     * it with the text now in the box. For example, typing "li" and then "lin" quickly can start
     * two threads while dataList is still empty. If the "li" result arrives after the box already
     * reads "lin", that result is dropped.
     */
    private void getSearchList(String query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PeopleEntity> value = LocalSearchUtils.searchGroup(query, sourceData);
                if (mHandler != null) {
                    Message message = new Message();
                    message.obj = value;
                    message.what = 2;
                    message.getData().putString("query", query);
                    mHandler.sendMessage(message);

                }
            }
        }).start();
    }

    private ContactSearchAdapter.ContactSearchListener contactSearchListener = new ContactSearchAdapter.ContactSearchListener() {
        @Override
        public void seletPosition(int position) {
            // position indexes dataList, which holds the rows the adapter draws.
            if (mode == MODE_CONTACT) {
                // Contact mode opens SendGiftActivity with the person under "select" and that
                // activity's own MODE_CONTACT, then exits this screen.
                Intent intent = new Intent(ContactSearchActivity.this, SendGiftActivity.class);
                intent.putExtra("select", dataList.get(position));
                intent.putExtra("mode", SendGiftActivity.MODE_CONTACT);
                startActivity(intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            } else if (mode == MODE_SEND) {
                // Send mode returns the person under "select" with result code 2 to the activity
                // that started this screen.
                Intent intent = new Intent();
                intent.putExtra("select", dataList.get(position));
                setResult(2, intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_search_activity_view);
        ButterKnife.bind(this);
        // Both lists exist before initView runs, because initView fills sourceData from the extra
        // or starts the contacts thread that appends to it.
        if (sourceData == null) {
            sourceData = new ArrayList<>();
        }
        if (currentList == null) {
            currentList = new ArrayList<>();
        }
        contactSearchEdittext.addTextChangedListener(textWatcher);
        characterPrices = CharacterPrices.getInstance();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // A caller can pass its own people list under "source"; the device contacts are read
            // only when that extra is absent.
            if (getIntent().hasExtra("source")) {
                ArrayList<PeopleEntity> exist = getIntent().getParcelableArrayListExtra("source");
                sourceData.addAll(exist);
            } else {
                initContants();
            }
        }
        // 取得模式
        if (getIntent().hasExtra("mode")) {
            mode = getIntent().getIntExtra("mode", MODE_CONTACT);
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        contactSearchRecycler.setLayoutManager(linearLayoutManager);
        contactSearchRecycler.setHasFixedSize(true);
        adapter = new ContactSearchAdapter(dataList, mContext);
        if (adapter != null) {
            contactSearchRecycler.setAdapter(adapter);
        }
        adapter.setContactSearchListener(contactSearchListener);
        contactSearchRecycler.addItemDecoration(new ListViewItemDecotion(mContext, LinearLayoutManager.VERTICAL, R.drawable.listview_1dp_drawable));
    }

    // Loads the phone contacts in the background; searching is blocked until done.
    private synchronized void initContants() {
        // Set before the thread starts, so no background search runs on sourceData while rows are
        // still being added to it.
        canSearch = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                    Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                    // The provider returns rows sorted by its sort_key column, so sourceData is
                    // filled in that order.
                    Cursor cursor = mContext.getContentResolver().query(uri, PHONES_PROJECTION, null, null, "sort_key");
                    if (cursor.moveToFirst()) {
                        do {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String sortKey = getSortKey(cursor.getString(2));
                            PeopleEntity contact = new PeopleEntity();

                            {

                                contact.setName(name);
                                if (!TextUtils.isEmpty(number)) {
                                    // Spaces are stripped from the number, so "138 0013 8000"
                                    // becomes "13800138000". An empty number leaves phone unset.
                                    String phone = number.replace(" ", "");
                                    contact.setPhone(phone);
                                }
                                contact.setLetter(sortKey);
                                sourceData.add(contact);
                            }
                        } while (cursor.moveToNext());
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                // Sent after the last row is added; it re-enables background searching on the
                // handler's thread.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Reduces a sort key to one index letter: the first character of what
     * characterPrices.getSelling returns, upper-cased. If that call returns "zhang", the result is
     * "Z". A result that starts with a digit or another non-Latin character, or a null result,
     * gives "#".
     */
    private String getSortKey(String sortKeyString) {
        String key;
        String sort = characterPrices.getSelling(sortKeyString);
        if (sort != null) {
            key = sort.substring(0, 1).toUpperCase();
            if (key.matches("[A-Z]")) {
                return key;
            } else {
                return "#";
            }
        } else {
            return "#";
        }
    }

    @OnClick(R.id.contact_search_cancel)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * No presenter is used: searching runs locally here, and the BaseOperateView callbacks below
     * do nothing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void successLoad(Object o) {

    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }
}
