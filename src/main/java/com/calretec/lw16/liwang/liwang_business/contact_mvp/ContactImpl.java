package com.calretec.lw16.liwang.liwang_business.contact_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

/**
 * 作用: 通讯录界面的view层
 */
public interface ContactImpl extends BaseOperateView<OrdinalTextEntity> {
}
