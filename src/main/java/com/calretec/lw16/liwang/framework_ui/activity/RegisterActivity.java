/*
 * Declares RegisterActivity as an empty class with no members or supertype.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

public class RegisterActivity {

}
