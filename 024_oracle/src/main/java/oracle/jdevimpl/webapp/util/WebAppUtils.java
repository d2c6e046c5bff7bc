package oracle.jdevimpl.webapp.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFilter;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.JspConfig;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Utility class that provides methods for common WebApp operations.
 */
public final class WebAppUtils
{
  /** Constant used to indicate that the WebApp version is unknown. */
  public static final int WEB_APP_VERSION_UNKNOWN  = -1;
  /** Constant used to indicate that the WebApp version is 2.2. */
  public static final int WEB_APP_VERSION_TWO_DOT_TWO    = 514;
  /** Constant used to indicate that the WebApp version is 2.3. */
  public static final int WEB_APP_VERSION_TWO_DOT_THREE  = 515;
  /** Constant used to indicate that the WebApp version is 2.4. */
  public static final int WEB_APP_VERSION_TWO_DOT_FOUR  = 516;

  /**
   * Returns the WebApp version number (2.2, 2.3, or 2.4) of the input J2EE/Web
   * project.
   * @param project the project to check
   * @return the WebApp version of the project or WEB_APP_VERSION_UNKNOWN if the
   * project does not have Web content or is not a J2EE project
   */
  public static int getWebAppVersion(Project project)
  {
    return oracle.jdeveloper.webapp.utils.WebAppUtils.getWebAppVersion(project);  
  }
  
  /**
   * Finds all nodes of the specified type in the J2eeSettings.WEB_CONTENT_SET_KEY 
   * content set of the project and returns a collection of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param fileType the type of node. Typically this may be FileNode.class.
   * @see #findNodes(Project, Class)
   * @return an Iterator containing URLs which point to the nodes 
   *          of matching type in the Web content.
   */
  public static Iterator findNodeURLs( Project project, Class fileType )
  {
    return findNodeURLs( project, new Class[]{fileType} );
  }

  /**
   * Finds all nodes of the specified types in the J2eeSettings.WEB_CONTENT_SET_KEY 
   * content set of the project and returns a collection of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param fileTypes the types of nodes. Typically these may be
   * DocumentNode.class and ResourceNode.class.
   * @see #findNodes(Project, Class[])
   * @return an Iterator containing URLs which point to the nodes 
   *          of matching type in the Web content.
   */
  public static Iterator findNodeURLs( Project project, Class[] fileTypes )
  {
    return findNodeURLs( project, null, fileTypes );
  }
  
