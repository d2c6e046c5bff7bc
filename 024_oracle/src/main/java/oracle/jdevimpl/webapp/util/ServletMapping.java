package oracle.jdevimpl.webapp.util;

import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;

// package-local
final class ServletMapping
  implements Cloneable, Comparable
{
  /**
   * Exact url-pattern, e.g. "/foo/bar".
   */
  public static final int EXACT = 0;
  
  /**
   * Path url-pattern, e.g. "/foo/*".
   */
  public static final int PATH = 1;

  /**
   * Extension url-pattern, e.g. "*.jsp".
   * @see  #getSuffix()
   */
  public static final int EXTENSION = 2;

  /**
   * Wildcard url-pattern with text both before and after the "*".
   */
  public static final int WILDCARD = 3;

  /**
   * Default url-pattern "/".
   */
  public static final int DEFAULT = 4;

  /**
   * Undefined mapping type.
   */
  public static final int UNDEFINED = 5;

  /**
   * Returned by {@link #findMatch(String, String, boolean, boolean, ServletMapping[])}
   * if no match was found.
   */
  public static final int NO_MATCH  = 0x80000000;

  /**
   * The type constants double as sort keys: compareTo puts the lower value first, so EXACT sorts
   * before PATH, then EXTENSION, WILDCARD and DEFAULT. Renumbering them changes that order.
   */
  private static final int LESS_THAN    = -1;
  private static final int EQUAL        = 0;
  private static final int GREATER_THAN = 1;

  /**
   * The name of the servlet for which this servlet mapping belongs to
   */
  private final String servletName;
  
  /**
   * The servletURLPattern of this servlet mapping
   */
  protected String urlPattern;

  /**
   * If this servletMapping instance relates to 
   * jsp-property-group implicit servlet mapping, this field hold
   * reference to the jsc-property-group associated with this mapping.
   * Otherwise it is set to null.
   */
  private final JspPropertyGroup m_JspPropertyGroup;
   
  /**
   * Set once by init. prefix stays null for EXTENSION and DEFAULT, and suffix is null for PATH and
   * DEFAULT; findMatch lets a null prefix or suffix match anything.
   */
  private int    type;
  private String prefix;
  private String suffix;
  private boolean  isDirectory;
  
  public ServletMapping(String serv_name, String url_pat, String cx_path, JspPropertyGroup jspPropertyGroup) 
  {
    if (serv_name == null)
      throw new IllegalArgumentException("Argument servletName cannot be null");
    if (url_pat == null)
      throw new IllegalArgumentException("Argument urlPattern cannot be null");

    this.servletName = serv_name;
    this.m_JspPropertyGroup = jspPropertyGroup;
    // The pattern must be normalized first, because init reads urlPattern.
    setURLPattern(url_pat);
    init(cx_path);
  }

  public Object clone()
  {
    // This is a shallow copy: the strings and the JspPropertyGroup are shared with the original.
    try
    {
      return super.clone();
    }
    catch ( CloneNotSupportedException cnse )
    {
      throw new InternalError();
    }
  }

  /**
   * Derives the mapping type, prefix and suffix from the url pattern.
   * @param contextPath the web context path, may be null
   * @return false for the default pattern "/", true otherwise
   */
  private boolean init(String contextPath)
  {
    boolean returnValue;

    String urlPat = urlPattern;

    if (urlPat.equals("/")) {
      type = DEFAULT;
      returnValue = false;
    }
    else if (urlPat.equals("/*")) {
      type = PATH;
      prefix = "";
      returnValue = true;
    }
    else {
      int starIndex = urlPat.indexOf('*');
      if (starIndex < 0) {
        type = EXACT;

        if (urlPat.endsWith("/")) {
          isDirectory = true;
          if ((contextPath != null && contextPath.length() > 0) ||
              urlPat.length() > 1)
            urlPat = urlPat.substring(0, urlPat.length() - 1);
        }
        prefix = urlPat;
        suffix = "";
        returnValue = true;
      }
      else if (starIndex == 0) {
        type = EXTENSION;
        suffix = urlPat.substring(starIndex + 1,
          urlPat.length());
        returnValue = true;
      }
      else if (starIndex < urlPat.length() - 1) {
        type = WILDCARD;
        prefix = urlPat.substring(0, starIndex);
        suffix = urlPat.substring(starIndex + 1,
          urlPat.length());
        returnValue = true;
      }
      else {
        type = PATH;
        if (urlPat.endsWith("/*")) {
          isDirectory = true;
          urlPat = urlPat.substring(0, urlPat.length() - 2);
        }
        else if ((contextPath != null && contextPath.length() > 0) ||
                 urlPat.length() > 1)
          urlPat = urlPat.substring(0, urlPat.length() - 1);
        prefix = urlPat;
        suffix = null;
        returnValue = true;
      }
    }
    return returnValue;
  }

  /**
   * Compares this servlet mapping with the given servlet mapping: by type,
   * longer path patterns first, and jsp-property-group mappings before others.
   */
  public int compareTo(Object o)
  {
    int responseValue = EQUAL;

    ServletMapping sm = (ServletMapping)o;

    if (this.type == sm.type) {
      if (this.type == PATH) {

        int thisPatLen = this.urlPattern.length();
        int smPatLen = sm.urlPattern .length(); 
        if (thisPatLen == smPatLen) {
          if (m_JspPropertyGroup != null && sm.m_JspPropertyGroup == null)
            responseValue = LESS_THAN;
          else if (sm.m_JspPropertyGroup != null && m_JspPropertyGroup == null) 
            responseValue = GREATER_THAN;
          else 
            responseValue = EQUAL;
        }
        else if(thisPatLen > smPatLen )
          responseValue = LESS_THAN;
        else
          responseValue = GREATER_THAN;
      }
      else {
        if (m_JspPropertyGroup != null && sm.m_JspPropertyGroup == null)
          responseValue = LESS_THAN;
        else if (sm.m_JspPropertyGroup != null && m_JspPropertyGroup == null) 
          responseValue = GREATER_THAN;
        else 
          responseValue = EQUAL;
      }
    }
    else if ( this.type > sm.type )
      responseValue = GREATER_THAN;
    else
      responseValue = LESS_THAN;


    return responseValue;

  }
  
  public String getServletName()
  {
    return servletName;
  }
  
  public String getURLPattern()
  {
    return this.urlPattern;
  }
  /** 
   * Returns true if this servletMapping instance relates to a
   * jsp-property-group implicit servlet mapping.
   */
  public boolean IsJspConfigImplicitServletMapping() 
  {
    return (m_JspPropertyGroup != null);
  }

  /** 
   *  If this servletMapping instance relates to 
   * jsp-property-group implicit servlet mapping, this method returns 
   * reference to the jsc-property-group. Otherwise null is returned.
   */
  public JspPropertyGroup getJspPropertyGroup() 
  {
    return m_JspPropertyGroup;
  }
  
  /**
   * The type of servlet mapping is path, extension, exact, 
   * wildcard and default
   */
  public int getType() {
    return type;
  }

  /**
   * If the type of mapping is path, this method returns path prefix used to 
   * match request string against this servlet mapping.
   * If the type of mapping is EXTENSION or DEFAULT, this method returns null
   */
  public String getPrefix()
  {
    return prefix;
  }
  
  /**
   * If the type of mapping is EXTENSION, this method returns path extension used to 
   * match request string against this servlet mapping.
   * If the type of mapping is PATH or DEFAULT, this method returns null
   */
  public String getSuffix()
  {
    return suffix;
  }
  
  /**
   * Sets the URLPattern of this servlet mapping to String urlPattern
   */
  private void setURLPattern(String urlPattern) 
  {       
    if (urlPattern.startsWith("/*."))
      urlPattern = urlPattern.substring(1);
    else if ( !urlPattern.startsWith("/") && !urlPattern.startsWith("*.") )
      urlPattern = "/" + urlPattern;    
      
    this.urlPattern = urlPattern;
  }
  
  /**
     * Given a request path and a ServletMapping[] array,
     * returns the index of the first servlet mapping that maps to that path.
     * A negated index is returned for backwards compatible matches.
     * If no matches are found, NO_MATCH is returned.
     */
  public static int findMatch( final String originalPath,
                               final String path,
                               final boolean endsWithSlash, 
                               final boolean servlet13CompliantPathInfo, 
                               final ServletMapping[] servletMappings )
  {
    // This returns the first hit in array order, not the most specific one. path is expected to be
    // originalPath without trailing slashes. For index 0, a negated match reads as 0, the same as
    // a preferred one.
    int servMappingMatch = NO_MATCH;
    
    final int numServletMappings = servletMappings.length;
    for ( int i = 0; i < numServletMappings; i++ )
    {
      final ServletMapping servletMapping = servletMappings[i];
      if ( servletMapping.prefix == null ||
        path.startsWith( servletMapping.prefix ) )
      {
        // An EXACT mapping matches only when the prefix equals the whole path, with or without its
        // trailing slashes.
        if ( servletMapping.type == EXACT )
        {
          // If it matches...
          if ( path.length() == servletMapping.prefix.length() ||
            originalPath.length() == servletMapping.prefix.length() )
          {
            // But if this is supposedly a directory (i.e. ends in a "/")...
            if ( servletMapping.isDirectory )
            {                                               
              // Except if the URI ends with "/", keep looking
              if ( !endsWithSlash ) 
              {
                // NOT preferred, backwards compatibilty!
                servMappingMatch = -i;
                break;
              }
            }
            else 
            {
            // For file mappings, if the path ends in / we aren't an exact
            // match. Keep Looking.
              if (endsWithSlash) {
                continue;
              }
            }
            servMappingMatch = i;
            break;
          }
        }
        else
        {
          // For non-exact matches, match any suffix
          if ( servletMapping.suffix == null ||
            path.endsWith( servletMapping.suffix ) )
          {
            if ( servletMapping.type == PATH &&
              servletMapping.isDirectory )
            {
              // For directory matches, the character right after
              // the prefix must be a "/" (if not, not a match)
              if ( servletMapping.prefix.length() == originalPath.length() )
              {
                if ( !servlet13CompliantPathInfo )
                {
                  // NOT preferred, backwards compatibilty!
                  servMappingMatch = -i;
                  break;
                }
              }
              else if (originalPath.charAt
                  (servletMapping.prefix.length()) != '/')
              {
                continue;
              }
            }
            servMappingMatch = i;
            break;
          }
        }
      }
    } 
    return servMappingMatch;
  }

  /** toString for debugging **/
  public String toString()
  {
    if ( type == UNDEFINED )
    {
      return urlPattern + " --> " + servletName;
    }
    else
    {
      String typeStr = null;
      switch ( type )
      {
        case EXACT     :    typeStr = "Exact: ";      break;
        case PATH      :    typeStr = "Path: ";      break;
        case EXTENSION :    typeStr = "Extension: ";   break;
        case WILDCARD  :    typeStr = "Wildcard: ";   break;
        case DEFAULT   :    typeStr = "Default: ";      break;
      }
      return typeStr + urlPattern + " --> " + servletName;
    }
  }  
}
