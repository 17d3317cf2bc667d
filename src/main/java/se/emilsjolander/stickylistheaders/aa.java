package se.emilsjolander.stickylistheaders;

import android.widget.AbsListView;

/**
 * Forwards both scroll callbacks to the owner's f when one is set; only onScroll does more.
 */
class aa implements AbsListView.OnScrollListener {
    final r a;

    aa(r owner) {
      a = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (a.f != null) {
        a.f.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
      // Runs on every scroll, after f has seen the event, passing the owner's a.a() result to
      // r.access$3000.
      r.access$3000(a, a.a.a());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (a.f != null) {
        a.f.onScrollStateChanged(view, scrollState);
      }
    }
  }
