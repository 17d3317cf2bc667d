package se.emilsjolander.stickylistheaders;

import android.widget.AbsListView;

/**
 * Forwards both scroll callbacks to the owner's onScrollListener when one is set; only onScroll
 * does more.
 */
class WrapperListScrollListener implements AbsListView.OnScrollListener {
    final StickyListHeadersListView listView;

    WrapperListScrollListener(StickyListHeadersListView owner) {
      listView = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (listView.onScrollListener != null) {
        listView.onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
      // Runs on every scroll, after onScrollListener has seen the event: the stuck header follows
      // the inner list's first visible row.
      StickyListHeadersListView.updateHeader(listView, listView.list.getFirstVisiblePosition());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (listView.onScrollListener != null) {
        listView.onScrollListener.onScrollStateChanged(view, scrollState);
      }
    }
  }
