/*
 * BaseBean typed with a BannerEntity list; the presenter's getBanner request yields it.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

import java.util.ArrayList;

public class BannerResult  extends BaseBean<ArrayList<BannerEntity>> {
}
