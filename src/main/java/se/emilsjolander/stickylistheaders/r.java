package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A list whose section headers stick to the top: the inner list a shows the rows, and b, the
 * header of the first visible row's section, is drawn over it (by ab, after the list's rows).
 */
public class r extends FrameLayout {
    final af a;
    /** The stuck header, a child of this layout drawn only by ab; null when there is none. */
    View b;
    /** Wrapper adapter set on a. */
    a c;
    /** Header id b currently shows; null forces a rebind. */
    String d;
    /** Clears d when the wrapper's data changes. */
    final DataSetObserver e = new DataSetObserver() {
        @Override
        public void onChanged() {
            d = null;
        }

        @Override
        public void onInvalidated() {
            d = null;
        }
    };
    AbsListView.OnScrollListener f;
    /** Clip b below the top padding, like clipToPadding. */
    boolean i = true;
    /** Top of the clip: the top padding. */
    int m;

    public r(Context context) {
        this(context, null);
    }

    public r(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public r(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a = new af(context);
        // The padding moves to the inner list; the header sits below its top padding.
        m = getPaddingTop();
        a.setPadding(getPaddingLeft(), m, getPaddingRight(), getPaddingBottom());
        a.setClipToPadding(i);
        super.setPadding(0, 0, 0, 0);
        a.setOnScrollListener(new aa(this));
        a.b = new ab(this);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the header of position's section at the top, or removes it. */
    static void access$3000(final r v, int position) {
        a w = v.c;
        if (w == null || position < 0 || position >= w.getCount()) {
            if (v.b != null) {
                // This may run inside a layout pass, which must keep its child count: the header
                // stops being drawn now and leaves the layout afterwards.
                final View old = v.b;
                v.b = null;
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.removeView(old);
                    }
                });
            }
            v.d = null;
            return;
        }
        String id = w.a.b(position);
        if (v.b == null || v.d == null || !v.d.equals(id)) {
            View header = w.a.a(position, v.b, v);
            if (header != v.b) {
                if (v.b != null) {
                    v.removeView(v.b);
                }
                v.b = header;
                v.addView(header);
            }
            v.d = id;
            v.a.invalidate();
        }
        v.g();
    }

    /** Measures b to the list's inner width and lays it out at the top. */
    void g() {
        int left = a.getPaddingLeft();
        int width = Math.max(0, getWidth() - left - a.getPaddingRight());
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        b.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int top = i ? m : 0;
        b.layout(left, top, left + width, top + b.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int rr, int bb) {
        super.onLayout(changed, l, t, rr, bb);
        if (b != null) {
            g();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the list; ab draws b right after the list's rows.
        if (a.getVisibility() == VISIBLE || a.getAnimation() != null) {
            drawChild(canvas, a, getDrawingTime());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public void setAdapter(q adapter) {
        if (c != null) {
            c.unregisterDataSetObserver(e);
            c.a.unregisterDataSetObserver(c.e);
        }
        c = adapter == null ? null : new a(adapter);
        if (c != null) {
            c.registerDataSetObserver(e);
        }
        d = null;
        a.setAdapter(c);
        access$3000(this, a.a());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        a.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        a.setSelection(position);
    }
}
