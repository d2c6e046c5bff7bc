/*
 * Maps the twelve HTML event type codes, 0 through 11, to shared HTMLEvent instances. Each
 * instance is created on first request and kept in a fixed array indexed by type, so later
 * requests for a code return the same object.
 */
package oracle.jdevimpl.webapp.controller;

public class HTMLEvent
{
    public static final int LOAD = 0;
    public static final int UNLOAD = 1;
    public static final int ABORT = 2;
    public static final int ERROR = 3;
    public static final int SELECT = 4;
    public static final int CHANGE = 5;
    public static final int SUBMIT = 6;
    public static final int RESET = 7;
    public static final int FOCUS = 8;
    public static final int BLUR = 9;
    public static final int RESIZE = 10;
    public static final int SCROLL = 11;

    private static final HTMLEvent HTMLEVNTS_CACHE[] = new HTMLEvent[12];

    private HTMLEvent(int type)
    {
        _mType = type;
    }

    public static final HTMLEvent getHTMLEventFromHTMLEventType(int htmlEventType)
    {
        HTMLEvent htmlEvent;
        // Any code outside 0..11 returns null before the array is indexed. For CHANGE (5), the
        // first call finds slot 5 empty, builds the event and stores it; later calls return that
        // stored object.
        if (htmlEventType < 0 || htmlEventType > 11)
        {
            htmlEvent = null;
        } else
        {
            htmlEvent = GetCachedHTMLEvent(htmlEventType);
            if (htmlEvent == null)
            {
                htmlEvent = new HTMLEvent(htmlEventType);
                HTMLEVNTS_CACHE[htmlEventType] = htmlEvent;
            }
        }
        return htmlEvent;
    }

    private static final HTMLEvent GetCachedHTMLEvent(int htmlEventType)
    {
        return HTMLEVNTS_CACHE[htmlEventType];
    }

    public int getType()
    {
        return _mType;
    }

    public String toString()
    {
        return (new StringBuffer("HTMLEvent Type ")).append(_mType).toString();
    }

    private int _mType;
}
