package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadioButtonIos extends RadioButton {
  public RadioButtonIos(Context context) {
    super(context);
    setType(context);
  }

  public RadioButtonIos(Context context, AttributeSet attrs) {
    super(context, attrs);
    setType(context);
  }

  public RadioButtonIos(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setType(context);
  }

  /**
   * Called from every constructor, so each instance loads fonts/bold-font.ttf from assets;
   * createFromAsset throws if that asset is missing.
   */
  private void setType(Context context) {
    AssetManager am = context.getAssets();
    Typeface font = Typeface.createFromAsset(am, String.format("fonts/%s","bold-font.ttf"));
    setTypeface(font);
  }
}
