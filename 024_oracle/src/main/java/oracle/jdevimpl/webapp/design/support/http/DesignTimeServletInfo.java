package oracle.jdevimpl.webapp.design.support.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeThread;
import oracle.jdevimpl.webapp.design.util.IteratorEnumerator;

/**
 * This class is used to encapsulate the Servlet info. This allows Servlets to be
 * instantiated and executed in isolation of the web.xml.
 */
public class DesignTimeServletInfo
{
  private DesignTimeThread _webAppThread;
  private String           _servletName;
  private String           _servletClassName;
  private String           _servletPath;
  private Map              _servletInitParams;
  
  private Class            _servletClass;
  private Servlet          _servlet;


  boolean _loaded;
  boolean _initialized;
  Integer _loadOnStartup;



  /**
   * Constructor for the DesignTimeServletInfo
   *
   * @param webappThread
   *                the thread that this instance is created in.
   * @param servletName
   *                name of the servlet. A servlet class name can be passed in
   *                place of the servlet name if the servlet name can't be derived.
   * @param servletClassName
   *                name of the servlet class.
   */
  DesignTimeServletInfo(DesignTimeThread webappThread, String servletName,
                        String servletClassName, String servletPath)
  {
    // A null name falls back to the class name. Both values must then pass ModelUtil.hasLength or
    // construction throws.
    if (servletName == null)
      servletName = servletClassName;
    if (!ModelUtil.hasLength(servletName))
      throw new IllegalArgumentException("No servlet name for " + servletName);
    if (!ModelUtil.hasLength(servletClassName))
      throw new IllegalArgumentException("No servlet class name");
    _webAppThread = webappThread;
    _servletClassName = servletClassName;
    _servletName = servletName;
    _servletPath = servletPath;
    _loadOnStartup = null;
    _loaded = false;
    _initialized = false;
  }

  /**
   * Returns the servlet name associated with this servlet info.
   *
   * @return the servlet name
   */
  public String getServletName()
  {
    return _servletName;
  }

  /**
   * Returns the servlet class name associated with this servlet info.
   *
   * @return the servlet class name
   */
  public String getServletClassName()
  {
    return _servletClassName;
  }

  /**
   * Set the load on startup value.
   *
   * @param loadOnStartup
   *               the load on startup value
   */
  public void setLoadOnStartup(Integer loadOnStartup)
  {
    _loadOnStartup = loadOnStartup; 
  }

  /**
   * Returns the integer value of the load on startup
   *
   * @return the integer value of the load on startup
   */
  public Integer getLoadOnStartup()
  {
    return _loadOnStartup; 
  }

