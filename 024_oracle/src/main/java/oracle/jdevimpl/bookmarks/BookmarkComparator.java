package oracle.jdevimpl.bookmarks;

import java.util.Comparator;

/**
 * Orders bookmarks by file (the text of the URL), then by line, so the bookmarks of one file sit
 * together in line order.
 */
final class BookmarkComparator implements Comparator {

    static final BookmarkComparator BOOKMARK_COMPARATOR = new BookmarkComparator();

    private BookmarkComparator() {
    }

    public int compare(Object o1, Object o2) {
        Bookmark b1 = (Bookmark)o1;
        Bookmark b2 = (Bookmark)o2;
        int result = b1.getURL().toString().compareTo(b2.getURL().toString());
        if (result == 0) {
            result = b1.getLine() - b2.getLine();
        }
        return result;
    }
}
