package se.emilsjolander.stickylistheaders;

import android.graphics.Canvas;
import android.os.Build;

class StickyHeaderDrawer implements DispatchDrawListener {
    final StickyListHeadersListView listView;

    StickyHeaderDrawer(StickyListHeadersListView owner) {
      listView = owner;
    }

    @Override
    public void afterDispatchDraw(Canvas canvas) {
      // Below API 8 the header update also runs on every draw.
      if (Build.VERSION.SDK_INT < 8) {
        StickyListHeadersListView.updateHeader(listView, listView.list.getFirstVisiblePosition());
      }

      if (listView.header != null) {
        // With clippingToPadding set, the header is drawn clipped to the area from y = paddingTop
        // down; save and restore keep the clip off later drawing.
        if (listView.clippingToPadding) {
          canvas.save();
          canvas.clipRect(0, listView.paddingTop, listView.getRight(), listView.getBottom());
          listView.drawChild(canvas, listView.header, 0L);
          canvas.restore();
        } else {
          listView.drawChild(canvas, listView.header, 0L);
        }
      }
    }
  }
