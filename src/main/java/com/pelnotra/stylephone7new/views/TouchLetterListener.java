/*
 * Callback that SideBar invokes with each newly touched index letter.
 */
package com.pelnotra.stylephone7new.views;

public interface TouchLetterListener {

    public void onLetterChanged(String letter);

}
