package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of the list: the wrapped adapter's item view a, with the header view b above it
 * (child 0) when the row starts a section. Without a header the row has the item as its only
 * child and b is null.
 */
class ag extends LinearLayout {
    View a;
    View b;

    ag(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
