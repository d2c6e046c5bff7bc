package oracle.jdevimpl.bookmarks;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import oracle.javatools.util.Copyable;

/**
 * A sorted list of bookmarks.
 *
 */
public final class BookmarkList implements Copyable {

    /**
     * Creates a new BookmarkList object.
     */
    public BookmarkList() {
        // Every access synchronizes on this list object. Bookmarks inserted through insertBookmark
        // stay sorted by BookmarkComparator, with no two comparing equal.
        bookmarkList = new ArrayList();
    }
    
    public String toString() {
        StringBuffer text = new StringBuffer();
        synchronized (bookmarkList) {
            int numBookmarks = bookmarkList.size();

            text.append("num bookmarks: " + numBookmarks);
            text.append("\n");
            for (int i = 0; i < numBookmarks; i++) {
                Bookmark bookmark = (Bookmark)bookmarkList.get(i);
                text.append(bookmark.toString());
            }
        }
        return text.toString();
    }

    /**
     * Returns all the bookmarks.
     *
     * @return Bookmark[]
     */
    public Bookmark[] getAllBookmarks()
    {
        Bookmark[] bookmarkCopy;
        synchronized (bookmarkList)
        {
            int numBookmarks = bookmarkList.size();
            bookmarkCopy = new Bookmark[numBookmarks];
            // The array has the exact size, so toArray fills it in place; callers get a snapshot
            // they can use without holding the lock.
            bookmarkCopy = (Bookmark[])bookmarkList.toArray(bookmarkCopy);
        }
        return bookmarkCopy;
    }
    

    /**
     * Returns the number of bookmarks.
     */
    public int getBookmarkCount() {
        int mySize;

        synchronized (bookmarkList) {
            mySize = bookmarkList.size();
        }
        return mySize;
    }

    /**
     * Returns the first bookmark after the given position, wrapping around
     * to the first bookmark; null if there are none.
     *
     * @param url
     * @param line
     * @param thisUrlOnly
     */
    public Bookmark getNextBookmark(URL url, int line, boolean thisUrlOnly) {
        Bookmark bookmark = null;

        synchronized (bookmarkList) {
            Comparator comparator = BookmarkComparator.BOOKMARK_COMPARATOR;
            List bookmarkListToBeSearched = null;

            if (thisUrlOnly == true) {
                // findBookmarks keeps list order, so the per-URL subset is still sorted.
                Bookmark bookmarks[] = findBookmarks(url);
                bookmarkListToBeSearched = Arrays.asList(bookmarks);
            } else {
                bookmarkListToBeSearched = bookmarkList;
            }

            // Index 0 gives wrap-around. If nothing sorts strictly after the position, for example
            // all 3 bookmarks sort at or before it, the first bookmark is returned. A bookmark
            // equal to the position is skipped, so repeated calls advance.
            int nextIndex = 0;
            Bookmark searchBookmark = new Bookmark(url, line);
            int numBookmarks;

            numBookmarks = bookmarkListToBeSearched.size();
            for (int i = 0; i < numBookmarks; i++) {
                Bookmark tmp =
                        (Bookmark)bookmarkListToBeSearched.get(i);
                // search for the first bookmark after the current line.
                if (comparator.compare(searchBookmark, tmp) < 0) {
                    nextIndex = i;
                    break;
                }
            }

            if (numBookmarks > 0) {
                bookmark = (Bookmark)bookmarkListToBeSearched.get(nextIndex);
            }
        }
        return bookmark;
    }

    /**
     * Returns the first bookmark after the given bookmark.
     *
     * @param bookmark
     * @param thisUrlOnly
     */
    public Bookmark getNextBookmark(Bookmark bookmark, boolean thisUrlOnly) {
        return (getNextBookmark(bookmark.getURL(), bookmark.getLine(),
                thisUrlOnly));
    }

    /**
     * Returns the last bookmark before the given position, wrapping around
     * to the last bookmark; null if there are none.
     *
     * @param url
     * @param line
     * @param thisUrlOnly
     */
    public Bookmark getPreviousBookmark(URL url, int line, boolean thisUrlOnly) {
        Bookmark bookmark = null;

        synchronized (bookmarkList) {
            Comparator comparator = BookmarkComparator.BOOKMARK_COMPARATOR;
            List bookmarkListToBeSearched = null;

            if (thisUrlOnly == true) {
                Bookmark bookmarks[] = findBookmarks(url);
                bookmarkListToBeSearched = Arrays.asList(bookmarks);
            } else {
                bookmarkListToBeSearched = bookmarkList;
            }

            // search backwards
            int numBookmarks;
            int nextIndex = 0;

            numBookmarks = bookmarkListToBeSearched.size();
            // Starting at the last index wraps to the last bookmark when none sorts before the
            // position. For an empty list this is -1, but the size check below keeps get from
            // being called.
            nextIndex = numBookmarks - 1;
            Bookmark searchBookmark = new Bookmark(url, line);
            for (int i = nextIndex; i >= 0; i--) {
                Bookmark tmp =
                        (Bookmark)bookmarkListToBeSearched.get(i);
                // search for the last bookmark before the current line.
                if (comparator.compare(searchBookmark, tmp) > 0) {
                    nextIndex = i;
                    break;
                }
            }

            if (numBookmarks > 0) {
                bookmark = (Bookmark)bookmarkListToBeSearched.get(nextIndex);
            }
        }
        return bookmark;
    }

    /**
     * Returns the last bookmark before the given bookmark.
     *
     * @param bookmark
     * @param thisUrlOnly
     */
    public Bookmark getPreviousBookmark(Bookmark bookmark,
            boolean thisUrlOnly) {
        return (getPreviousBookmark(bookmark.getURL(), bookmark.getLine(),
                thisUrlOnly));
    }

