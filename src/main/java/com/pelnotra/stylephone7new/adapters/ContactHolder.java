/*
 * Caches the TextviewIos name view of an artist row. ArtistAdapter stores it in the row's tag, so
 * a recycled row is rebound without looking the view up again.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.RelativeLayout;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.views.TextviewIos;

class ContactHolder {
    public final RelativeLayout layout;
    public final TextviewIos name;

    private ContactHolder(RelativeLayout layout, TextviewIos name) {
        this.layout = layout;
        this.name = name;
    }

    public static ContactHolder create(RelativeLayout layout) {
        TextviewIos nameTextView = (TextviewIos) layout.findViewById(R.id.txv_item_child_ltv_contacts_name);
        return new ContactHolder(layout, nameTextView);
    }
}
