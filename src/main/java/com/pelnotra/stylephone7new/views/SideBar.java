/*
 * A vertical index bar that draws the letters A to Z and "#" spaced evenly down its height and
 * maps a finger's y position to one of them. While the finger moves, each change of letter
 * notifies the registered TouchLetterListener and shows the letter in an optional TextView.
 * Releasing or cancelling the touch clears the highlight and hides that TextView. selectedIndex is
 * shared by the duplicate check in dispatchTouchEvent and the highlight in onDraw.
 */
package com.pelnotra.stylephone7new.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    /**
     * The array order defines both the touch-to-letter mapping and the drawing order; its 27
     * entries divide the height evenly.
     */
    public static String[] LETTERS = { "A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V",  "W", "X", "Y",
            "Z", "#" };

    private TouchLetterListener listener;
    /**
     * -1 means no letter is selected, so nothing is highlighted.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int spToPx(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        // Example: height 540, y 100 gives 100/540*27 = 5.0, index 5, "F". The cast truncates
        // toward zero, so y slightly above the top still gives 0. Only y at least one slot above
        // the top goes negative, and y at or below the bottom gives 27 or more.
        final int touchedIndex = (int) (y / getHeight() * LETTERS.length);

        // UP and CANCEL clear the selection; every other action, including DOWN, takes the default
        // branch.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Skips the same letter again and any out-of-range index, so the listener fires
                // once per letter change.
                if ((oldSelectedIndex == touchedIndex) || (touchedIndex < 0) ||
                        (touchedIndex >= LETTERS.length))
                    break;

                if (listener != null) {
                    listener.onLetterChanged(LETTERS[touchedIndex]);
                }
                if (textView != null) {
                    textView.setText(LETTERS[touchedIndex]);
                    textView.setVisibility(View.VISIBLE);
                }
                this.selectedIndex = touchedIndex;
                invalidate();
                break;

        }
        // Always consumes the event, so the view keeps getting the whole gesture through to UP or
        // CANCEL.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = this.getHeight();
        int width = this.getWidth();
        // Integer division: height 540 gives 20 px per letter, and any remainder is left blank at
        // the bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset at the end of every pass, so each style is set again for every
            // letter; the selected letter then gets another color and fake bold.
            paint.setColor(Color.parseColor("#0380fe"));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(spToPx(10));

            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#6695C9"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of each slot: with 20 px slots, letter 0 is drawn at
            // 20 and letter 1 at 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(TouchLetterListener listener) {
        this.listener = listener;
    }

    /**
     * Optional overlay that shows the touched letter; while it is null, only the listener is
     * notified.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
