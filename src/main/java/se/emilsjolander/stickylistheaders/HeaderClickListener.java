package se.emilsjolander.stickylistheaders;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final AdapterWrapper wrapper;
    final int position;

    HeaderClickListener(AdapterWrapper owner, int position) {
      wrapper = owner;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      // Does nothing without onHeaderClickListener; otherwise reports the position fixed at
      // construction and its header id.
      if (wrapper.onHeaderClickListener != null) {
        String headerId = wrapper.delegate.getHeaderId(position);
        wrapper.onHeaderClickListener.onHeaderClick(v, position, headerId);
      }
    }
  }
