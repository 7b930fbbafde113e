package com.calretec.lw16.liwang.framework_uikite;

/**
 * @description: 加载的界面
 */
public class loadview {
}
