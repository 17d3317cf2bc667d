package se.emilsjolander.stickylistheaders;

import android.view.View;

class c implements View.OnClickListener {
    final a b;
    final int a_4;

    c(a owner, int position) {
      b = owner;
      a_4 = position;
    }

    @Override
    public void onClick(View v) {
      // Does nothing without f; otherwise reports the position fixed at construction and its
      // header id.
      if (b.f != null) {
        String headerId = b.a.b(a_4);
        b.f.a(v, a_4, headerId);
      }
    }
  }
