/*
 * Holds three attribute resource ids as int constants, for looking up the sticky-list attributes.
 */
package se.emilsjolander.stickylistheaders;

/**
 * Attribute resource ids.
 */
public final class StickyListHeadersAttrs {

    public static final int stickyListHeadersListViewStyle = 2130772042;

    public static final int hasStickyHeaders = 2130772043;
    public static final int isDrawingListUnderStickyHeader = 2130772044;
}
