/*
 * Dialog button handler that dismisses the dialog and then finishes the owning activity, whichever
 * button was pressed.
 */
package com.pelnotra.stylephone7new.screens;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainMusicPlayerFreeActivity parent;

    ExitDialogListener(MainMusicPlayerFreeActivity activity) {
        parent = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.finish();
    }
}
