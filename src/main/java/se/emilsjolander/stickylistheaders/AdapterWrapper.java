package se.emilsjolander.stickylistheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a StickyListHeadersAdapter: each row (a WrapperView) shows the wrapped item view, preceded by its header view when the
 * row starts a section. Positions are 1:1 with the wrapped adapter.
 */
class AdapterWrapper extends BaseAdapter {

    /** Told when a header inside the list is clicked. */
    interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, String headerId);
    }

    final StickyListHeadersAdapter delegate;
    /** Detached header views kept for reuse. */
    final List<View> headerCache = new ArrayList<View>();
    /** Observer registered on the wrapped adapter. */
    final DataSetObserver dataSetObserver;
    OnHeaderClickListener onHeaderClickListener;

    AdapterWrapper(StickyListHeadersAdapter adapter) {
        delegate = adapter;
        dataSetObserver = new WrappedAdapterObserver(this);
        adapter.registerDataSetObserver(dataSetObserver);
    }

    static boolean sameId(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }

    /** Whether the row at position starts a section (position 0 always does). */
    boolean startsSection(int position) {
        return position == 0 || !sameId(delegate.getHeaderId(position), delegate.getHeaderId(position - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrapperView row = convertView instanceof WrapperView
                ? (WrapperView) convertView : new WrapperView(parent.getContext());
        View item = delegate.getView(position, row.item, row);
        if (item != row.item) {
            if (row.item != null) {
                row.removeView(row.item);
            }
            row.item = item;
            row.addView(item);
        }
        if (startsSection(position)) {
            View old = row.header;
            View header = delegate.getHeaderView(position, old != null ? old : pop(), row);
            if (header != old) {
                if (old != null) {
                    row.removeView(old);
                }
                row.header = header;
                row.addView(header, 0);
            }
            header.setOnClickListener(new HeaderClickListener(this, position));
        } else if (row.header != null) {
            // The row no longer starts a section: keep its header for reuse.
            row.removeView(row.header);
            headerCache.add(row.header);
            row.header = null;
        }
        return row;
    }

    private View pop() {
        return headerCache.isEmpty() ? null : headerCache.remove(headerCache.size() - 1);
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled(position);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }
}
