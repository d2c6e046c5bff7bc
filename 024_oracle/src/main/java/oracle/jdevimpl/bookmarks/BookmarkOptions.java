package oracle.jdevimpl.bookmarks;

import oracle.javatools.util.Copyable;

/**
 * The bookmark settings of the Bookmarks options page: when bookmarks are discarded, which
 * bookmarks Next/Previous Bookmark visit, and what happens to a bookmark whose line no longer
 * exists.
 */
public final class BookmarkOptions implements Copyable {

    /** Next/Previous visit only the bookmarks of the current editor. */
    public static final int TRAVERSE_CURRENT = 0;
    /** Next/Previous visit the bookmarks of any opened editor. */
    public static final int TRAVERSE_OPEN = 1;
    /** Next/Previous visit all bookmarks. */
    public static final int TRAVERSE_ALL = 2;

    /** A bookmark past the end of its file moves to the closest existing line. */
    public static final int MISSING_LINE_MOVE = 0;
    /** A bookmark past the end of its file is discarded. */
    public static final int MISSING_LINE_REMOVE = 1;

    public BookmarkOptions() {
    }

    public Object copyTo(Object target) {
        BookmarkOptions copy = target == null ? new BookmarkOptions() : (BookmarkOptions)target;
        copy.discardOnClose = discardOnClose;
        copy.discardOnExit = discardOnExit;
        copy.traverse = traverse;
        copy.missingLine = missingLine;
        return copy;
    }

    public boolean getDiscardOnClose() {
        return discardOnClose;
    }

    public void setDiscardOnClose(boolean discardOnClose) {
        this.discardOnClose = discardOnClose;
    }

    public boolean getDiscardOnExit() {
        return discardOnExit;
    }

    public void setDiscardOnExit(boolean discardOnExit) {
        this.discardOnExit = discardOnExit;
    }

    public int getTraverse() {
        return traverse;
    }

    public void setTraverse(int traverse) {
        this.traverse = traverse;
    }

    public int getMissingLine() {
        return missingLine;
    }

    public void setMissingLine(int missingLine) {
        this.missingLine = missingLine;
    }

    private boolean discardOnClose;
    private boolean discardOnExit;
    private int traverse = TRAVERSE_CURRENT;
    private int missingLine = MISSING_LINE_MOVE;
}
