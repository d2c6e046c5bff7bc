package oracle.jdevimpl.webapp.faces.config;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.MergedFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

/**
 * A faces-config.xml file of a project. Its FacesConfig model edits the file's XML; a committed
 * transaction writes the file.
 */
public class FacesConfigNode extends XMLSourceNode
{
  /** The project's default faces config file, relative to its HTML root. */
  public static final String REL_PATH = "WEB-INF/faces-config.xml";

  /** The content of a new faces config file (JSF 1.1). */
  static final String INITIAL_CONTENT =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
    "<!DOCTYPE faces-config PUBLIC \"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN\"\n" +
    "  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n" +
    "<faces-config xmlns=\"" + NodeHolder.FACES_CONFIG_NAMESPACE + "\">\n" +
    "</faces-config>\n";

  public FacesConfigNode()
  {
  }

  public FacesConfigNode(URL url)
  {
    super(url);
  }

  /**
   * The node of the project's faces config file (WEB-INF/faces-config.xml under its HTML root).
   * A file that does not exist yet is created with an empty faces-config element.
   */
  public static FacesConfigNode findAnyOrCreate(Project project)
  {
    URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), REL_PATH);
    FacesConfigNode node;
    try
    {
      node = (FacesConfigNode) NodeFactory.findOrCreate(FacesConfigNode.class, url);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    if (!URLFileSystem.exists(url))
    {
      initialize(node);
      try
      {
        URLFileSystem.mkdirs(URLFileSystem.getParent(url));
        node.save();
      }
      catch (IOException e)
      {
        throw new IllegalStateException("cannot create " + url, e);
      }
    }
    return node;
  }

  /**
   * The FacesConfig model of the project's faces config file (created if absent).
   */
  public static FacesConfig findFacesConfig(Project project)
  {
    return findAnyOrCreate(project).getFacesConfig(project);
  }

  /**
   * Gives a new faces config node its initial content: an empty faces-config element.
   */
  public static void initialize(FacesConfigNode node)
  {
    node.setText(INITIAL_CONTENT);
  }

  /**
   * The FacesConfig model of this file, made once per node. Unsaved text of the node is saved
   * first, so the model reads what the node holds.
   */
  public synchronized FacesConfig getFacesConfig(Project project)
  {
    if (_facesConfig == null)
    {
      if (isDirty())
      {
        try
        {
          save();
        }
        catch (IOException e)
        {
          throw new IllegalStateException("cannot save " + getURL(), e);
        }
      }
      _facesConfig = new FacesConfigImpl(getModel(project));
    }
    return _facesConfig;
  }

  private FacesConfig _facesConfig;

  /** The XML model of the file, its metadata resolved by the faces config resolver (the New dialogs' uniqueness checks ask it). */
  protected XmlModel createXmlModel(JDevXmlContext xmlContext, MetadataProvider metadataProvider)
  {
    return new XmlModel(metadataProvider)
    {
      protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
      {
        return new FacesConfigMetadataResolver(null, this);
      }
    };
  }

  /** The web.xml context parameter naming the application's further faces config files. */
  private static final String CONFIG_FILES_PARAM_NAME = "javax.faces.CONFIG_FILES";

  /** The faces implementation's own configuration, a resource of its jar. */
  private static final String RI_CONFIG_RESOURCE = "com/sun/faces/jsf-ri-runtime.xml";

  /**
   * The faces configuration of the project as its application loads it, read only: the default
   * faces config file and each file web.xml's javax.faces.CONFIG_FILES parameter names (paths
   * from the web root, separated by commas), those of them that exist.
   */
  public static FacesConfig getMergedFacesConfig(Project project)
  {
    return new MergedFacesConfigImpl(getFacesConfigs(project));
  }

  /**
   * As getMergedFacesConfig, followed by the configuration of the faces implementation on the
   * project's class path (its standard converters, validators, components and render kit) when
   * the project has one.
   */
  public static FacesConfig getMergedFacesConfigIncludingRI(Project project)
  {
    List<FacesConfig> configs = getFacesConfigs(project);
    URL ri = JavaManager.getJavaManager(project).getClassLoader().getResource(RI_CONFIG_RESOURCE);
    if (ri != null)
    {
      configs.add(new ReadOnlyFacesConfigImpl(ri));
    }
    return new MergedFacesConfigImpl(configs);
  }

  private static List<FacesConfig> getFacesConfigs(Project project)
  {
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    Set<URL> urls = new LinkedHashSet<URL>();
    urls.add(URLFactory.newURL(root, REL_PATH));
    WebAppNode webAppNode = WebAppNodeObserver.getObserver(project).getWebAppNode();
    if (webAppNode != null && URLFileSystem.exists(webAppNode.getURL()))
    {
      try
      {
        for (Object o : webAppNode.getWebApp().getContextParams())
        {
          Param param = (Param) o;
          if (CONFIG_FILES_PARAM_NAME.equals(param.getParamName()) && param.getParamValue() != null)
          {
            for (String path : param.getParamValue().split(","))
            {
              path = path.trim();
              if (path.length() > 0)
              {
                urls.add(URLFactory.newURL(root, path.startsWith("/") ? path.substring(1) : path));
              }
            }
          }
        }
      }
      catch (IOException e)
      {
        // an unreadable web.xml names no further files
      }
    }
    List<FacesConfig> configs = new ArrayList<FacesConfig>();
    for (URL url : urls)
    {
      if (URLFileSystem.exists(url))
      {
        try
        {
          FacesConfigNode node = (FacesConfigNode) NodeFactory.findOrCreate(FacesConfigNode.class, url);
          configs.add(node.getFacesConfig(project));
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    return configs;
  }
}
