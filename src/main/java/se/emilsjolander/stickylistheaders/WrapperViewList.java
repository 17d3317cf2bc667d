package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ListView;

/**
 * The inner list of StickyListHeadersListView; reports its draws to drawListener so the stuck
 * header is drawn above the rows.
 */
class WrapperViewList extends ListView {
    DispatchDrawListener drawListener;

    WrapperViewList(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawListener != null) {
            drawListener.afterDispatchDraw(canvas);
        }
    }
}
