/*
 * Response wrapper whose BaseBean payload is the list of gift entries shown in the upload list.
 */
package com.calretec.lw16.liwang.liwang_business.myupload_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;

import java.util.ArrayList;

public class MyUploadGiftResult extends BaseBean<ArrayList<GiftInfoEntity>> {
}
