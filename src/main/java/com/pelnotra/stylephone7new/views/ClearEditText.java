/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it is focused
 * and holds text. Releasing a touch over that icon empties the text. The view is its own focus
 * listener and text watcher: onFocusChange stores hasFocus and sets the icon, and onTextChanged
 * reads hasFocus before showing or hiding the icon.
 */
package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.stylephone7new.R;

/**
 * 自定义控件：带删除按钮的输入框
 *
 * 当输入框获得焦点并且内容不为空时，右边显示删除按钮（本质是个Drawable），
 * 点击即可清空输入框内容
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    // 删除按钮的引用
    private Drawable clearIcon;
    // 控件是否获得焦点
    private boolean hasFocus;

    public ClearEditText(Context context) {
        // Chains to the three-argument constructor with the platform editTextStyle, so every path
        // keeps normal EditText styling and runs initView.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attr) {
        this(context, attr, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    /**
     * 初始化相关内容
     */
    private void initView() {
        // 得到删除按钮对应的Drawable，该Drawable对应与左、上、右、下，这里我们要的是右，所以是2，
        // 如果没有设置该Drawable，使用默认的Drawable
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.delete_edittext_selector);
        }
        // 设置Bounds
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认不显示删除按钮
        setClearIconVisible(false);
        // 设置焦点改变监听
        setOnFocusChangeListener(this);
        // 设置输入框文本改变监听
        addTextChangedListener(this);

    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the icon only while focused; text set on an unfocused field leaves the icon
        // hidden.
        if(hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 设置删除按钮的显示或隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        // 设置该控件的Drawables
        Drawable right = visible ? clearIcon : null;
        // Rebuilds the compound drawables and keeps the left, top and bottom ones as they are.
        // Only the right slot changes, between the clear icon and null.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 焦点改变的时候回调的方法
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored for onTextChanged, which shows the icon only while this is true.
        this.hasFocus = hasFocus;
        if(hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当手指触摸输入框的时候回调的方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 当手指抬起的位置在clean的图标的区域
         * 我们将此视为进行清除操作
         * getWidth():得到控件的宽度
         * event.getX():抬起时的坐标(改坐标是相对于控件本身而言的)
         * getTotalPaddingRight():clean的图标左边缘至控件右边缘的距离
         * getPaddingRight():clean的图标右边缘至控件右边缘的距离
         * 于是：
         * getWidth() - getTotalPaddingRight()表示:
         * 控件左边到clean的图标左边缘的区域
         * getWidth() - getPaddingRight()表示:
         * 控件左边到clean的图标右边缘的区域
         * 所以这两者之间的区域刚好是clean的图标的区域
         */
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // The position is tested only while the icon is shown; with the right slot empty, a
            // release there is an ordinary touch.
            if(getCompoundDrawables()[2] != null){
                // Example: width 400, total right padding 60, right padding 10. A release at x
                // strictly between 340 and 390 clears the text.
                boolean tappedClearIcon = (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < (getWidth() - getPaddingRight()));
                if(tappedClearIcon) {
                    // setText("") triggers onTextChanged with an empty string, which hides the
                    // icon again while focused.
                    setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and focus handling still happens,
        // including after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * Empty: of the TextWatcher callbacks, only onTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
