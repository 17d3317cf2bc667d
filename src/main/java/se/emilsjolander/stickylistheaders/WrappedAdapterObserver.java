package se.emilsjolander.stickylistheaders;

import android.database.DataSetObserver;

class WrappedAdapterObserver extends DataSetObserver {
    final AdapterWrapper wrapper;

    WrappedAdapterObserver(AdapterWrapper owner) {
      wrapper = owner;
    }

    @Override
    public void onChanged() {
      wrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
      // Only invalidation clears the wrapper's header cache before notifying; onChanged leaves it
      // as is.
      wrapper.headerCache.clear();
      wrapper.notifyDataSetInvalidated();
    }
  }
