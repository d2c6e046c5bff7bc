package oracle.jdevimpl.webapp.util;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Follows the web.xml of a project: its node (null while the project has none under its HTML
 * root) and the web-app version that file declares.
 */
public final class WebAppNodeObserver
{
  private static final Map _observers = new WeakHashMap();

  private final Project _project;

  private WebAppNodeObserver(Project project)
  {
    _project = project;
  }

  /** The observer of the project's web.xml, one a project. */
  public static synchronized WebAppNodeObserver getObserver(Project project)
  {
    WebAppNodeObserver observer = (WebAppNodeObserver) _observers.get(project);
    if (observer == null)
    {
      observer = new WebAppNodeObserver(project);
      _observers.put(project, observer);
    }
    return observer;
  }

  /** The node of the project's web.xml, or null when the project has none. */
  public WebAppNode getWebAppNode()
  {
    return WebAppNode.findInElement(_project);
  }

  /**
   * The web-app version of the project's web.xml (WebAppUtils.WEB_APP_VERSION_TWO_DOT_TWO,
   * _THREE or _FOUR), WEB_APP_VERSION_UNKNOWN without a web.xml or for another version.
   */
  public int getWebAppVersion()
  {
    WebAppNode node = getWebAppNode();
    String version = node == null ? null : node.getDescriptorVersion();
    if (WebAppIO.SCHEMA_LOCATION_2_4.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_FOUR;
    if (WebAppIO.SYSTEM_ID_2_3.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_THREE;
    if (WebAppIO.SYSTEM_ID_2_2.equals(version))
      return WebAppUtils.WEB_APP_VERSION_TWO_DOT_TWO;
    return WebAppUtils.WEB_APP_VERSION_UNKNOWN;
  }
}
