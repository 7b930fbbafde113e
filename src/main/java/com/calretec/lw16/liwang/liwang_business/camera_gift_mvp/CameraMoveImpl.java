/*
 * View contract for receiving a scanned gift, reporting a text entity result.
 */
package com.calretec.lw16.liwang.liwang_business.camera_gift_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface CameraMoveImpl extends BaseOperateView<OrdinalTextEntity>{
}
