package oracle.jdevimpl.webapp.design.support.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdeveloper.xml.j2ee.war.FilterMapping;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.webapp.design.DesignTimeThread;

/**
 * The servlet container of a design-time web application: the servlets and filters its web.xml
 * declares (with their init parameters and mappings), each as a servlet or filter info of the
 * application's thread, and the design-time JSP servlet under the name JSP_SERVLET.
 */
public class DesignTimeServletContainerContext
{
  static final String JSP_SERVLET_NAME = "JSP_SERVLET";
  static final String JSP_SERVLET_CLASS =
    "oracle.jdevimpl.webapp.design.support.jsp.DesignTimeJspServlet";

  private final DesignTimeThread _thread;
  private final WebApp _webApp;
  private final ServletContext _servletContext;
  private final Map _servletInfos = new HashMap();      // servlet name -> DesignTimeServletInfo
  private final Map _servletMap = new HashMap();        // url pattern -> DesignTimeServletInfo
  private final List _pathFilters = new ArrayList();    // filters mapped to url patterns
  private final Map _servletFilterMap = new HashMap();  // servlet name -> filter info or List of them

  public DesignTimeServletContainerContext(DesignTimeThread thread, WebApp webApp,
                                           ServletContext servletContext)
  {
    _thread = thread;
    _webApp = webApp;
    _servletContext = servletContext;
    _servletInfos.put(JSP_SERVLET_NAME,
                      new DesignTimeServletInfo(thread, JSP_SERVLET_NAME, JSP_SERVLET_CLASS, null));
    if (webApp != null)
    {
      readServlets();
      readFilters();
    }
  }

  private void readServlets()
  {
    for (Iterator i = _webApp.getServlets().iterator(); i.hasNext(); )
    {
      Servlet servlet = (Servlet) i.next();
      if (servlet.getServletClass() == null)
        continue; // a jsp-file servlet runs through the JSP servlet
      DesignTimeServletInfo info =
        new DesignTimeServletInfo(_thread, servlet.getServletName(), servlet.getServletClass(), null);
      info.setLoadOnStartup(servlet.getLoadOnStartup());
      for (Iterator p = servlet.getInitParams().iterator(); p.hasNext(); )
      {
        Param param = (Param) p.next();
        info.setInitParameter(param.getParamName(), param.getParamValue());
      }
      _servletInfos.put(info.getServletName(), info);
    }
    for (Iterator i = _webApp.getServletMappings().iterator(); i.hasNext(); )
    {
      ServletMapping mapping = (ServletMapping) i.next();
      Object info = _servletInfos.get(mapping.getServletName());
      if (info != null)
        _servletMap.put(mapping.getUrlPattern(), info);
    }
  }

  private void readFilters()
  {
    Map filterInfos = new HashMap();
    for (Iterator i = _webApp.getFilters().iterator(); i.hasNext(); )
    {
      Filter filter = (Filter) i.next();
      DesignTimeFilterInfo info =
        new DesignTimeFilterInfo(_thread, filter.getFilterName(), filter.getFilterClass());
      for (Iterator p = filter.getInitParams().iterator(); p.hasNext(); )
      {
        Param param = (Param) p.next();
        info.setInitParameter(param.getParamName(), param.getParamValue());
      }
      filterInfos.put(info.getFilterName(), info);
    }
    for (Iterator i = _webApp.getFilterMappings().iterator(); i.hasNext(); )
    {
      FilterMapping mapping = (FilterMapping) i.next();
      DesignTimeFilterInfo info = (DesignTimeFilterInfo) filterInfos.get(mapping.getFilterName());
      if (info == null)
        continue;
      for (Iterator d = mapping.getDispatchers().iterator(); d.hasNext(); )
        info.addAppliesTo(String.valueOf(d.next()));
      if (mapping.getUrlPattern() != null)
      {
        info.addPathSpec(mapping.getUrlPattern());
        if (!_pathFilters.contains(info))
          _pathFilters.add(info);
      }
      String servletName = mapping.getServletName();
      if (servletName != null)
      {
        info.addServlet(servletName);
        Object mapped = _servletFilterMap.get(servletName);
        if (mapped == null)
          _servletFilterMap.put(servletName, info);
        else if (mapped instanceof List)
        {
          if (!((List) mapped).contains(info))
            ((List) mapped).add(info);
        }
        else if (mapped != info)
        {
          List list = new ArrayList();
          list.add(mapped);
          list.add(info);
          _servletFilterMap.put(servletName, list);
        }
      }
    }
  }

  public WebApp getWebApp()
  {
    return _webApp;
  }

  public String getContextPath()
  {
    return _thread.getContextPath();
  }

  public ServletContext getServletContext()
  {
    return _servletContext;
  }

  /** The servlet of that name (JSP_SERVLET: the design-time JSP servlet); null when unknown. */
  public DesignTimeServletInfo getServletInfo(String servletName)
  {
    return (DesignTimeServletInfo) _servletInfos.get(servletName);
  }

  /** Url pattern to the servlet info it is mapped to. */
  public Map getServletMap()
  {
    return _servletMap;
  }

  /** The filters mapped to url patterns, in the order web.xml maps them. */
  public List getPathFilters()
  {
    return _pathFilters;
  }

  /** Servlet name to the filter info (or the List of filter infos) mapped to it. */
  public Map getServletFilterMap()
  {
    return _servletFilterMap;
  }
}
