/*
 * BaseBean typed with a GiftCategoryEntity list, passed to loadGiftCategiry on success.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

import java.util.ArrayList;

public class GiftCategoryReult extends BaseBean<ArrayList<GiftCategoryEntity>> {
}
