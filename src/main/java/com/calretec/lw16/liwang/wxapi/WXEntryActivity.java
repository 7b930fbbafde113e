package com.calretec.lw16.liwang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity;

/**
 * WeChat opens this screen with the answer to a share, and WXPayEntryActivity with the answer to
 * a payment. The answer goes back to SendGiftPeopleActivity, brought to the front, as the extra
 * "wxshare" or "wxpay": 1 done, 0 not. The picture shares of ImageSaveActivity (transaction "img"
 * + time) wait for no answer. Then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String extra = null;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            extra = "wxpay";
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
                && (resp.transaction == null || !resp.transaction.startsWith("img"))) {
            extra = "wxshare";
        }
        if (extra != null) {
            Intent intent = new Intent(this, SendGiftPeopleActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(extra, resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            startActivity(intent);
        }
        finish();
    }
}
