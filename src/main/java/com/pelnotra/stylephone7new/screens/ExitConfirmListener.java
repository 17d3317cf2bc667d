/*
 * Dialog button handler that dismisses the dialog, calls the owning activity's rateApp, and then
 * finishes that activity, in that order.
 */
package com.pelnotra.stylephone7new.screens;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainMusicPlayerFreeActivity parent;

    ExitConfirmListener(MainMusicPlayerFreeActivity activity) {
        parent = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.rateApp();
        parent.finish();
    }
}
