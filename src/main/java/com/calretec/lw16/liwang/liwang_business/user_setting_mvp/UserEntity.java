/*
 * Declares an empty class that holds no fields or methods.
 */
package com.calretec.lw16.liwang.liwang_business.user_setting_mvp;

public class UserEntity {

}
