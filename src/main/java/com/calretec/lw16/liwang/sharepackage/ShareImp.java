/*
 * Declares share actions for QQ, QQ space and WeChat targets, plus copying a URL and cancelling.
 */
package com.calretec.lw16.liwang.sharepackage;

public interface ShareImp {
	


	// 调用分享QQ
	void shareQQ();

	// 调用分享QQFriendSpace
	void shareQQFriendsSpace();

	// 调用分享Weixin
	  void shareWeixin();

	// 调用分享WeixinFriends
	void shareWeixinFriends();
	
	void copyURL();

	// 移除分享
	void cancel();
}
