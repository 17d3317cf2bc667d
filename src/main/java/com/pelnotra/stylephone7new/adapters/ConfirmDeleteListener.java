/*
 * Handles the Yes button of the delete dialog. It removes the favorite at the position captured by
 * DeleteClickListener, saves the list through AppPreferences and redraws the adapter. When that
 * position equals PlaybackState.currentPosition, it shows only a toast instead.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.DialogInterface;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.util.ToastHelper;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    ConfirmDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (PlaybackState.currentPosition==parent.position) {
            ToastHelper.showToast(parent.adapter.context, "This Music Is Playing , try again later !");
        } else  if (parent.position < PlaybackState.currentPosition) {
            parent.adapter.favorites.remove(parent.position);
            AppPreferences.setFavorites( parent.adapter.favorites);
            // Keep the playing index pointing at the same track after removal.
            PlaybackState.currentPosition--;

            parent.adapter.notifyDataSetChanged();
        } else
        {
            parent.adapter.favorites.remove(parent.position);
            AppPreferences.setFavorites( parent.adapter.favorites);

            parent.adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

    }
}
