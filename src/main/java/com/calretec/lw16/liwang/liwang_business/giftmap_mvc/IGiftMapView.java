/*
 * Network view contract with String results, adding a successData callback that takes no
 * arguments.
 */
package com.calretec.lw16.liwang.liwang_business.giftmap_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.IBaseNetView;

public interface IGiftMapView extends IBaseNetView<String>{
   void successData();
}
