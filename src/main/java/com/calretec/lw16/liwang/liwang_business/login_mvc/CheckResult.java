package com.calretec.lw16.liwang.liwang_business.login_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

/**
 * 核对验证码返回
 */

public class CheckResult  extends BaseBean<Boolean>{
}
