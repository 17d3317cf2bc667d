package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextviewIos extends TextView {
  public TextviewIos(Context context) {
    super(context);
    setType(context);
  }

  public TextviewIos(Context context, AttributeSet attrs) {
    super(context, attrs);
    setType(context);
  }

  public TextviewIos(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setType(context);
  }

  /**
   * Called from every constructor, so each instance loads fonts/ios_font.ttf from assets;
   * createFromAsset throws if that asset is missing.
   */
  private void setType(Context context) {
    AssetManager am = context.getAssets();
    Typeface font = Typeface.createFromAsset(am, String.format("fonts/%s","ios_font.ttf"));
    setTypeface(font);
  }
}
