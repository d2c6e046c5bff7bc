package oracle.jdevimpl.webapp.design.support.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeThread;
import oracle.jdevimpl.webapp.design.util.IteratorEnumerator;

/**
 * The DesignTimeFilterInfo is used to encapsulate the Filter info. This allows
 * Filters to be instantiated and executed in isolation of the web.xml.
 */
public class DesignTimeFilterInfo
{
  private DesignTimeThread _webAppThread;
  private String           _filterName;
  private String           _filterClassName;
  private Map              _filterInitParams;
  private Class            _filterClass;
  private Filter           _filter;
  private ArrayList        _servlets;
  private Map              _filterMaps;
  private int              _appliesTo; // combination of the REQUEST, FORWARD, INCLUDE, ERROR flags

  boolean _loaded;
  boolean _initialized;

  // filter usage flags
  public final static int REQUEST_FILTER = 1;
  public final static int FORWARD_FILTER = 2;
  public final static int INCLUDE_FILTER = 4;
  public final static int ERROR_FILTER   = 8;

  /**
   * returns an integer based on the string passed.
   */
  public static int type(String type)
  {
    // Matching ignores case. Any other value, including null, yields 0, which adds no flag when
    // OR-ed in.
    if ("request".equalsIgnoreCase(type))
      return REQUEST_FILTER;
    else if ("forward".equalsIgnoreCase(type))
      return FORWARD_FILTER;
    else if ("include".equalsIgnoreCase(type))
      return INCLUDE_FILTER;
    else if ("error".equalsIgnoreCase(type))
      return ERROR_FILTER;
    else
      return 0;
  }

  /**
   * Constructor for the DesignTimeFilterInfo
   *
   * @param webappThread
   *                the thread that this instance is created in.
   * @param filterName
   *                name of the filter. A filter class name can be passed in
   *                place of the filter name if the filter name can't be derived.
   * @param filterClassName
   *                name of the filter class.
   */
  DesignTimeFilterInfo(DesignTimeThread webappThread, String filterName,
                       String filterClassName)
  {
    // A null name falls back to the class name. Both values must then pass ModelUtil.hasLength or
    // construction throws.
    if (filterName == null)
      filterName = filterClassName;
    if (!ModelUtil.hasLength(filterName))
      throw new IllegalArgumentException("No filter name for " + filterName);
    if (!ModelUtil.hasLength(filterClassName))
      throw new IllegalArgumentException("No filter class name");
    _webAppThread = webappThread;
    _filterClassName = filterClassName;
    _filterName = filterName;

    _loaded = false;
    _initialized = false;
  }

  /**
   * Adds a servlet name to this filter info. This is the name of the servlet
   * that this filter applies to.
   *
   * @param servletName
   *                name of the servlet.
   */
  public void addServlet(String servletName)
  {
    if (_servlets == null)
    {
      _servlets = new ArrayList();
    }
    // A duplicate name is ignored, so getServlets returns each name once in the order first added.
    if (!_servlets.contains(servletName))
      _servlets.add(servletName);
  }

  /**
   * Adds a path to be associated with this filter
   *
   * @param pathSpec
   *               the path specified to be mapped to the filter name
   */
  public void addPathSpec(String pathSpec)
  {
    if (_filterMaps == null)
    {
      _filterMaps = new HashMap();
    }
    if (_filterMaps.get(pathSpec) == null)
    {
      // Each distinct pattern keeps one UrlMap, and a repeated pattern keeps the first. The map is
      // built with the context path current when the pattern is added.
      _filterMaps.put(pathSpec, new UrlMap(pathSpec, _webAppThread
          .getContextPath()));
    }
  }

  /**
   * Bitwise ORs the int that is passed in with the current defined usage flag
   * for filters. This flag is later used to compare if the filter matches a 
   * certain usage type.
   *
   * @param type
   *               usage type
   */
  public void addAppliesTo(int type)
  {
    // The flags are distinct powers of two, so OR-ing accumulates them. Adding FORWARD_FILTER and
    // then INCLUDE_FILTER gives 6. Adding 0 leaves the value unchanged.
    _appliesTo = _appliesTo | type;
  }

  /**
   * Adds usage type based on the string passed in.  If the string is not one
   * if the usage types, it is not added
   *
   * @param type
   *               the String representing the usage type
   */
  public void addAppliesTo(String type)
  {
    addAppliesTo(type(type));
  }

  /**
   * return true if this filter is mapped to a path.  Return false if only to 
   * a short name 
   *
   * @return    true/false if mapped to path
   */
  public boolean isMappedToPath()
  {
    // This becomes true after the first addPathSpec call and never reverts.
    return _filterMaps != null;
  }

  /**
   * return true if this filter applies to a certain usage type
   * 
   * @param type
   *               usage type
   * @return    true/false if it applies to the usage type
   */
  public boolean appliesTo(int type)
  {
    // A zero _appliesTo means no dispatcher type was declared, and the filter then applies to
    // plain requests only. For example, 0 matches REQUEST_FILTER (1) but not FORWARD_FILTER (2).
    return ((_appliesTo & type) != 0) || (_appliesTo == 0 && type == REQUEST_FILTER);
  }

