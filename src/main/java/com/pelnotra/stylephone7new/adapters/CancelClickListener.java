/*
 * Handles the Cancel button of the delete dialog that DeleteClickListener builds by dismissing the
 * dialog, leaving the favorites list unchanged.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelClickListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
