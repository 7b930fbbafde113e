/*
 * BaseBean typed with a TypeEntity list; the scene-type request passes it to success.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

import java.util.ArrayList;

public class ObjectEntity extends BaseBean<ArrayList<TypeEntity>> {

}
