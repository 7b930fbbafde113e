package com.calretec.lw16.liwang.liwang_business.register_mvc;

/**
 * 作用: 注册界面的view层
 */

public interface RegisterView {
}
