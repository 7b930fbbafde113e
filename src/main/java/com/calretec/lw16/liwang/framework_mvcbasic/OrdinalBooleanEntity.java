package com.calretec.lw16.liwang.framework_mvcbasic;

/**
 * An answer whose Result is true or false.
 */
public class OrdinalBooleanEntity extends BaseBean<Boolean> {
}