  /**
   * return true if this filter applies to a path and usage type
   * 
   * @param path
   *               the path that was requested
   * @param type
   *               usage type
   * @return    true/false if it applies to the usage type and path
   */
  public boolean appliesTo(String path, int type)
  {
    // Trailing slashes are stripped, and endsWithSlash records that one was present. For example,
    // "/a//" becomes "/a" with endsWithSlash true.
    boolean endsWithSlash = false;
    String originalPath = path;

    // Normalize the requested path
    do
    {
      if (path.charAt(path.length() - 1) != '/')
        break;
      path = path.substring(0, path.length() - 1);
      endsWithSlash = true;
    } while (path.length() != 0);
    // A path made only of slashes strips to empty and never applies.
    if (path.length() == 0)
      return false;

    int s = _filterMaps == null ? 0 : _filterMaps.size();

    // This uses the same dispatcher test as appliesTo(int) and also needs a matching path spec. A
    // filter mapped only to servlet names never matches here. The unstripped path is passed along
    // because exact directory mappings compare against it.
    return (((_appliesTo & type) != 0) || (_appliesTo == 0 && type == REQUEST_FILTER)) 
                  && (_filterMaps != null)
                  && (UrlMap.findMatch(originalPath, path, endsWithSlash, true,
                                  ((UrlMap[])_filterMaps.values().toArray(new UrlMap[s]))) != UrlMap.NO_MATCH);
  }

  /**
   * Returns the filter name associated with this filter info.
   *
   * @return the filter name
   */
  public String getFilterName()
  {
    return _filterName;
  }

  /**
   * Returns the filter class name associated with this filter info.
   *
   * @return the filter class name
   */
  public String getFilterClassName()
  {
    return _filterClassName;
  }

  /**
   * Returns the DesignTimeThread that was passed in at construction.
   *
   * @return the DesignTimeThread
   */
  public DesignTimeThread getWebAppThread()
  {
    return _webAppThread;
  }

  /**
   * Set the filter initialization parameter's name and value pair. 
   *
   * @param name
   *               name of the initialization parameter
   * @param value
   *               value of the initialization paramter
   */
  public void setInitParameter(String name, String value)
  {
    if (_filterInitParams == null)
      _filterInitParams = new HashMap(3);
    _filterInitParams.put(name, value);
  }

  /**
   * Returns the initialization parameter value given the name of the 
   * parameter. 
   *
   * @param param
   *               name of the initialization parameter
   * @return value of the initialization paramter
   */
  public String getInitParameter(String param)
  {
    return _filterInitParams == null ? null : ((String) _filterInitParams.get(param));
  }

  /**
   * Returns the map of initialization parameters for this filter.
   *
   * @return the Map of initialization parameters for this filter
   */
  public Map getInitParameters()
  {
    return _filterInitParams;
  }

  /**
   * Returns the Enumeration over parameter names for this filter.
   *
   * @return the Enumeration over parameter names for this filter
   */
  public Enumeration getInitParameterNames()
  {
    if (_filterInitParams == null)
    {
      return Collections.enumeration(Collections.EMPTY_LIST);
    }
    return new IteratorEnumerator(_filterInitParams.keySet().iterator());
  }

  /**
   * Loads a filter associated to the Fiter info.
   *
   * @exception java.lang.Exception
   *                    if the filter class cannot be loaded or instantiated
   */
  public void loadFilter() throws Exception
  {
    loadFilterClass();
    _filter = (Filter) _newInstance();
    // newInstance either returns an object or throws, so reaching here means the filter was
    // created.
    _loaded = _filter != null;
  }

  private void loadFilterClass() throws Exception
  {
    // The class is resolved through the web application's class loader. The check below uses
    // javax.servlet.Filter as loaded by this class's loader, so the filter must see that same
    // interface Class or loading fails.
    _filterClass = _webAppThread.getClassLoader().loadClass(_filterClassName);
    // The interface Class is cached in a static field and shared by all instances after the first
    // lookup.
    Class filterType = filterInterface;
    if (filterType == null)
    {
      filterType = classForName("javax.servlet.Filter");
      filterInterface = filterType;
    }
    if (!filterType.isAssignableFrom(_filterClass))
      throw new IllegalStateException("Filter " + _filterClass + " is not a javax.servlet.Filter");
  }

  private Object _newInstance() throws InstantiationException,
                                       IllegalAccessException
  {
    if (_filterClass == null)
      throw new InstantiationException("Cannot instantiate class : " + _filterClassName);
    return _filterClass.newInstance();
  }

