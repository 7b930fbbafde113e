/*
 * Shows the phone's contacts in a letter-sectioned list with a side letter bar and a search entry.
 * onCreate keeps the datas list across view rebuilds. onCreateView binds the views and wires the
 * adapter, decorations and letter bar to that same list. onActivityCreated starts loading only
 * while the list is empty: a permission check runs first, then a worker thread reads phone numbers
 * and hands them to mHandler, which swaps them into datas. Tapping a row opens the gift screen
 * with that contact, and tapping the search field opens the search screen.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_ui.activity.ContactSearchActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SideLatterBar;
import com.calretec.lw16.liwang.liwang_business.contact_mvp.ContactImpl;
import com.calretec.lw16.liwang.liwang_business.contact_mvp.ContactPresenter;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.ListViewItemDecotion;
import com.calretec.lw16.liwang.liwang_business.select_contact_mvp.CharacterPrices;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.recycler.PeopleAdapter;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.recycler.StickyItemDecoration;

import java.util.ArrayList;

public class ContactFragment extends MvpFragment<ContactPresenter> implements ContactImpl {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    /**
     * Set in onCreateView and released in onDestroyView; after that every bound view field is
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.contact_fragment_view)
    RecyclerView contactFragmentView;
    @BindView(R.id.contact_fragment_edit)
    TextView contactFragmentEdit;
    @BindView(R.id.contact_fragment_title)
    TextView contactFragmentTitle;
    @BindView(R.id.contact_fragment_latter)
    SideLatterBar contactFragmentLatter;

    private NewPremissionUtils newPremissionUtils;
    /**
     * need holds whether a runtime permission request is required; hasContact holds whether
     * contacts may be read.
     */
    private boolean need = false;
    private boolean hasContact;
    private PeopleAdapter peopleAdapter;
    private ArrayList<PeopleEntity> datas;
    private LinearLayoutManager layoutManager;
    private StickyItemDecoration mDecoration;
    private CharacterPrices characterPrices;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * adapter refresh runs there and not on the loading thread. What 1 is the only message
     * handled; it carries the loaded list, which replaces datas only here, together with the
     * adapter's notification.
     */
    private Handler mHandler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                datas.clear();
                datas.addAll((ArrayList<PeopleEntity>) msg.obj);
                peopleAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so contacts already loaded survive a rebuilt view,
        // and the adapter built in initView shares this exact list.
        if(datas==null){
            datas=new ArrayList<>();
        }
        characterPrices = CharacterPrices.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_fragment_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (titleTitleName != null)
            titleTitleName.setText("通讯录");
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prevents a reload when the view comes back with contacts already shown; an empty phone
        // book, though, is queried again each time.
        if (datas!=null && datas.size() <= 0) {
            requsetContact();
        }
    }

    /**
     * Without a needed request, loading starts at once. Otherwise requestReadContactPermissions(6)
     * decides: true starts loading here, and anything else leaves loading to
     * onRequestPermissionsResult.
     */
    private void requsetContact() {
        if (newPremissionUtils == null)
            newPremissionUtils = new NewPremissionUtils(mActivity);
        need = newPremissionUtils.hasNeedReqset();
        if (need) {
            //去请求
            hasContact = newPremissionUtils.requestReadContactPermissions(6);
            if (hasContact) initContants();
        } else {
            initContants();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6 must match the code passed in requsetContact.
        if (requestCode == 6) {
            // An empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //成功了
                hasContact = true;
                initContants();
            } else {
                //失败
                new HiFoToast(mContext, "请允许获取联系人权限，不然无法获取收礼人");
            }
        }
    }

    @OnClick(R.id.contact_fragment_edit)
    void startSearch(View view) {
        Intent intent = new Intent(mActivity, ContactSearchActivity.class);
        intent.putExtra("mode", ContactSearchActivity.MODE_CONTACT);
        // A list longer than 100 entries is not attached as "source", so the search screen gets
        // only the mode; request code 1 identifies this launch.
        if (datas.size() <= 100) {
            intent.putParcelableArrayListExtra("source", datas);
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Column order matters, because the loop reads sort_key by position 2.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            "display_name", "data1", "sort_key"};

    private void initContants() {
        // The worker thread fills a list of its own and posts it as message 1 when it finishes;
        // datas, which the adapter shows, changes only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PeopleEntity> loaded = new ArrayList<>();
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // 得到ContentResolver对象
                ContentResolver cr = mContext.getContentResolver();
                // 取得电话本中开始一项的光标
                Cursor cursor = cr.query(uri, PHONES_PROJECTION, null, null, "sort_key"); //得到的名字是按照sort_key排序的
                // An empty result skips the loop and still posts an empty list, which clears
                // datas.
                if (cursor.moveToFirst()) {
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        String number = cursor.getString(cursor.getColumnIndex("data1"));
                        // Index 2 is sort_key in PHONES_PROJECTION, reduced to one letter or "#".
                        String sortKey = getSortKey(cursor.getString(2));
                        PeopleEntity contact = new PeopleEntity();
                        contact.setName(name);
                        // Empty numbers leave the phone unset; others lose every space, so "138
                        // 0000 0000" becomes "13800000000".
                        if (!TextUtils.isEmpty(number)) {
                            String phone = number.replace(" ", "");
                            contact.setPhone(phone);
                        }
                        contact.setLetter(sortKey);
                        loaded.add(contact);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // what 1 with the list as obj is the exact form mHandler expects.
                mHandler.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();

    }

    /**
     * Needs the views already bound: contactFragmentView and contactFragmentLatter are used
     * without null checks. The adapter is given datas itself, so mHandler's in-place refill shows
     * once it notifies.
     */
    private void initView() {
        if (titleLeft != null)
            AppUtils.notShowView(titleLeft);
        layoutManager = new LinearLayoutManager(mActivity);
        peopleAdapter = new PeopleAdapter(getContext(), datas);
        contactFragmentView.setLayoutManager(layoutManager);
        contactFragmentView.setAdapter(peopleAdapter);
        //初始化装饰类的对象，传入适配器
        mDecoration = new StickyItemDecoration(peopleAdapter);
        contactFragmentView.addItemDecoration(mDecoration);
        peopleAdapter.setContactListener(contactListener);
        contactFragmentView.addItemDecoration(new ListViewItemDecotion(mContext,LinearLayoutManager.VERTICAL,R.drawable.contact_item_drawble) {
        });
        contactFragmentLatter.setOnLetterChangedListener(new SideLatterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // -1 means no row has that letter, and the list then stays where it is.
                int position = peopleAdapter.getPositionForSection(letter);
                if(position!=-1){
                    contactFragmentView.scrollToPosition(position);
                }
            }
        });

    }

    /**
     * Falls back to "#" when getSelling returns null or a non-letter start. If it returned
     * "zhang", substring and toUpperCase give "Z"; if it returned "3ab", "3" fails [A-Z] and "#"
     * is used.
     */
    private String getSortKey(String sortKeyString) {
        String key = "#";//拿到了sort——key，或者#
        //默认的就是一个#，如果是字母就大写字母替换
        String sortString = characterPrices.getSelling(sortKeyString);
        if (sortString != null) {
            key = sortString.substring(0, 1).toUpperCase();
            if (!key.matches("[A-Z]")) {
                //不是字母就用#
                key = "#";
            }
        }
        return key;
    }

    /**
     * The view callbacks of ContactImpl do nothing here; results shown on screen come only from
     * the contact loading above.
     */
    @Override
    public void successLoad(OrdinalTextEntity textEntity) {

    }

    @Override
    public void loading(String loadingText) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void fail(String message) {

    }

    private PeopleAdapter.ContactListener contactListener = new PeopleAdapter.ContactListener() {
        @Override
        public void selectPeople(int position) {
            Intent intent = new Intent(mActivity, SendGiftActivity.class);
            // position indexes datas, the same list the adapter displays, so row and contact
            // match.
            intent.putExtra("select", datas.get(position));
            intent.putExtra("mode", SendGiftActivity.MODE_CONTACT);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the search click listener; a second unbind would throw.
        unbinder.unbind();
    }

}
