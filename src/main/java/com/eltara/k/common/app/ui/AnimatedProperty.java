/*
 * Lists the view properties an animation can target: translations, alpha, rotation and width.
 */
package com.eltara.k.common.app.ui;

public enum AnimatedProperty {
  TRANSLATION_X, TRANSLATION_Y, ALPHA, ROTATION, WIDTH;
}
