package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows are grouped in sections, each shown under a header.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /** Returns the header view for the section of the given position. */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /** Returns the header id (the section letter) of the given position. */
    String getHeaderId(int position);
}
