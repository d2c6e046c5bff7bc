/*
 * Wraps a web.xml descriptor node and the WebApp model read from it, so callers load, edit and
 * commit through one object. A load method must run first: it sets the node and derives _webApp,
 * and each editing method delegates to _webApp. save commits the node, and the URL and template
 * methods only print a stack trace.
 */
package oracle.jdeveloper.jsp.utils;

import java.io.IOException;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdeveloper.xml.j2ee.war.FilterMapping;
import oracle.jdeveloper.xml.j2ee.war.Listener;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public class WebXml
{

    private WebAppNode _node;
    private WebApp _webApp;

    /**
     *
     * @param prj
     * @return web.xml URL for project
     */
    public static URL getWebXmlURL(Project prj)
    {
        return URLFactory.newURL(JSPTagUtils.getWebInfURL(prj), "web.xml");
    }

    public void loadFromActiveProject()
    {
        loadFromProject(Ide.getActiveProject());
    }

    public void loadFromProject(Project prj)
    {
        _node = WebAppNode.findInElement(prj);
        initWebApp();
    }

    public void load(URL webXmlURL)
    {
        // A node at this URL that is not a WebAppNode throws ClassCastException, while a null
        // result leaves both fields null.
        _node = (WebAppNode)NodeFactory.find(webXmlURL);
        initWebApp();
    }

    /**
     * If reading the descriptor fails, _webApp is reset to null.
     */
    private void initWebApp()
    {
        try
        {
            _webApp = _node != null ? _node.getWebApp() : null;
        }
        catch (IOException e)
        {
            _webApp = null;
            e.printStackTrace();
        }
    }

    public void save()
    {
        // Without a loaded node this does nothing. A failed commit is shown in a dialog and not
        // rethrown, so callers get no failure signal.
        if (_node != null)
        {
            try
            {
                _node.commit();
            }
            catch (Exception e)
            {
                MessageDialog.error(Ide.getMainWindow(), "Unable to update web.xml.\n" + e.getMessage(), "Web Descriptor Error", null);
                e.printStackTrace();
            }
        }
    }

    /**
     * _webApp is used unchecked here and in the other editors, so calling one before a successful
     * load throws NullPointerException.
     */
    public final Servlet getServletByName(String name)
    {
        return _webApp.findServlet(name);
    }

    public boolean addServlet(String name, String className, boolean loadOnStartup)
    {
        return _webApp.addServlet(name, className, loadOnStartup) != null;
    }

    public void addTagLib(String uri, String location)
    {
        _webApp.addTaglib(uri, location);
    }

    public void addServletMapping(String servletName, String urlPattern)
    {
        _webApp.addServletMapping(servletName, urlPattern);
    }

    public void removeTagLib(String uri)
    {
        _webApp.removeTaglib(uri);
    }

    public void addFilter(Filter filterObj)
    {
        // Only the filter's name and class are passed on to WebApp.
        _webApp.addFilter(filterObj.getFilterName(), filterObj.getFilterClass());
    }

    public void addListener(Listener listenerObj)
    {
        _webApp.addListener(listenerObj.getListenerClass());
    }

    public void addFilterMapping(FilterMapping mapping)
    {
        // Edits the list from getFilterMappings directly instead of calling a WebApp add method.
        _webApp.getFilterMappings().add(mapping);
    }

    /**
     * Add an init parameter for a servlet
     */
    public void addInitParameter(String servletName, String paramName, String paramValue)
    {
        Servlet servlet = _webApp.findServlet(servletName);
        // An unknown servlet name is silently ignored.
        if (servlet != null)
            servlet.addInitParam(paramName, paramValue);
    }

    /**
     * @return the WebApp instance currently associated with this web.xml file.
     */
    public WebApp getWebApp()
    {
        return _webApp;
    }

    public final void setURL(URL url)
    {
        thisMethodIsDeprecated();
    }

    public final URL getURL()
    {
        thisMethodIsDeprecated();
        return null;
    }

    public final void generateTemplate(URL url)
    {
        thisMethodIsDeprecated();
    }


    private static void thisMethodIsDeprecated()
    {
        // The exception only prints the caller's stack and is never thrown, so the calling methods
        // return normally.
        new UnsupportedOperationException().printStackTrace();
    }

}