  /**
   * Initializes the Filter using the Filter Config created from this instance
   * of filter info.
   */
  public synchronized void init()
  {
    try
    {
      // The filter's init runs at most once until destroy resets the flag. Nothing happens when no
      // instance exists.
      if (!_initialized && (_filter != null))
      {
        ClassLoader currentClassLoader = Thread.currentThread()
                    .getContextClassLoader();
        try
        {
          // The context class loader is switched to the web application's loader only while the
          // filter initializes. It is only swapped when it differs, and the finally block restores
          // it even if init throws.
          if (_webAppThread.getClassLoader() != currentClassLoader)
            Thread.currentThread().setContextClassLoader(
                       _webAppThread.getClassLoader());
          _filter.init(new DesignTimeFilterConfig());
          _initialized = true;
        }
        finally
        {
          if (_webAppThread.getClassLoader() != currentClassLoader)
            Thread.currentThread().setContextClassLoader(currentClassLoader);
        }
      }
    }
    catch (Throwable t)
    {
      // Any Throwable from the filter's init leaves this info uninitialized with no instance, and
      // nothing reaches the caller. A later getFilter call creates a fresh instance.
      _initialized = false;
      _filter = null;

      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      t.printStackTrace(new PrintWriter(stream, true));
      String msg = stream.toString();

      String message = "Filter Initialization Failed : " + _filterName + "\n" + msg;
    }
  }

  /**
   * Destroys the Filter associated with this Filter Info and Filter Config.
   */
  public synchronized void destroy()
  {
    // The filter's destroy is called for any existing instance, whether or not init succeeded.
    if (_filter != null)
      _filter.destroy();
    _filter = null;
    // With the class cleared, doFilter throws UnavailableException until loadFilter runs again.
    _filterClass = null;

    _loaded = false;
    _initialized = false;
  }

  /**
   * Returns the ServletContext associated with the DesignTimeThread that was
   * passed in at construction.
   *
   * @return the ServletContext associated with the DesignTimeThread
   */
  public ServletContext getServletContext()
  {
    return _webAppThread.getContext().getServletContext();
  }


  /**
   * Returns the javax.servlet.Filter associated with this filter info.
   *
   * @return the filter associated with this filter info
   */
  public synchronized Filter getFilter()
  {
    try
    {
      // The instance is loaded lazily. Any load failure yields null rather than an exception.
      if (_filter == null)
      {
        loadFilter();
      }
      return _filter;
    }
    catch (Exception e)
    {
      _filter = null;
      return _filter;
    }
  }

  /**
   * Returns an Array of path strings that are mapped to this filter 
   *
   * @return the Array of path strings associated with this filter info
   */
  public String[] getPaths()
  {
    if (_filterMaps == null) 
    {
      // The result is null rather than an empty array when no path spec was added.
      return null;
    }
    int s = _filterMaps.size();
    return (String[])_filterMaps.keySet().toArray(new String[s]);
  }

  /**
   * Returns an Array of servlet names that this filter applies to. 
   *
   * @return the Array of servlet names associated with this filter info
   */
  public String[] getServlets()
  {
    if (_servlets == null) 
    {
      // The result is null rather than an empty array when no servlet name was added.
      return null;
    }

    int s = _servlets.size();
    return (String[])_servlets.toArray(new String[s]);
  }

  /**
   * execute this filter 
   *
   * @param    filterChain    the FilterChain object
   * @param    request        the ServletRequest object
   * @param    response       the ServletResponse object
   * @exception javax.serlvet.ServletException whenever filter chain fails
   * @exception java.io.IOException 
   * @exception javax.servlet.UnavailableException
   */
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain)
         throws ServletException, UnavailableException, IOException
  {
    // The class must already have been loaded by loadFilter. getFilter below only recreates a
    // missing instance.
    if (_filterClass == null)
    {
      throw new UnavailableException("Filter Not Loaded");
    }

    // The instance may have been cleared by a failed init and is recreated here.
    _filter = getFilter();
    if (_filter == null)
    {
      throw new UnavailableException("Could not instantiate" + _filterClass);
    }
    try
    {
      // init does nothing once the filter has been initialized, so this is cheap on every call
      // after the first.
      init();
      if (_filter == null)
      {
        throw new UnavailableException("Filter Initialization Failed : " + _filterName);
      }
      ClassLoader currentClassLoader = Thread.currentThread()
               .getContextClassLoader();
      try
      {
        // This uses the same context class loader swap as init, so the filter runs with the web
        // application's classes visible.
        if (_webAppThread.getClassLoader() != currentClassLoader)
          Thread.currentThread().setContextClassLoader(_webAppThread.getClassLoader());

        _filter.doFilter(request, response, filterChain);

      }
      finally
      {
        if (_webAppThread.getClassLoader() != currentClassLoader)
          Thread.currentThread().setContextClassLoader(currentClassLoader);
      }
    }
    catch (UnavailableException e)
    {
      throw e;
    }
  } 

  /**
   * Returns a flag signifying if the Filter is loaded or not
   *
   * @return the boolean flag
   */
  public boolean isLoaded()
  {
    return _loaded;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // FilterConfig backed by this filter info
  private class DesignTimeFilterConfig implements FilterConfig
  {
    public String getFilterName()
    {
        return DesignTimeFilterInfo.this.getFilterName();
    }

    public ServletContext getServletContext()
    {
        return DesignTimeFilterInfo.this.getServletContext();
    }

    public String getInitParameter(String param)
    {
        return DesignTimeFilterInfo.this.getInitParameter(param);
    }

    public Enumeration getInitParameterNames()
    {
        return DesignTimeFilterInfo.this.getInitParameterNames();
    }

  }

  private static Class filterInterface;
}
