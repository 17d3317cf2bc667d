package com.pelnotra.stylephone7new.screens;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainMusicPlayerFreeActivity parent;

    ExitDialogListener(MainMusicPlayerFreeActivity mainmusicplayeractivity) {
        parent = mainmusicplayeractivity;
    }

    /**
     * Dismisses the dialog before finishing the activity; the button index is ignored.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        parent.finish();
    }
}
