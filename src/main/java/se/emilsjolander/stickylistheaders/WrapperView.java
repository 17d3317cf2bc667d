package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of the list: the wrapped adapter's item view, with the header view above it (child 0)
 * when the row starts a section. Without a header the row has the item as its only child and
 * header is null.
 */
class WrapperView extends LinearLayout {
    View item;
    View header;

    WrapperView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
