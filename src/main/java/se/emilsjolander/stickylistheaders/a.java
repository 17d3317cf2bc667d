package se.emilsjolander.stickylistheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a q: each row (an ag) shows the wrapped item view, preceded by its header view when the
 * row starts a section. Positions are 1:1 with the wrapped adapter.
 */
class a extends BaseAdapter {

    /** Told when a header inside the list is clicked. */
    interface d {
        void a(View header, int position, String headerId);
    }

    final q a;
    /** Detached header views kept for reuse. */
    final List<View> b = new ArrayList<View>();
    /** Observer registered on the wrapped adapter. */
    final DataSetObserver e;
    d f;

    a(q adapter) {
        a = adapter;
        e = new b(this);
        adapter.registerDataSetObserver(e);
    }

    static void access$3000(a w) {
        w.notifyDataSetInvalidated();
    }

    static void access$3100(a w) {
        w.notifyDataSetChanged();
    }

    static boolean a(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }

    /** Whether the row at position starts a section (position 0 always does). */
    boolean c(int position) {
        return position == 0 || !a(a.b(position), a.b(position - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ag row = convertView instanceof ag ? (ag) convertView : new ag(parent.getContext());
        View item = a.getView(position, row.a, row);
        if (item != row.a) {
            if (row.a != null) {
                row.removeView(row.a);
            }
            row.a = item;
            row.addView(item);
        }
        if (c(position)) {
            View old = row.b;
            View header = a.a(position, old != null ? old : pop(), row);
            if (header != old) {
                if (old != null) {
                    row.removeView(old);
                }
                row.b = header;
                row.addView(header, 0);
            }
            header.setOnClickListener(new c(this, position));
        } else if (row.b != null) {
            // The row no longer starts a section: keep its header for reuse.
            row.removeView(row.b);
            b.add(row.b);
            row.b = null;
        }
        return row;
    }

    private View pop() {
        return b.isEmpty() ? null : b.remove(b.size() - 1);
    }

    @Override
    public int getCount() {
        return a.getCount();
    }

    @Override
    public Object getItem(int position) {
        return a.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return a.getItemId(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return a.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return a.isEnabled(position);
    }

    @Override
    public boolean hasStableIds() {
        return a.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return a.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return a.getItemViewType(position);
    }
}
