/*
 * Builds a web.xml model in memory, gives it to a design-time thread and checks how the container
 * picks the servlet and the filter chain for a path. A path under /hello/ goes to the hello
 * servlet and other paths go to the container's JSP servlet. Filters matched by URL pattern come
 * before those matched by servlet name, and none are returned for the forward dispatch. The test
 * then runs the chain by hand through serve, with proxied request and response, and reads each
 * filter's mark in the output.
 */
package oracle.jdevimpl.webapp.design.support.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.GenericServlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdevimpl.webapp.design.DesignTimeThread;
import oracle.jdevimpl.webapp.design.support.http.utils.FilterUtils;
import oracle.jdevimpl.webapp.design.support.http.utils.ServletUtils;

import org.junit.jupiter.api.Test;

/** The design-time web application serves a request through the servlet and filters its web.xml maps. */
class DesignTimeServletContainerTest
{
  /**
   * Prints the trail the filters left in the request attribute, followed by its greeting init
   * parameter; after the two filters below that gives path:named:hi.
   */
  public static class HelloServlet extends GenericServlet
  {
    public void service(ServletRequest request, ServletResponse response) throws IOException
    {
      response.getWriter().print(request.getAttribute("trail") + getInitParameter("greeting"));
    }
  }

  /**
   * Appends its mark and a colon to the request's trail attribute and then passes the request on,
   * so the output shows the order the filters ran in.
   */
  public static class TrailFilter implements javax.servlet.Filter
  {
    private String _mark;

    public void init(FilterConfig config)
    {
      // Set from the filter's mark init parameter; doFilter appends it exactly as given.
      _mark = config.getInitParameter("mark");
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
      throws IOException, javax.servlet.ServletException
    {
      Object trail = request.getAttribute("trail");
      // The first filter finds no trail and starts from an empty string, so with marks path and
      // then named the trail becomes path:named:.
      request.setAttribute("trail", (trail == null ? "" : trail) + _mark + ":");
      chain.doFilter(request, response);
    }

    public void destroy()
    {
    }
  }

  @Test
  void aRequestRunsThroughTheFiltersMappedToItsPathAndServletThenTheServlet() throws Exception
  {
    WebApp webApp = (WebApp) new WebAppIO().create();
    webApp.addServlet("hello", HelloServlet.class.getName(), false).addInitParam("greeting", "hi");
    webApp.addServletMapping("hello", "/hello/*");
    webApp.addFilter("path", TrailFilter.class.getName()).addInitParam("mark", "path");
    webApp.addFilterMappingUrlPattern("path", "/hello/*");
    webApp.addFilter("named", TrailFilter.class.getName()).addInitParam("mark", "named");
    webApp.addFilterMappingServletName("named", "hello");
    // Only the class loader and the web-app model are given; the container context is the only
    // part of the thread the test uses.
    DesignTimeServletContainerContext context =
      new DesignTimeThread(null, getClass().getClassLoader(), "", webApp, null).getContext();

    DesignTimeServletInfo servlet = ServletUtils.getServletInfo(context, "/hello/page.jsp", null);
    assertEquals("hello", servlet.getServletName());
    // A path that no servlet mapping covers falls back to the container's JSP servlet.
    assertEquals("JSP_SERVLET", ServletUtils.getServletInfo(context, "/other/page.jsp", null).getServletName());
    List filters = FilterUtils.getFilters(context, "/hello/page.jsp", servlet, "request");
    // The order is path, then named: the URL-pattern match comes ahead of the servlet-name match.
    assertEquals(List.of("path", "named"), names(filters));
    // Neither mapping declares a dispatcher type, and by the servlet standard such a mapping
    // applies to the request dispatch alone, so forward gets no filters.
    assertEquals(List.of(), names(FilterUtils.getFilters(context, "/hello/page.jsp", servlet, "forward")));
    // For another path the URL pattern fails, but the servlet-name filter still matches because
    // the hello servlet is passed in.
    assertEquals(List.of("named"), names(FilterUtils.getFilters(context, "/other/page.jsp", servlet, "request")));

    Map attributes = new HashMap();
    // A proxied request backed by a map: setAttribute stores, getAttribute reads, and every other
    // method returns null.
    ServletRequest request = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ServletRequest.class }, (proxy, method, args) -> {
        if (method.getName().equals("setAttribute"))
          return attributes.put(args[0], args[1]);
        return method.getName().equals("getAttribute") ? attributes.get(args[0]) : null;
      });
    StringWriter out = new StringWriter();
    PrintWriter writer = new PrintWriter(out);
    // The response answers getWriter alone, with a writer over a string buffer; that writer is
    // flushed before the buffer is read.
    ServletResponse response = (ServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ServletResponse.class }, (proxy, method, args) -> method.getName().equals("getWriter") ? writer : null);

    // The servlet is loaded before serving; serve loads each filter itself.
    servlet.loadServlet();
    serve(filters, 0, servlet, request, response);
    writer.flush();
    assertEquals("path:named:hi", out.toString());
    // Serving sets the standard error servlet-name attribute on the request to hello.
    assertEquals("hello", attributes.get("javax.servlet.error.servlet_name"));

    // the container's JSP servlet is the design-time one
    assertEquals("oracle.jdevimpl.webapp.design.support.jsp.DesignTimeJspServlet",
                 context.getServletInfo("JSP_SERVLET").getServlet().getClass().getName());
  }

  @Test
  void aFilterMappedToTheRootLeavesThePathFiltersOfAPage() throws Exception
  {
    WebApp webApp = (WebApp) new WebAppIO().create();
    webApp.addFilter("root", TrailFilter.class.getName());
    webApp.addFilterMappingUrlPattern("root", "/");
    webApp.addFilter("path", TrailFilter.class.getName());
    webApp.addFilterMappingUrlPattern("path", "/hello/*");
    DesignTimeServletContainerContext context =
      new DesignTimeThread(null, getClass().getClassLoader(), "", webApp, null).getContext();
    // No servlet is passed, so only URL patterns can match.
    assertTrue(names(FilterUtils.getFilters(context, "/hello/page.jsp", null, "request")).contains("path"));
  }

  /**
   * Runs the filters from index onward; each is given a chain whose doFilter calls serve for the
   * next index, and once index reaches the size the servlet serves. With two filters the order is
   * filter 0, filter 1, then the servlet.
   */
  private static void serve(List filters, int index, DesignTimeServletInfo servlet,
                            ServletRequest request, ServletResponse response) throws Exception
  {
    if (index == filters.size())
    {
      servlet.service(request, response);
      return;
    }
    DesignTimeFilterInfo filter = (DesignTimeFilterInfo) filters.get(index);
    filter.loadFilter();
    filter.doFilter(request, response, (req, res) -> {
      try
      {
        serve(filters, index + 1, servlet, req, res);
      }
      catch (Exception e)
      {
        // A FilterChain may throw only IOException and ServletException, so any other failure from
        // the recursive call is wrapped in a ServletException.
        throw new javax.servlet.ServletException(e);
      }
    });
  }

  /**
   * Turns a list of filter infos into their names, in the same order, so that results compare
   * against List.of.
   */
  private static List names(List filters)
  {
    List names = new ArrayList();
    for (Object f : filters)
      names.add(((DesignTimeFilterInfo) f).getFilterName());
    return names;
  }
}
