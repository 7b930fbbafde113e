/*
 * Shows a vertical list of messages that the presenter fetches for a page value, and passes the
 * content of a tapped message to the host activity. newInstance stores the page in the fragment
 * arguments. onCreateView inflates and binds the list view. onActivityCreated reads the page into
 * cluse and calls setData, which builds the adapter and asks the presenter to load. successLoad
 * refills the shared datas list, and the adapter, holding that same list, redraws. setData needs
 * ordinalRecyclerview, so binding in onCreateView must happen first.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_ui.activity.SelectSendMessageActivity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.ListViewItemDecotion;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.MessageEntity;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.MessageSelectImpl;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.MessageSelectPresenter;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.SelectMessageAdapter;
import com.calretec.lw16.liwang.liwang_business.message_show_mvp.ThankMessageResult;

import java.util.ArrayList;

public class SelectMessageFragment extends MvpFragment<MessageSelectPresenter> implements MessageSelectImpl {
    /*UI*/
    @BindView(R.id.ordinal_recyclerview)
    RecyclerView ordinalRecyclerview;

    /*常用语 & 适配器 & 等  */
    private ArrayList<MessageEntity> datas;
    private SelectMessageAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Argument key shared by newInstance, which writes the page, and onActivityCreated, which
     * reads it.
     */
    private static String PAG_PARAM = "page";
    /**
     * Page value sent to the presenter; it stays empty when the arguments lack the page key.
     */
    private String cluse = "";
    Unbinder unbinder;
    private OnClickMessageListener onClickMessageListener;

    public static SelectMessageFragment newInstance(String page){
        Bundle args = new Bundle();
        args.putString(PAG_PARAM,page);
        SelectMessageFragment selectMessageFragment = new SelectMessageFragment();
        selectMessageFragment.setArguments(args);
        return selectMessageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SelectSendMessageActivity, otherwise this cast throws
        // ClassCastException and the fragment cannot attach.
        onClickMessageListener = (SelectSendMessageActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the list only if it doesn't exist yet, so any items already held are kept.
        if(datas==null){
            datas = new ArrayList<>();
        }
    }

    @Override
    protected MessageSelectPresenter createPresenter() {
        return new MessageSelectPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ordinal_recyclerview_item_view, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view reference.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle.containsKey(PAG_PARAM)){
            cluse = bundle.getString(PAG_PARAM);
        }
        setData();

    }

    private void setData(){
        // The adapter gets the same list object that successLoad later clears and refills, which
        // is why notifying it is enough to show new data.
        adapter = new SelectMessageAdapter(datas);
        adapter.setOnMessageSelectListener(onMessageSelectListener);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        ordinalRecyclerview.setLayoutManager(linearLayoutManager);
        ordinalRecyclerview.addItemDecoration(new ListViewItemDecotion(mContext, LinearLayoutManager.VERTICAL, R.drawable.gridview_itemdecoration_bg));
        ordinalRecyclerview.setAdapter(adapter);
        // Without a presenter no request is made and the list stays empty.
        if(mvpPresenter!=null){
            mvpPresenter.getThanks(cluse);
        }
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void successLoad(ThankMessageResult thankMessageResult) {
        // Only a successful, non-empty result replaces the items; a failed, null or empty result
        // leaves the previous items on screen.
        if(thankMessageResult.isStatus() && thankMessageResult.getResult()!=null && thankMessageResult.getResult().size() > 0){
            datas.clear();
            datas.addAll(thankMessageResult.getResult());
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String result) {
    }

    @Override
    public void hide() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ordinalRecyclerview after the view is gone; unbinding again on the same unbinder
        // throws.
        unbinder.unbind();
    }

    private SelectMessageAdapter.OnMessageSelectListener onMessageSelectListener   = new SelectMessageAdapter.OnMessageSelectListener(){

        @Override
        public void seletPosition(int position) {
            if(onClickMessageListener!=null){
                // The position indexes into datas, the same list the adapter displays, so it picks
                // the tapped row's message.
                onClickMessageListener.setMessage(datas.get(position).getContent());
            }
        }
    };

    /**
     * Implemented by the host activity, which receives the chosen message's text.
     */
    public interface OnClickMessageListener{
        public void setMessage(String content);
    }
}
