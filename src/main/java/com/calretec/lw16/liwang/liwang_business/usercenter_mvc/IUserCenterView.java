/*
 * View contract whose loaded results arrive as UserInfoResult, from UserCenterPresenter.
 */
package com.calretec.lw16.liwang.liwang_business.usercenter_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface IUserCenterView extends BaseOperateView<UserInfoResult> {

}