  /**
   * Finds all nodes of the specified type in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set  and returns a collection 
   * of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileType the type of node. Typically this may be FileNode.class.
   * @see #findNodeURLs(Project, String, Class[])
   * @see #findNodes(Project, String, Class)
   * @return an Iterator containing URLs which point to the nodes 
   *          of matching type in the Web content.
   */
  public static Iterator findNodeURLs( final Project project,
                                       final String relativePath,
                                       final Class fileType )
  {
    return findNodeURLs( project, relativePath, new Class[]{fileType} );
  };
  
  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns a collection 
   * of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the type of node. Typically this may be
   * DocumentNode.class and ResourceNode.class.
   * @see #findNodes(Project, String, Class[])
   * @see #findNodeURLs(Project, Class[])
   * @return an Iterator containing URLs which point to the nodes of matching 
   * type in the Web content of the project. The collection
   * is empty if the project has no Web content.
   */
  public static Iterator findNodeURLs( final Project project,
                                       final String relativePath, 
                                       final Class[] fileTypes )
  {
    return findNodeURLs( project,
                         relativePath, fileTypes, null);
  };

  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns a collection 
   * of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the type of node. Typically this may be
   * DocumentNode.class and ResourceNode.class.
   * @param baseFilter the filter used for screening in addition to the type
   * check.
   * @see #findNodes(Project, String, Class[], URLFilter)
   * @see #findNodeURLs(Project, Class[])
   * @see #findNodeURLs(Project, String, Class[], URLFilter, boolean)
   * @return an Iterator containing URLs which point to the nodes of matching 
   * type in the Web content of the project. The collection
   * is empty if the project has no Web content.
   */
  public static Iterator findNodeURLs( final Project project,
                                       final String relativePath, 
                                       final Class[] fileTypes,
                                       final URLFilter baseFilter )
  {
    // intersect defaults to true, so a non-null baseFilter must accept a URL in addition to the
    // type check.
    return findNodeURLs( project,
                         relativePath, 
                         fileTypes,
                         baseFilter, true );
  };

  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns a collection 
   * of URLs for the nodes.
   * 
   * @param project The project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the type of node. Typically this may be
   * DocumentNode.class and ResourceNode.class.
   * @param baseFilter the filter used for screening in addition to the type
   * check. If null, the fileTypes filter is the sole acceptance criterion; 
   * otherwise, acceptance to the combination of the two filters is required if 
   * intersect is true, or to either of them is sufficient if false.
   * @param intersect combination mode. 
   * @see #findNodes(Project, String, Class[], URLFilter, boolean)
   * @see #findNodeURLs(Project, Class[])
   * @return an Iterator containing URLs which point to the nodes of matching 
   * type in the Web content. If the project has no Web content, the collection is 
   * empty.
   */
  public static Iterator findNodeURLs( final Project project, 
                                       final String relativePath,
                                       final Class[] fileTypes,
                                       final URLFilter baseFilter,
                                       final boolean intersect )
  {
    // Without a web content set there is nothing to search. The caller gets an empty iterator,
    // never null.
    ContentSet webContentSet = null;
    if ((webContentSet = 
      ProjectContent.getInstance(project).getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY)) == null)
    {
      return Collections.EMPTY_LIST.iterator();
    }
    
    // A new filter is built for each call; FilyTypeURLFilter decides how fileTypes and baseFilter
    // combine.
    URLFilter classURLFilter = new FilyTypeURLFilter( fileTypes, 
                                                      baseFilter, intersect );

