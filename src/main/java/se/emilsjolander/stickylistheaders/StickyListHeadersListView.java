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
 * A list whose section headers stick to the top: the inner list shows the rows, and header, the
 * header of the first visible row's section, is drawn over it (by StickyHeaderDrawer, after the
 * list's rows).
 */
public class StickyListHeadersListView extends FrameLayout {
    final WrapperViewList list;
    /** The stuck header, a child of this layout drawn only by StickyHeaderDrawer; null when none. */
    View header;
    /** Wrapper adapter set on list. */
    AdapterWrapper adapter;
    /** Header id the header currently shows; null forces a rebind. */
    String headerId;
    /** Clears headerId when the wrapper's data changes. */
    final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            headerId = null;
        }

        @Override
        public void onInvalidated() {
            headerId = null;
        }
    };
    AbsListView.OnScrollListener onScrollListener;
    /** Clip the header below the top padding, like clipToPadding. */
    boolean clippingToPadding = true;
    /** Top of the clip: the top padding. */
    int paddingTop;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        list = new WrapperViewList(context);
        // The padding moves to the inner list; the header sits below its top padding.
        paddingTop = getPaddingTop();
        list.setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
        list.setClipToPadding(clippingToPadding);
        super.setPadding(0, 0, 0, 0);
        list.setOnScrollListener(new WrapperListScrollListener(this));
        list.drawListener = new StickyHeaderDrawer(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the header of position's section at the top, or removes it. */
    static void updateHeader(final StickyListHeadersListView v, int position) {
        AdapterWrapper w = v.adapter;
        if (w == null || position < 0 || position >= w.getCount()) {
            if (v.header != null) {
                // This may run inside a layout pass, which must keep its child count: the header
                // stops being drawn now and leaves the layout afterwards.
                final View old = v.header;
                v.header = null;
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.removeView(old);
                    }
                });
            }
            v.headerId = null;
            return;
        }
        String id = w.delegate.getHeaderId(position);
        if (v.header == null || v.headerId == null || !v.headerId.equals(id)) {
            View header = w.delegate.getHeaderView(position, v.header, v);
            if (header != v.header) {
                if (v.header != null) {
                    v.removeView(v.header);
                }
                v.header = header;
                v.addView(header);
            }
            v.headerId = id;
            v.list.invalidate();
        }
        v.layoutHeader();
    }

    /** Measures the header to the list's inner width and lays it out at the top. */
    void layoutHeader() {
        int left = list.getPaddingLeft();
        int width = Math.max(0, getWidth() - left - list.getPaddingRight());
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int top = clippingToPadding ? paddingTop : 0;
        header.layout(left, top, left + width, top + header.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            layoutHeader();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the list; StickyHeaderDrawer draws the header right after the list's rows.
        if (list.getVisibility() == VISIBLE || list.getAnimation() != null) {
            drawChild(canvas, list, getDrawingTime());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            this.adapter.delegate.unregisterDataSetObserver(this.adapter.dataSetObserver);
        }
        this.adapter = adapter == null ? null : new AdapterWrapper(adapter);
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        headerId = null;
        list.setAdapter(this.adapter);
        updateHeader(this, list.getFirstVisiblePosition());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }
}
