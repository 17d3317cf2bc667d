/*
 * A Button whose typeface is replaced by fonts/bold-font.ttf from the app assets. Every
 * constructor applies the font after the superclass constructor, so buttons built in code or
 * inflated from XML get the same font.
 */
package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonIos extends Button {
  public ButtonIos(Context context) {
    super(context);
    applyFont(context);
  }

  public ButtonIos(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context);
  }

  public ButtonIos(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont(context);
  }

  private void applyFont(Context context) {
    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/bold-font.ttf");
    setTypeface(font);
  }
}
