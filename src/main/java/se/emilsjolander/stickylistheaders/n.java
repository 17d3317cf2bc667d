package se.emilsjolander.stickylistheaders;

/**
 * Attribute resource ids.
 */
public final class n {

    static {
        // Set in a static block, so unlike the two below it is not a compile-time constant.
        stickyListHeadersListViewStyle = 2130772042;
    }

    public static final int stickyListHeadersListViewStyle;

    public static final int hasStickyHeaders = 2130772043;
    public static final int isDrawingListUnderStickyHeader = 2130772044;
}
