/*
 * Caches the txt_name_artists TextView of a section header. FavoritesAdapter stores it in the
 * header view's tag, so a recycled header is relabelled without another findViewById.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;

class ArtistSectionHolder {
    public final RelativeLayout layout;
    public final TextView name;

    private ArtistSectionHolder(RelativeLayout layout, TextView name) {
        this.layout = layout;
        this.name = name;
    }

    public static ArtistSectionHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.txt_name_artists);
        return new ArtistSectionHolder(layout, nameTextView);
    }
}
