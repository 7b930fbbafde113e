package com.calretec.lw16.liwang.liwang_business.myupload_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

/**
 * View contract that receives the uploaded-gift result through BaseOperateView callbacks.
 */
public interface MyUploadGiftImpl extends BaseOperateView<MyUploadGiftResult> {
}