    return webContentSet.urlIterator( relativePath, 
                                      null, 
                                      classURLFilter );
  }

  /**
   * Finds all nodes of the specified type in the J2eeSettings.WEB_CONTENT_SET_KEY
   * content set of the project and returns an iterator (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param fileType the type of node. Typically this may be FileNode.class.
   * @return an Iterator containing nodes if matching type in the Web content of 
   * the project.
   */
  public static Iterator findNodes( Project project, Class fileType )
  {
    return findNodes( project, new Class[]{fileType} );
  }

  /**
   * Finds all nodes of the specified types in the J2eeSettings.WEB_CONTENT_SET_KEY
   * content set of the project and returns an iterator (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param fileTypes the types of nodes. Typically these may be
   * DocumentNode.class and ResourceNode.class.
   * @return an Iterator containing nodes of matching types in the Web 
   * content of the project.
   */
  public static Iterator findNodes( Project project, Class[] fileTypes )
  {
    return findNodes( project,
                      null, fileTypes );
  }

  /**
   * Finds all nodes of the specified type in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set  and returns an iterator 
   * (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileType the type of node. Typically this may be FileNode.class.
   * @return an Iterator containing nodes if matching type in the Web content of 
   * the project.
   */
  public static Iterator findNodes( final Project project,
                                       final String relativePath,
                                       final Class fileType )
  {
    return findNodes( project, relativePath, new Class[]{fileType} );
  };
  
  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns an iterator 
   * (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the types of node. Typically this may be
   * DocumentNode.class and ResourceNode.class.
   * @return an Iterator containing nodes of matching types in the Web content
   * of the project.
   */
  public static Iterator findNodes( final Project project,
                                    final String relativePath, 
                                    final Class[] fileTypes )
  {
    return findNodes( project,
                      relativePath, fileTypes, null);
  };

  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns an iterator 
   * (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the types of node. Typically these may be
   * DocumentNode.class and ResourceNode.class.
   * @param baseFilter the filter used for screening in addition to the type
   * check.
   * @return an Iterator containing nodes of matching types in the Web content
   * of the project.
   * @see #findNodes(Project, String, Class[], URLFilter, boolean)
   */
  public static Iterator findNodes( final Project project,
                                    final String relativePath, 
                                    final Class[] fileTypes,
                                    final URLFilter baseFilter )
  {
    // intersect defaults to true, so a non-null baseFilter must accept a node's URL in addition to
    // the type check.
    return findNodes( project,
                      relativePath, 
                      fileTypes,
                      baseFilter, true );
  };

  /**
   * Finds all nodes of the specified types in the project's 
   * J2eeSettings.WEB_CONTENT_SET_KEY content set and returns an iterator 
   * (of Node objects).
   * 
   * @param project The J2EE project to check.
   * @param relativePath the path within the content set, may be null
   * @param fileTypes the types of node. Typically these may be
   * DocumentNode.class and ResourceNode.class.
   * @param baseFilter the filter used for screening in addition to the type
   * check. If null, the fileTypes filter is the sole acceptance criterion; 
   * otherwise, acceptance to the combination of the two filters is required if 
   * intersect is true, or to either of them is sufficient if false.
   * @param intersect combination mode. 
   * @return an Iterator containing nodes of matching types in the Web content
   * of the project.
   * @see #findNodeURLs(Project, String, Class[], URLFilter, boolean)
   */
  public static Iterator findNodes( final Project project,
                                    final String relativePath, 
                                    final Class[] fileTypes,
                                    final URLFilter baseFilter,
                                    final boolean intersect )
  {
    ContentSet webContentSet = null;
    if ((webContentSet = 
      ProjectContent.getInstance(project).getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY)) == null)
    {
      // Without a web content set, an empty iterator is returned instead of null.
      return Collections.EMPTY_LIST.iterator();
    }
    
    URLFilter classURLFilter = new FilyTypeURLFilter( fileTypes, 
                                                      baseFilter, intersect );

    return webContentSet.nodeIterator( relativePath, 
                                       null, 
                                       classURLFilter );
  };


  /**
   * Finds jsp-property-group that applies to resource specified by requestPage
   * 
   * If no such resource was found, null is returned
   */
  public static JspPropertyGroup getJspPropertyGroup( final String requestPage,
                                                      final String webContextName,
                                                      final WebAppNode webAppNode 
                                                    )
     throws IOException
  {
    return getJspPropertyGroup( requestPage, webContextName, webAppNode.getWebApp() ); 
  }
  
  /**
   * Finds jsp-property-group that applies to resource specified by requestPage
   * 
   * If no such resource was found, null is returned
   */
  public static JspPropertyGroup getJspPropertyGroup( final String requestPage,
                                                      final String webContextName,                                                      
                                                      final WebApp webApp
                                                    )
  {
    List jspPropGroups = getJspPropertyGroups( requestPage, webContextName, webApp, false );
    // Only the first matching group, in jsp-config declaration order. The result is null, not an
    // empty list, when no group applies.
    return jspPropGroups.isEmpty() ? null : (JspPropertyGroup)jspPropGroups.get( 0 );
  }
  
  /**
   * Finds all jsp-property-groups that apply to resource specified by requestPage
   * 
   * If no jsp-property-group was found, empty list is returned
   */
  public static List getJspPropertyGroups( final String requestPage,
                                                      final String webContextName,
                                                      final WebAppNode webAppNode 
                                                    )
     throws IOException
  {
    return getJspPropertyGroups( requestPage, webContextName, webAppNode.getWebApp() ); 
  }

  /**
   * Finds all jsp-property-groups that apply to resource specified by requestPage
   * 
   * If no jsp-property-group was found, empty list is returned
   */
  public static List getJspPropertyGroups( final String requestPage,
                                                      final String webContextName,                                                      
                                                      final WebApp webApp
                                                    )
  {
    // Passing true collects every matching group, not just the first.
    return getJspPropertyGroups( requestPage, webContextName, webApp, true );  
  }
  
  
  /**
   * Finds servlet name that matches request page located in same directory
   * as web.xml and has specified context name
   */
  public static String findServlet( final WebApp webApp,
                                    final String webContextName,
                                    final String requestPage
                                  )
  {
    // requestPage must be non-empty, since charAt(slen-1) fails on "". All trailing slashes go
    // from path while origPath keeps them: "/a//" gives path "/a" with endsWithSlash true, and "/"
    // gives path "".
    String path = requestPage;

    String origPath = path;
    boolean endsWithSlash = false;
    
    int slen = path.length();
    while (path.charAt(slen-1) == '/') {
       // Note that we don't change the slash-ness of the servlet's
       // path to match the app's context for Servlet 1.3 compliance.
       path = path.substring(0, slen-1);
       endsWithSlash = true;
       slen--;
       if (slen == 0)
            break;
    }

    // Path-prefix mapping semantic required by S1.3-compliance.
    boolean USE_CTS_PATH_INFO = true;
    boolean servlet13CompliantPathInfo = USE_CTS_PATH_INFO;

    ServletMapping[]  appServletMappings = getWebAppServletMappings(webApp, webContextName );
    
    // Integer.MIN_VALUE equals ServletMapping.NO_MATCH, and the no-match checks below depend on
    // that.
    int servMappingMatch = Integer.MIN_VALUE;

    // Explicit servlet-mappings win. jsp-property-group mappings are searched only when none of
    // them matches, and within each list the first match in declaration order is taken.
    if (appServletMappings.length > 0)
    {
      // Always compare against the original of this string as well as
      // the path without trailing '/'.
      servMappingMatch = ServletMapping.findMatch( origPath,              // stock path
        path,             // possibly transformed path
        endsWithSlash,
        servlet13CompliantPathInfo,
        appServletMappings );          

    }

    if (servMappingMatch == Integer.MIN_VALUE)
    {
      ServletMapping[]  sysServletMappings = getServletMappings( webApp, webContextName );

      if (sysServletMappings.length > 0)
      {
        // We first look for a match in the app servlet mappings,
        // then if that fails, look for a match in the jsp-property-group
        // servlet mappings.
        servMappingMatch =  ServletMapping.findMatch( origPath, 
          path, 
          endsWithSlash,
          servlet13CompliantPathInfo,
          sysServletMappings );
      } 
      
      if ( servMappingMatch == Integer.MIN_VALUE )
      {
        return null;
      }
      else
      {
        // Every jsp-property-group mapping carries JSP_SERVLET_NAME, so a match here always yields
        // that name.
        return sysServletMappings[servMappingMatch].getServletName();
      }
    }                  
    
    return appServletMappings[servMappingMatch].getServletName();
  }
  
  /**
   * Servlet name given to the implicit mappings built from jsp-property-group url-patterns.
   */
  private static final String JSP_SERVLET_NAME = "JSP_SERVLET";
  
  private static ServletMapping[] getServletMappings( final WebApp webApp,
                                                      final String webContextName
                                                    )
  {

    // Builds one mapping per url-pattern per group, in declaration order, each holding its group.
    // A group with two patterns yields two entries for the same group. The array is empty when
    // there is no jsp-config.
    ArrayList servletMappings = new ArrayList();

    JspConfig jspConfig = webApp.getJspConfig();
    
    if ( jspConfig != null )
    {
      ElementList jspPropGroups = jspConfig.getJspPropertyGroups();
      int numJSPPropertyGroups = jspPropGroups.size();
      for (int jspPropertyGroupIndex = 0 ; jspPropertyGroupIndex < numJSPPropertyGroups; jspPropertyGroupIndex ++ )
      {
        JspPropertyGroup jspPropGroup = (JspPropertyGroup)jspPropGroups.get( jspPropertyGroupIndex );
        ElementList urlPatterns = jspPropGroup.getUrlPatterns();
        int numURLPatterns = urlPatterns.size();
        for (int urlPatternIndex = 0 ; urlPatternIndex < numURLPatterns ; urlPatternIndex ++ )
        {
          String urlPattern = (String)urlPatterns.get( urlPatternIndex );
          ServletMapping servletMapping = new ServletMapping( JSP_SERVLET_NAME, urlPattern, webContextName, jspPropGroup );
          servletMappings.add( servletMapping );  
        }
      }
    }
    
    return (ServletMapping[]) servletMappings.toArray( new ServletMapping[servletMappings.size()] );
  }
  
  private static ServletMapping[] getWebAppServletMappings( final WebApp webApp,
                                                            final String webContextName )
  {
    // The context path is passed on so init can decide whether to trim a trailing slash or '*'.
    // The ServletMapping constructor throws IllegalArgumentException for an entry without a
    // servlet name or url pattern.
    ArrayList servletMappings = new ArrayList();

    Iterator servletsMapppingsIter = webApp.getServletMappings().iterator();
    while( servletsMapppingsIter.hasNext() )
    {
      oracle.jdeveloper.xml.j2ee.war.ServletMapping webAppServletMapping = 
          (oracle.jdeveloper.xml.j2ee.war.ServletMapping)servletsMapppingsIter.next();
      String servletName = webAppServletMapping.getServletName();
      String urlPattern = webAppServletMapping.getUrlPattern();

      ServletMapping servletMapping = new ServletMapping( servletName, urlPattern, webContextName, null );      

      servletMappings.add( servletMapping );         
        
    }

    return (ServletMapping[]) servletMappings.toArray( new ServletMapping[servletMappings.size()] );    
  }
 
  public static String getUrlPattern( WebApp webApp, String servletName )
  {
    // Returns the raw pattern of the servlet's first mapping, not normalized as ServletMapping
    // does. Returns null when the servlet has no mapping.
    Iterator servletsMapppingsIter = webApp.getServletMappings().iterator();
    while( servletsMapppingsIter.hasNext() )
    {
        oracle.jdeveloper.xml.j2ee.war.ServletMapping servletMapping = 
            (oracle.jdeveloper.xml.j2ee.war.ServletMapping)servletsMapppingsIter.next();
        String mappedServlet = servletMapping.getServletName();
        
        if( mappedServlet.equals(servletName) )
        {
          return servletMapping.getUrlPattern();
        }
    }
    
    return null;    
  }

  /**
   * Finds the jsp-property-groups that apply to resource specified by requestPage;
   * only the first one unless allGroupsNeeded is true.
   */
  private static List getJspPropertyGroups( final String requestPage,
                                     final String webContextName,
                                     final WebApp webApp ,
                                     boolean allGroupsNeeded)
  {
    // Paths are handled as in findServlet, with the same non-empty requirement on requestPage.
    // Only jsp-property-group mappings are searched, so explicit servlet-mappings never hide a
    // group here.
    String path = requestPage;

    List matchedJspPropertyGroups = new ArrayList();
    
    String origPath = path;
    boolean endsWithSlash = false;
    
    int slen = path.length();
    while (path.charAt(slen-1) == '/') {
       // Note that we don't change the slash-ness of the servlet's
       // path to match the app's context for Servlet 1.3 compliance.
       path = path.substring(0, slen-1);
       endsWithSlash = true;
       slen--;
       if (slen == 0)
            break;
    }
    
    // Path-prefix mapping semantic required by S1.3-compliance.
    boolean USE_CTS_PATH_INFO = true;
    boolean servlet13CompliantPathInfo = USE_CTS_PATH_INFO;

    ServletMapping[]  servletMappings = getServletMappings( webApp, webContextName );
    
    int servMappingMatch = Integer.MIN_VALUE;

    if (servletMappings.length > 0)
    {
      servMappingMatch = ServletMapping.findMatch( origPath,              // stock path
        path,             // possibly transformed path
        endsWithSlash,
        servlet13CompliantPathInfo,
        servletMappings );
        
      // Each pass drops the mappings up to and including the last hit, so each mapping is tested
      // once. The loop ends when nothing further matches or the array is empty. Groups come out in
      // declaration order, and a group matched through several of its patterns appears once per
      // pattern.
      while( servMappingMatch != Integer.MIN_VALUE )
      {            
        ServletMapping servletMapping = servletMappings[servMappingMatch]; 
        
        if ( servletMapping.IsJspConfigImplicitServletMapping() )
        {
          matchedJspPropertyGroups.add(servletMapping.getJspPropertyGroup());   
          // we have found a match; continue only if all matches are needed
          if ( !allGroupsNeeded )
            return matchedJspPropertyGroups;
        }
        // update servletMappings, so that only that servletMappings are used in next iteration that has not been used yet
          ServletMapping[] smaltered = new ServletMapping[ servletMappings.length - (servMappingMatch + 1) ];
          System.arraycopy( servletMappings, servMappingMatch + 1, smaltered, 0, smaltered.length );
          servletMappings = smaltered;
      
          servMappingMatch = ServletMapping.findMatch( origPath,              // stock path
          path,             // possibly transformed path
          endsWithSlash,
          servlet13CompliantPathInfo,
          servletMappings );
      } 

    }
    return matchedJspPropertyGroups; 
    
  } 

  /**
   * Static methods only; never instantiated.
   */
  private WebAppUtils()
  {
    
  }
    
  /**
   * With intersect true, a URL must pass baseFilter (if any) and match one of fileTypes (if any
   * are given). With intersect false, a type match accepts the URL outright and otherwise
   * baseFilter decides. A null or empty fileTypes imposes no type condition.
   */
  private static class FilyTypeURLFilter implements URLFilter
  {
    FilyTypeURLFilter( Class[] fileTypes, 
      URLFilter baseFilter, boolean intersect )
    {
      m_FileTypes = fileTypes;
      m_BaseFilter = baseFilter;
      m_Intersect = intersect;
    }

    public boolean accept(java.net.URL url)
    {
      // baseFilter runs first, so a rejection returns before any node lookup.
      if ( m_Intersect && m_BaseFilter != null) {
        if ( !m_BaseFilter.accept(url) )
        {
          return false;
        }
      }
      
      if ( m_FileTypes != null &&
           m_FileTypes.length > 0 ) {
        // see if it matches the filetype(s)
        try
        {
          // A null node, or an IllegalAccessException or InstantiationException from the lookup,
          // counts as no type match.
          Node node = NodeFactory.findOrCreate(url);

          if ( node != null )
          {
            Class nodeClass = node.getClass();

            for ( int i = 0 ; i < m_FileTypes.length ; i++ )
            {
              // isAssignableFrom also accepts subclasses of a listed type.
              if ( m_FileTypes[i].isAssignableFrom( nodeClass) )
                return true;
            }
          }
        }
        catch (IllegalAccessException accExc ) {} 
        catch ( InstantiationException insExc ) {} 
        
        if ( m_Intersect || m_BaseFilter == null ) { 
          return false;
        }
      } 
      
      if ( !m_Intersect && m_BaseFilter != null ) {
        return m_BaseFilter.accept(url);
      }
      
      return true;
    }

    /**
     * This is identity equality, which stays consistent with the inherited hashCode.
     */
    public boolean equals( Object other)
    {
      return other == this;
    }
    
    public String toString()
    {
      return "";
    }
    
    private final Class[] m_FileTypes;
    private final URLFilter m_BaseFilter;
    private final boolean m_Intersect;
  }
  
}
