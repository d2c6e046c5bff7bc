package oracle.jdevimpl.bookmarks;

import java.net.URL;

import oracle.javatools.util.Copyable;

/**
 * An object to hold the values for a bookmark.
 *
 */
public final class Bookmark implements Copyable {

    /**
     * Creates a new Bookmark object.
     */
    public Bookmark() {
    }

    /**
     * Creates a new Bookmark object.
     *
     * @param url
     * @param line
     */
    public Bookmark(URL url, int line) {
        setURL(url);
        setLine(line);
    }

    public String toString() {
        StringBuffer text = new StringBuffer();

        text.append("URL: " + urlOption);
        text.append("\n");
        text.append("line: " + lineOption);
        text.append("\n");

        return text.toString();
    }

    /**
     * Returns whether this bookmark is for the given URL and line.
     *
     * @param url
     * @param line
     */
    public boolean matches(URL url, int line) {
        boolean retVal = false;
        // Both parts must match: URL.equals on the URL and exact equality on the line.
        if (matches(url) && getLine() == line) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Returns whether this bookmark is for the given URL.
     *
     * @param url
     */
    public boolean matches(URL url) {
        boolean retVal = false;
        if (getURL().equals(url)) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Copies the values of this bookmark into the target, or into a new
     * bookmark if the target is null.
     *
     * @param target
     */
    public Object copyTo(Object target) {
        Bookmark copy = null;
        if (target == null) {
            copy = new Bookmark();
        } else {
            copy = (Bookmark)target;
        }
        // The copy shares the same URL object rather than a duplicate; a non-null target must be a
        // Bookmark or the cast throws ClassCastException.
        copy.urlOption = urlOption;
        copy.lineOption = lineOption;
        return copy;
    }

    /**
     * Returns the URL.
     */
    public URL getURL() {
        return (urlOption);
    }

    /**
     * Sets the URL.
     *
     * @param url
     */
    public void setURL(URL url) {
        urlOption = url;
    }

    /**
     * Returns the Line.
     */
    public int getLine() {
        return (lineOption);
    }

    /**
     * Sets the Line.
     *
     * @param line
     */
    public void setLine(int line) {
        lineOption = line;
    }

    private URL urlOption;
    /**
     * Stays 0 for a bookmark made with the no-argument constructor until setLine is called.
     */
    private int lineOption; // default: 0;
}
