package oracle.jdevimpl.webapp.design;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import javax.servlet.ServletContext;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.webapp.design.support.http.DesignTimeServletContainerContext;
import oracle.jdevimpl.webapp.design.support.jsp.IncludeListener;

/**
 * The design-time web application of one project: the class loader its servlets and filters are
 * loaded through, its context path, and the servlet container context made from its web.xml.
 */
public class DesignTimeThread
{
  private final Project _project;
  private final ClassLoader _classLoader;
  private final String _contextPath;
  private final DesignTimeServletContainerContext _context;
  private final Map _docClassLoaders = new WeakHashMap();
  private final IncludeListener _includeListener = new IncludeListener();
  private volatile boolean _processingInclude;

  /**
   * @param webApp the project's web.xml model (null when the project has none: then only the
   *               design-time JSP servlet is known)
   * @param servletContext what the servlets and filters are given as their context (may be null)
   */
  public DesignTimeThread(Project project, ClassLoader classLoader, String contextPath,
                          WebApp webApp, ServletContext servletContext)
  {
    _project = project;
    _classLoader = classLoader;
    _contextPath = contextPath == null ? "" : contextPath;
    _context = new DesignTimeServletContainerContext(this, webApp, servletContext);
  }

  public Project getProject()
  {
    return _project;
  }

  public ClassLoader getClassLoader()
  {
    return _classLoader;
  }

  public String getContextPath()
  {
    return _contextPath;
  }

  public DesignTimeServletContainerContext getContext()
  {
    return _context;
  }

  /**
   * The class loader of one page's tag handlers (its tag files' classes), below the web
   * application's; made on first request and kept until voidDocClassLoader.
   */
  public synchronized DesignTimeClassLoader getDocClassLoader(DesignTimeDocumentContext docContext)
  {
    DesignTimeClassLoader loader = (DesignTimeClassLoader) _docClassLoaders.get(docContext);
    if (loader == null)
    {
      loader = new DesignTimeClassLoader(new URL[0], _classLoader);
      _docClassLoaders.put(docContext, loader);
    }
    return loader;
  }

  /** Drops the page's tag class loader (its tag files changed). */
  public synchronized void voidDocClassLoader(DesignTimeDocumentContext docContext)
  {
    _docClassLoaders.remove(docContext);
  }

  /** The project's HTML root, against which a page-level include path starting with "/" is resolved. */
  public URL getHtmlRoot()
  {
    return J2eeSettings.getInstance(_project).getHtmlRootDirectory();
  }

  public IncludeListener getIncludeListener()
  {
    return _includeListener;
  }

  /** Set while a page-level include (prelude or coda) renders. */
  public void setProcessingInclude(boolean processingInclude)
  {
    _processingInclude = processingInclude;
  }
}