  /**
   * Returns the flag showing if the servlet has been initialized or not
   *
   * @return boolean value.  True if servlet has been initialized
   */
  public boolean isInitialized()
  {
    return _initialized;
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
   * Set the servlet initialization parameter's name and value pair. 
   *
   * @param name
   *               name of the initialization parameter
   * @param value
   *               value of the initialization paramter
   */
  public void setInitParameter(String name, String value)
  {
    if (_servletInitParams == null)
      _servletInitParams = new HashMap(3);
    _servletInitParams.put(name, value);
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
    return _servletInitParams == null ? null : ((String) _servletInitParams.get(param));
  }

  /**
   * Returns the map of initialization parameters for this servlet.
   *
   * @return the Map of initialization parameters for this servlet
   */
  public Map getInitParameters()
  {
    return _servletInitParams;
  }

  /**
   * Returns the Enumeration over parameter names for this servlet.
   *
   * @return the Enumeration over parameter names for this servlet
   */
  public Enumeration getInitParameterNames()
  {
    if (_servletInitParams == null)
    {
      return Collections.enumeration(Collections.EMPTY_LIST);
    }
    return new IteratorEnumerator(_servletInitParams.keySet().iterator());
  }

  /**
   * Loads a servlet associated to the servlet info.
   *
   * @exception java.lang.Exception
   *                    if the servlet class cannot be loaded or instantiated
   */
  public void loadServlet() throws Exception
  {
    loadServletClass();
    _servlet = (Servlet) _newInstance();
    _loaded = _servlet != null;
  }

  private void loadServletClass() throws Exception
  {
    // The class is resolved through the web application's loader. It must implement
    // javax.servlet.Servlet as seen by this class's loader.
    _servletClass = _webAppThread.getClassLoader().loadClass(_servletClassName);
    Class servletType = servletInterface;
    if (servletType == null)
    {
      servletType = classForName("javax.servlet.Servlet");
      servletInterface = servletType;
    }
    if (!servletType.isAssignableFrom(_servletClass))
      throw new IllegalStateException("Servlet " + _servletClass + " is not a javax.servlet.Servlet");
  }

  private Object _newInstance() throws InstantiationException, IllegalAccessException
  {
    if (_servletClass == null)
      throw new InstantiationException("Cannot instantiate class : "
                 + _servletClassName);
    return _servletClass.newInstance();
  }

  /**
   * Initializes the Servlet using the Servlet Config created from this instance
   * of servlet info.
   */
  public synchronized void init()
  {
    try
    {
      // The instance is loaded lazily. A load failure propagates to the catch below, which
      // rethrows it.
      if (_servlet == null)
        loadServlet();
      if (_servlet == null)
        throw new UnavailableException("Could not instantiate" + _servletClass);

      // The servlet's init runs at most once until destroy.
      if (!_initialized && _servlet != null)
      {
        ClassLoader currentClassLoader = Thread.currentThread()
                    .getContextClassLoader();
        try
        {
          // The context class loader is switched to the web application's loader for the servlet's
          // init and restored in finally.
          if (_webAppThread.getClassLoader() != currentClassLoader)
          {
            Thread.currentThread()
                  .setContextClassLoader(_webAppThread.getClassLoader());
          }
          _servlet.init(new DesignTimeServletConfig());
          _initialized = true;
        }
        finally
        {
          if (_webAppThread.getClassLoader() != currentClassLoader)
          {
            Thread.currentThread().setContextClassLoader(currentClassLoader);
          }
        }
      }
    }

    catch (Throwable t)
    {

      // State is cleared before rethrowing, so the next call creates and initializes a fresh
      // instance.
      _initialized = false;
      _servlet = null;

      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      t.printStackTrace(new PrintWriter(stream, true));
      String msg = stream.toString();

      String message = "Servlet Initialization Failed : " + _servletName + "\n" + msg;
      // The original Throwable, including checked exceptions, propagates unchanged and unwrapped.
      DesignTimeServletInfo.<RuntimeException>rethrow(t);
    }
  }

  // Rethrows the given throwable unchanged without declaring checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable t) throws T
  {
    // The cast to T is erased at run time, so any Throwable passes through. At the call site the
    // compiler treats T as RuntimeException and asks for no throws clause.
    throw (T) t;
  }

  /**
   * Destroys the Servlet associated with this Servlet Info and Servlet Config.
   */
  public synchronized void destroy()
  {
    // The servlet's destroy is called only after a successful init. Otherwise _loaded keeps its
    // value, while the instance and class are cleared regardless.
    if (_initialized)
    {
      if (_servlet != null)
      {
        _servlet.destroy();
        _loaded = false;
        _initialized = false;
      }
    }
    _servlet = null;
    _servletClass = null;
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
   * Returns the javax.servlet.Servlet associated with this servlet info.
   *
   * @return the servlet associated with this servlet info
   */
  public synchronized Servlet getServlet()
  {
    try
    {
      if (_servlet == null)
        loadServlet();
      return _servlet;
    }
    catch (Exception e)
    {
      _servlet = null;
      return _servlet;
    }
  }

  /**
   * service this servlet 
   *
   * @param response the ServletResponse object
   * @param request the ServletRequest object
   * @exception javax.servlet.ServletException whenever service fails
   * @exception java.io.IOException 
   * @exception javax.servlet.UnavailableException
   */
  public void service(ServletRequest request, ServletResponse response)
             throws ServletException, UnavailableException, IOException
  {
    // The class must already have been loaded by loadServlet. Servicing after destroy throws until
    // it is reloaded.
    if (_servletClass == null)
      throw new UnavailableException("Servlet Not Loaded");

    try
    {
      // The servlet path is set as the include attribute before init and service, so the servlet
      // can read it in both.
      if (_servletPath != null) 
        request.setAttribute("javax.servlet.include.servlet_path", _servletPath);
      Servlet servlet;
      synchronized (this)
      {
        init();
        servlet = _servlet;
      }
      ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
      try
      {
        if (_webAppThread.getClassLoader() != currentClassLoader)
          Thread.currentThread().setContextClassLoader(_webAppThread.getClassLoader());
        servlet.service(request, response);
      }
      finally
      {
        if (_webAppThread.getClassLoader() != currentClassLoader)
          Thread.currentThread().setContextClassLoader(currentClassLoader);
      }
    }
    catch (UnavailableException e)
    {
      // UnavailableException passes through unchanged. Any other failure, including an IOException
      // or a ServletException from the servlet, is wrapped in a new ServletException.
      throw e;
    }
    catch (Throwable t)
    {
      throw new ServletException(t);
    }
    finally
    {
      // Because this is in finally, the attribute is set whether servicing succeeds or fails.
      request.setAttribute("javax.servlet.error.servlet_name", getServletName());
    }
  } 

  /**
   * Returns a flag signifying if the servlet is loaded or not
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

  // ServletConfig backed by this servlet info
  private class DesignTimeServletConfig implements ServletConfig
  {
    public String getServletName()
    {
        return DesignTimeServletInfo.this.getServletName();
    }

    public ServletContext getServletContext()
    {
        return DesignTimeServletInfo.this.getServletContext();
    }

    public String getInitParameter(String param)
    {
        return DesignTimeServletInfo.this.getInitParameter(param);
    }

    public Enumeration getInitParameterNames()
    {
        return DesignTimeServletInfo.this.getInitParameterNames();
    }
  }

  private static Class servletInterface;
}
