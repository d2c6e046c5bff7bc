package oracle.jdeveloper.web.struts;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdeveloper.web.struts.model.StrutsConfigIO;

/**
 * A project's Struts configuration: where its struts-config.xml is (WEB-INF of the project's HTML
 * root) and reading it into the Struts configuration model.
 */
public final class StrutsManager
{
  private static StrutsManager _instance;

  private StrutsManager()
  {
  }

  public static synchronized StrutsManager getInstance()
  {
    if (_instance == null)
    {
      _instance = new StrutsManager();
    }
    return _instance;
  }

  /** WEB-INF/struts-config.xml under the project's HTML root; null without a root. */
  public static URL getStrutsConfigURL(Project project)
  {
    URL htmlRoot = project == null ? null : J2eeSettings.getInstance(project).getHtmlRootDirectory();
    return htmlRoot == null ? null : URLFactory.newURL(htmlRoot, "WEB-INF/struts-config.xml");
  }

  /** The configuration read from url; null when there is no such file or it is no struts-config. */
  public StrutsConfig loadFromURL(URL url)
  {
    if (url == null || !URLFileSystem.exists(url))
    {
      return null;
    }
    try
    {
      return StrutsConfigIO.newLatest().loadStrutsConfig(url);
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
