package com.pelnotra.stylephone7new.screens;

import android.content.DialogInterface;

class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainMusicPlayerFreeActivity parent;

    ExitConfirmListener(MainMusicPlayerFreeActivity mainmusicplayeractivity) {
        parent = mainmusicplayeractivity;
    }

    /**
     * Like the plain exit listener, but calls rateApp on the activity before finishing it.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        parent.rateApp();
        parent.finish();
    }
}