    /**
     * Returns all the bookmarks for the given URL.
     *
     * @param url
     */
    public Bookmark[] findBookmarks(URL url) {
        List subList = new ArrayList();

        synchronized (bookmarkList) {
            int numBookmarks = bookmarkList.size();
            for (int i = 0; i < numBookmarks; i++) {
                Bookmark bookmark = (Bookmark)bookmarkList.get(i);
                if (bookmark.matches(url)) {
                    subList.add(bookmark);
                }
            }
        }

        // The array is built after the lock is released, from matches collected while holding it.
        // When nothing matches it is empty, never null.
        int numMatches = subList.size();
        Bookmark bookmarks[] = new Bookmark[numMatches];
        return (Bookmark[])subList.toArray(bookmarks);
    }

    /**
     * Returns the bookmark for the given URL and line, or null.
     *
     * @param url
     * @param line
     */
    public Bookmark findBookmark(URL url, int line) {
        Bookmark foundBookmark = null;

        synchronized (bookmarkList) {
            int numBookmarks = bookmarkList.size();
            for (int i = 0; i < numBookmarks; i++) {
                Bookmark bookmark = (Bookmark)bookmarkList.get(i);
                if (bookmark.matches(url, line)) {
                    foundBookmark = bookmark;
                    break;
                }
            }
            return foundBookmark;
        }
    }

    /**
     * Adds a bookmark for the given URL and line, or returns the existing one.
     *
     * @param url
     * @param line
     */
    public Bookmark addBookmark(URL url, int line) {
        synchronized (bookmarkList) {
            Bookmark existingBookmark = findBookmark(url, line);
            // A duplicate position returns the existing bookmark, so the list gains nothing.
            if (existingBookmark != null) {
                return (existingBookmark);
            }
            Bookmark newBookmark = new Bookmark(url, line);
            insertBookmark(newBookmark);

            return newBookmark;
        }
    }

    /**
     * Moves the bookmark to the given line.
     *
     * @param bookmark
     * @param line
     * @return false if a bookmark already existed at the new position.
     */
    public boolean modifyBookmark(Bookmark bookmark, int line) {
        boolean success = true;
        // Moving to the same line is a no-op that reports success.
        if (bookmark.getLine() == line) {
            return (success);
        }
        synchronized (bookmarkList) {
            // Removing before changing the line keeps the list sorted. If an equal bookmark
            // already exists at the new line, insertBookmark returns false and this bookmark stays
            // out of the list with its line already changed.
            removeBookmark(bookmark);
            bookmark.setLine(line);
            success = insertBookmark(bookmark);
        }
        return (success);
    }

    /**
     * Removes the bookmark from the list.
     *
     * @param bookmark
     */
    public void removeBookmark(Bookmark bookmark) {
        synchronized (bookmarkList) {
            // Bookmark does not override equals, so indexOf finds this exact instance, not another
            // bookmark with the same URL and line.
            int index = bookmarkList.indexOf(bookmark);
            if (index != -1) {
                bookmarkList.remove(index);
            }
        }
    }

    public void removeAllBookmarks() {
        synchronized (bookmarkList) {
            bookmarkList.clear();
        }
    }

    /**
     * Inserts the bookmark in the list in sorted order.
     *
     * @param bookmark
     * @return false if an equal bookmark already existed.
     */
    private boolean insertBookmark(Bookmark bookmark) {
        Comparator comparator = BookmarkComparator.BOOKMARK_COMPARATOR;
        boolean success = true;

        // Java monitors are reentrant, so callers that already hold this lock do not block here.
        synchronized (bookmarkList) {
            boolean added = false;
            int numBookmarks = bookmarkList.size();

            // Linear scan: insert before the first bookmark that sorts after this one. On an equal
            // one, do nothing and report false. If none sorts after it, append at the end.
            for (int i = 0; i < numBookmarks; i++) {
                Bookmark tmp = (Bookmark)bookmarkList.get(i);
                int result = comparator.compare(bookmark, tmp);
                if (result < 0) {
                    bookmarkList.add(i, bookmark);
                    added = true;
                    break;
                } else if (result == 0) {
                    // already existed...
                    success = false;
                    added = true;
                    break;
                }
            }
            if (added == false) {
                bookmarkList.add(bookmark);
            }
        }
        return (success);
    }

    /**
     * Copies the bookmarks into the target, or into a new list if the
     * target is null.
     *
     * @param target
     */
    public Object copyTo(Object target) {
        BookmarkList copy = null;

        if (target == null) {
            copy = new BookmarkList();
        } else {
            copy = (BookmarkList)target;
        }
        
        // Shallow copy: the target's previous contents are cleared, and both lists then share the
        // same Bookmark objects.
        Bookmark[] source = getAllBookmarks();
        synchronized (copy.bookmarkList) {
            copy.bookmarkList.clear();
            copy.bookmarkList.addAll(Arrays.asList(source));
        }
        return copy;
    }

    /**
     * Returns a list of bookmarks.
     *
     * @return List
     */
    public List getBookmarkList() {
        // This is the live list, not a copy; callers must synchronize on it to follow the locking
        // rule above.
        return (bookmarkList);
    }

    /**
     * Sets a list of bookmarks.
     *
     * @param list
     */
    public void setBookmarkList(List list) {
        // The given list becomes the lock object. It must be mutable and already sorted for
        // insert, remove and the searches to work.
        bookmarkList = list;
    }

    /** List of bookmarks. */
    private List bookmarkList;
}
