package oracle.jdevimpl.runner.oc4j;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * The base of the starter factories that run a part of the project's web application (a page, a
 * servlet) in the embedded server and browse it: the web application's web.xml, and the URL the
 * browser is started on (http://host:port/context-root/path).
 */
abstract class WebAppStarterFactory extends Oc4jStarterFactory
{
  /** The web application needs its web.xml: one is created under the HTML root when missing. */
  protected static void checkWebXml(Project project)
  {
    try
    {
      WebAppNode.findOrCreateIn(project, true, false);
    }
    catch (Exception e)
    {
      // the server then runs the web application without a descriptor of its own
    }
  }

  /**
   * The URL an extension's callback gives for the target (the first callback that overrides the
   * target URL), or null when none does.
   */
  protected static URLParts getURLPartsFromCallback(Oc4jAdmin oc4jAdmin, Project project,
                                                    Node targetNode)
  {
    Iterator iter = oc4jAdmin.getEmbeddedServerCallbacks();
    while (iter.hasNext())
    {
      EmbeddedServerCallback callback = (EmbeddedServerCallback) iter.next();
      if (!callback.isOverridingTargetURL())
        continue;
      URLParts parts = new URLParts();
      parts._protocol = callback.getTargetURLProtocol();
      parts._userInfo = callback.getTargetURLUserInfo();
      parts._host = callback.getTargetURLHost();
      parts._port = callback.getTargetURLPort();
      parts._contextRoot = callback.getTargetURLContextRoot();
      if (parts._contextRoot == null)
        parts._contextRoot = J2eeSettings.getInstance(project).getJ2eeWebContextRoot(true);
      parts._path = callback.getTargetURLPath();
      if (parts._path == null)
        parts._path = generatePath(project, targetNode);
      parts._query = callback.getTargetURLQuery();
      parts._ref = callback.getTargetURLRef();
      return parts;
    }
    return null;
  }

  /** The URL of path under the context root, on the embedded server's host. */
  protected static URL newTargetURL(String contextRoot, String path)
  {
    URLParts parts = new URLParts();
    parts._contextRoot = contextRoot;
    parts._path = path;
    return parts.makeTargetURL();
  }

  /** The path of the node under the project's HTML root ("/dir/page.jsp"), or its file name. */
  protected static String generatePath(Project project, Node node)
  {
    URL url = node.getURL();
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    String rel = htmlRoot != null ? URLFileSystem.toRelativeSpec(url, htmlRoot, true) : null;
    if (rel == null)
      rel = URLFileSystem.getFileName(url);
    return rel.startsWith("/") ? rel : "/" + rel;
  }

  /** The parts of a target URL; a part left null (or the port -1) takes the IDE's default. */
  static final class URLParts
  {
    String _protocol;
    String _userInfo;
    String _host;
    int _port = -1;
    String _contextRoot;
    String _path;
    String _query;
    String _ref;

    URL makeTargetURL()
    {
      String protocol = _protocol != null ? _protocol : "http";
      String host = _host;
      if (host == null)
      {
        host = Oc4jStarter.getEmbeddedServerOptions().getHttpHost();
      }
      StringBuffer file = new StringBuffer();
      if (_contextRoot != null && _contextRoot.length() > 0 && !_contextRoot.equals("/"))
      {
        if (!_contextRoot.startsWith("/"))
          file.append('/');
        file.append(_contextRoot);
      }
      if (_path != null)
      {
        if (!_path.startsWith("/"))
          file.append('/');
        file.append(_path);
      }
      if (file.length() == 0)
        file.append('/');
      if (_query != null)
        file.append('?').append(_query);
      if (_ref != null)
        file.append('#').append(_ref);
      String authority = (_userInfo != null ? _userInfo + "@" : "") + host
                         + (_port != -1 ? ":" + _port : "");
      try
      {
        return new URL(protocol + "://" + authority + file);
      }
      catch (MalformedURLException e)
      {
        return null;
      }
    }
  }
}
