package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ListView;

/**
 * The inner list of r; reports its draws to b so the stuck header is drawn above the rows.
 */
class af extends ListView {
    ae b;

    af(Context context) {
        super(context);
    }

    /** First visible item position. */
    int a() {
        return getFirstVisiblePosition();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (b != null) {
            b.a(canvas);
        }
    }
}
