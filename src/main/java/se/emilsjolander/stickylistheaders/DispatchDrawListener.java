package se.emilsjolander.stickylistheaders;

import android.graphics.Canvas;

/**
 * Told by the inner list after it has drawn its children.
 */
interface DispatchDrawListener {
    void afterDispatchDraw(Canvas canvas);
}
