/*
 * BaseBean parameterized with UserInfoEntity, adding nothing of its own.
 */
package com.calretec.lw16.liwang.liwang_business.usercenter_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class UserInfoResult extends BaseBean<UserInfoEntity>{

}
