package oracle.jdevimpl.webapp.design.support.http;

/**
 * The UrlMap class performs the pattern matching for urls to servlet/filter.
 */
public class UrlMap implements Cloneable, Comparable
{
  // path types
  public static final int EXACT = 0;
  public static final int PATH  = 1;
  public static final int EXTENSION = 2;
  public static final int WILDCARD = 3;
  public static final int DEFAULT = 4;
  public static final int UNDEFINED = 5;
  public static final int NO_MATCH = Integer.MIN_VALUE;

  private final static int LESS_THAN = -1;
  private final static int EQUAL = 0;
  private final static int GREATER_THAN = 1;

  
  /**
   * The URL pattern to match.
   */
  protected String urlPattern;
  
  /** The type (one of UrlMap.DEFAULT, UrlMap.EXACT, UrlMap.PATH, UrlMap.EXTENSION, UrlMap.WILDCARD) of this UrlMap */  
  private int type;
  private String prefix;
  private String suffix;

  private boolean isDirectory; 

  public UrlMap(String urlPattern, String contextPath)
  {
    setURLPattern(urlPattern);
    init(contextPath);
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException cnse)
    {
      throw new InternalError();
    }
  }

  private boolean init(String contextPath)
  {
    // Special case of the default servlet mapping?
    if (urlPattern.equals("/"))
    {
      type = DEFAULT;
      return false;
    }
    
    // Special case of a path only mapping?
    if (urlPattern.equals("/*"))
    {
      type = PATH;
      prefix = "";
      return true;
    }
    
    String pattern = urlPattern;
    // See if there is a wildcard
    int starIndex = pattern.indexOf('*');

    // Determine whether it is an extension or a path match
    if (starIndex < 0)
    {
      type = EXACT;
      // A trailing slash marks a directory and is dropped from the prefix. For example, "/docs/"
      // gives prefix "/docs".
      if (pattern.endsWith("/"))
      {
        isDirectory = true;
        if((contextPath != null && contextPath.length() > 0) || (pattern.length() > 1))
          pattern = pattern.substring( 0, pattern.length() - 1 );
      }
      prefix = pattern;
      suffix = "";
      return true;
    }
    else if (starIndex == 0)
    {
      // A leading star is an extension mapping with no prefix. For example, "*.jsp" gives suffix
      // ".jsp".
      type = EXTENSION;
      suffix = pattern.substring(starIndex + 1, pattern.length());
      return true;
    }
    else if (starIndex < (pattern.length() - 1))
    {
      // The pattern contains a * in the middle
      type = WILDCARD;
      prefix = pattern.substring(0, starIndex);
      suffix = pattern.substring(starIndex+1, pattern.length());
      return true;
    }
    else
    {
      // store the prefix and set to the path style match
      type = PATH;
      if (pattern.endsWith("/*"))
      {
        isDirectory = true;
        pattern = pattern.substring( 0, pattern.length() - 2 );
      }
      else if((contextPath != null && contextPath.length() > 0) || (pattern.length() > 1))
       pattern = pattern.substring( 0, pattern.length() - 1 );
      prefix = pattern;
      suffix = null;
      return true;
    }
  }


  /**
   * Compare two url map patterns for sorting
   */
  public int compareTo(Object o)
  {
    UrlMap other = (UrlMap)o;
    if(type == other.type)
    {
      // if both url are longer path matches, sort by length
      if(type == PATH)  
      {
        int length = urlPattern.length();
        int otherLength = other.urlPattern.length();
        if(length == otherLength) 
          return 0;
        // Among PATH patterns the longer one sorts first, so more specific prefixes are tried
        // first. Different types sort by ascending type constant, with EXACT first.
        return (length > otherLength) ? LESS_THAN : GREATER_THAN;
      }
      return EQUAL;  // types are the same 
    }
    return  (type > other.type) ? GREATER_THAN : LESS_THAN;  // entries of different types. Order based on type 
  }

  public String getURLPattern()
  {
    return urlPattern;
  }
  
  public int getType()
  {
    return type;
  }
  
  public String getPrefix()
  {
    return prefix;
  }
  
  public String getSuffix()
  {
    return suffix;
  }

  private void setURLPattern(String urlPattern)
  {
    if (urlPattern.startsWith("/*."))
      urlPattern = urlPattern.substring(1);
    else if (!(urlPattern.startsWith("/") || urlPattern.startsWith("*.")))
      urlPattern = "/".concat(urlPattern);

    this.urlPattern = urlPattern;
  }

  /**
   * Apply the first matching UrlMap from the passed array to the given path.
   * Return the index that matched if one does (negated for some directory
   * matches), NO_MATCH if one doesn't.
   * @param      originalPath  the requested path as received
   * @param      path          the requested path with trailing slashes removed
   * @param      endsWithSlash  true if the original path ended with a "/"
   * @param      servlet13CompliantPathInfo true if a directory path mapping should match its bare prefix
   * @param      urlMap      the array of patterns to match against
   */
  public static int findMatch( String originalPath,
                               String path,
                               boolean endsWithSlash,
                               boolean servlet13CompliantPathInfo,
                               UrlMap[] urlMap )
  {
    // The first matching entry wins, so array order decides between overlapping patterns.
    // Directory hits return -i, which for index 0 equals a plain hit.
    int count = urlMap.length;
    for ( int i=0; i<count; i++ )
    {
      UrlMap mapping = urlMap[i];

      // the match is determined in the following order
      if ((mapping.prefix == null || path.startsWith(mapping.prefix)))
      {
        if (mapping.type == EXACT)
        {
          // The prefix already starts the path, so equal length means an exact match on either the
          // stripped or the original path.
          if ((path.length() != mapping.prefix.length()) &&
              (originalPath.length() != mapping.prefix.length()))
          {
            continue;
          }
          else if (mapping.isDirectory)
          {
            if (!endsWithSlash)
              return -i;
          }
          else if (endsWithSlash) continue;
        }
        else
        if (mapping.suffix == null || path.endsWith(mapping.suffix))
        {
          if (mapping.type == PATH && mapping.isDirectory)
          {
            if (mapping.prefix.length() == originalPath.length())
            {
              if (!servlet13CompliantPathInfo)
              {
                return -i;
              }
            }
            else if (originalPath.charAt(mapping.prefix.length()) != '/')
            {
              continue;
            }
          }
        }
        else continue;
      }
      else continue;
      
      return i;
    }
    return NO_MATCH;
  }
}
