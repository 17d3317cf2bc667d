/*
 * Opens a Cancel/Yes confirmation dialog for deleting one favorite. The adapter and position are
 * fixed when the row is bound, and ConfirmDeleteListener reads both through this object when Yes
 * is pressed.
 */
package com.pelnotra.stylephone7new.adapters;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FavoritesAdapter adapter;
    final int position;

    DeleteClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

        builder.setMessage("Delete This Music ?");

        builder.setNeutralButton("Cancel", new CancelClickListener(this));

        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
