/*
 * Declares an empty class with no fields or methods.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

public class CamerVidoInterface {
}
