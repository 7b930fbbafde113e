package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

/**
 * 作用: 选择联系人界面的view层
 */

public interface SelectContactImpl {
}
