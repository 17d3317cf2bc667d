/*
 * A TextView whose typeface is replaced by fonts/ios_font.ttf from the app assets. All three
 * constructors apply it after the superclass constructor, so views made in code or inflated from
 * XML use the same font.
 */
package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextviewIos extends TextView {
  public TextviewIos(Context context) {
    super(context);
    applyFont(context);
  }

  public TextviewIos(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context);
  }

  public TextviewIos(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont(context);
  }

  private void applyFont(Context context) {
    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ios_font.ttf");
    setTypeface(font);
  }
}
