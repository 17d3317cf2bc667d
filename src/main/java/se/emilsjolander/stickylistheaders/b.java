package se.emilsjolander.stickylistheaders;

import android.database.DataSetObserver;

class b extends DataSetObserver {
    final a a_4;

    b(a owner) {
      a_4 = owner;
    }

    @Override
    public void onChanged() {
      a.access$3100(a_4);
    }

    @Override
    public void onInvalidated() {
      // Only invalidation clears the owner's b before access$3000; onChanged leaves it as is.
      a_4.b.clear();
      a.access$3000(a_4);
    }
  }
