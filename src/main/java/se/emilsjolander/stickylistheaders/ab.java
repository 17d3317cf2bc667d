package se.emilsjolander.stickylistheaders;

import android.graphics.Canvas;
import android.os.Build;

class ab implements ae {
    final r a;

    ab(r owner) {
      a = owner;
    }

    @Override
    public void a(Canvas canvas) {
      // Below API 8 the access$3000 update also runs on every draw.
      if (Build.VERSION.SDK_INT < 8) {
        r.access$3000(a, a.a.a());
      }

      if (a.b != null) {
        // With i set, b is drawn clipped to the area from y = m down; save and restore keep the
        // clip off later drawing.
        if (a.i) {
          canvas.save();
          canvas.clipRect(0, a.m, a.getRight(), a.getBottom());
          a.drawChild(canvas, a.b, 0L);
          canvas.restore();
        } else {
          a.drawChild(canvas, a.b, 0L);
        }
      }
    }
  }
