package oracle.jdevimpl.webapp.util;

import java.lang.ref.WeakReference;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Keeps track of the web application (WEB-INF/web.xml under the HTML root) of one project: its
 * node, and the servlet version its descriptor is written for. The descriptor is looked up each
 * time, so one added or removed after the observer was made is seen.
 */
public class WebAppNodeObserver
{
  private static final Map _sObservers = new WeakHashMap();

  private final Project _mProject;

  private WebAppNodeObserver(Project project)
  {
    _mProject = project;
  }

  /** The observer of project (one for each project). */
  public static synchronized WebAppNodeObserver getObserver(Project project)
  {
    WeakReference ref = (WeakReference)_sObservers.get(project);
    WebAppNodeObserver observer = ref == null ? null : (WebAppNodeObserver)ref.get();
    if (observer == null)
    {
      observer = new WebAppNodeObserver(project);
      _sObservers.put(project, new WeakReference(observer));
    }
    return observer;
  }

  /** The project's web.xml node; null when the project has none. */
  public WebAppNode getWebAppNode()
  {
    return WebAppNode.findInElement(_mProject);
  }

  /**
   * The servlet version of the project's web.xml (WebAppUtils.WEB_APP_VERSION_TWO_DOT_TWO, _THREE,
   * _FOUR); WEB_APP_VERSION_UNKNOWN without one, or for a descriptor of another version.
   */
  public int getWebAppVersion()
  {
    WebAppNode node = getWebAppNode();
    if (node == null)
      return WebAppUtils.WEB_APP_VERSION_UNKNOWN;
    String version = node.getDescriptorVersion();
    if (WebAppIO.SCHEMA_LOCATION_2_4.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_FOUR;
    if (WebAppIO.SYSTEM_ID_2_3.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_THREE;
    if (WebAppIO.SYSTEM_ID_2_2.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_TWO;
    return WebAppUtils.WEB_APP_VERSION_UNKNOWN;
  }
}
