package com.calretec.lw16.liwang.framework_mvcbasic;

/**
 * An answer whose Result is text.
 */
public class OrdinalTextEntity extends BaseBean<String> {
}
