/*
 * Carries one report from a usage query to its listener: the task that produced it, an integer
 * code, and optionally the URL and start and end offsets of the match. The shorter constructors
 * fill a missing URL with null and missing offsets with -1, so -1 marks an event with no position.
 * Codes 0 to 4 are end or skip notices that toString names, and any other code prints as
 * "<<unknown>>".
 */
package oracle.jdeveloper.usage.event;

import java.net.URL;

import oracle.jdeveloper.usage.UsageQueryTask;

/** 
 * Event detailing single usage matched.
 */
public class UsageEvent
{
    /**
     * No URL and offsets of -1, as used for the end and skip notices.
     */
    public UsageEvent(UsageQueryTask source, int usageCode)
    {
        this(source, usageCode, null);
    }
    
    public UsageEvent(UsageQueryTask source, int usageCode, URL url)
    {
        this(source, usageCode, url, -1, -1);
    }

    /**
     * Offsets are stored as given.
     */
    public UsageEvent(UsageQueryTask source, int usageCode, URL url, 
                      int startOffset, int endOffset)
    {
        _source = source;
        _usageCode  = usageCode;
        _url        = url;
        _startOffset = startOffset;
        _endOffset = endOffset;
    }


    public UsageQueryTask getSource()
    {
        return(_source);
    }

    public int getUsageCode()
    {
        return(_usageCode);
    }

    public URL getURL()
    {
        return(_url);
    }

    public int getStartOffset()
    {
        return(_startOffset);
    }

    public int getEndOffset()
    {
        return(_endOffset);
    }

    /**
     * For code 3 with no offsets the result is "Code(USAGE_URL_SKIPPED) Start(-1) End(-1) ",
     * including the trailing space.
     */
    public String toString()
    {
        String  usage = usageCodeToString(getUsageCode());
        return(
            (new StringBuffer())
            .append("Code(").append(usage).append(") ")
            .append("Start(").append(getStartOffset()).append(") ")
            .append("End(").append(getEndOffset()).append(") ")
        .toString());
    }
    
    /**
     * Protected, so a subclass can override it to name codes other than the five listed here.
     */
    protected String usageCodeToString(int code)
    {
        switch (code)
        {
        case USAGE_FINISHED:
            return("USAGE_FINISHED");
        case USAGE_CANCELLED:
            return("USAGE_CANCELLED");
        case USAGE_FAILED:
            return("USAGE_FAILED");
        case USAGE_URL_SKIPPED:
            return("USAGE_URL_SKIPPED");
        case USAGE_KEYWORD_SKIPPED:
            return("USAGE_KEYWORD_SKIPPED");    
        default:
            return("<<unknown>>");
        }
    }
    /**
     * Set only by the constructors, but protected and not final, so subclasses can change them.
     */
    protected UsageQueryTask _source;
    protected int               _usageCode;
    protected URL               _url;
    protected int               _startOffset;
    protected int               _endOffset;

    // indicates the end of the search
    public static final int     USAGE_FINISHED = 0;
    
    // indicates the end of a cancelled search
    public static final int     USAGE_CANCELLED = 1;
    
    // indicates the end of a failed search
    public static final int     USAGE_FAILED = 2;
    
    // indicates that a url is being skipped
    public static final int     USAGE_URL_SKIPPED = 3;
    
    // indicates that a keyword is being skipped
    public static final int     USAGE_KEYWORD_SKIPPED = 4;
}
