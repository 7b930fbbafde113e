/*
 * View contract for the password change: BaseOperateView callbacks report the change result, and
 * codeSuccess reports the verification-code request.
 */
package com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface ModifyPsdImpl extends BaseOperateView<OrdinalTextEntity> {
    /**
     * 获取验证码
     */
    void codeSuccess(OrdinalTextEntity entity);

}
