package oracle.jdeveloper.xml.j2ee.war;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.j2ee.J2eeNode;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.deploy.war.dd.WebAppEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

import org.xml.sax.Attributes;

/**
 * Represents a web application (web.xml) file in the model.
 *
 */
public final class WebAppNode extends J2eeNode implements BrowseablePaths
{
  /**
   * The relative path to web.xml within the web
   * application directory.
   */
  public static final String REL_PATH = "WEB-INF/web.xml";

  /**
   * The ID to associate with the file when it is instantiated.
   */
  public static final String WEB_APP_METADATA_PROVIDER_ID =
    "WEB_APP_METADATA";

  /**
   * The root XML node.
   */
  public static final String ROOT_NODE = "web-app";

  /**
   * Set on first use by findInElement and findOrCreateIn. Two threads racing here only repeat the
   * same class lookup.
   */
  private static Class webAppNodeClass;

  /**
   * Registers the jar copies of the 2.3 and 2.2 DTDs under their system IDs and maps each public
   * ID to its system ID. Any exception is only printed, and the class still loads without the
   * registrations that had not yet run.
   */
  static
  {
    try
    {
      URL oc4jInternalJarURL  =
        URLFactory.newFileURL(Ide.getOracleHomeDirectory() +
                              "j2ee/home/lib/oc4j-schemas.jar");

      //The following static block registers Oracle's DTD for web-app 2.3 and 2.2
      URL webapp23DtdURL = URLFactory.newJarURL( oc4jInternalJarURL,
                        "META-INF/web-app_2_3.dtd");
      DtdRegistry.registerSystemId(WebAppIO.SYSTEM_ID_2_3, webapp23DtdURL, true, true);
      DtdRegistry.registerPublicId( WebAppIO.PUBLIC_ID_2_3, WebAppIO.SYSTEM_ID_2_3);


      URL webapp22DtdURL = URLFactory.newJarURL(oc4jInternalJarURL,
                        "META-INF/web-app_2_2.dtd");
      DtdRegistry.registerSystemId(WebAppIO.SYSTEM_ID_2_2, webapp22DtdURL, true, true);
      DtdRegistry.registerPublicId( WebAppIO.PUBLIC_ID_2_2, WebAppIO.SYSTEM_ID_2_2);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Returns the descriptor version.
   *
   * Looks at the <code>version</code> attribute and returns the schema location version if possible.
   * If no attribute exists, returns the old mechanism for getting the version (the doctype). Will return all the versions
   * for web.xml.
   */
  public String getDescriptorVersion()
  {
    try
    {
      StartElementPacket sep = XMLUtil.getXMLRootElement(getReader());
      if( sep != null)
      {
        Attributes attrs = sep.attributes;
        if( attrs != null)
        {
          // Only an exact "2.4" in the unnamespaced version attribute maps to the schema location.
          // Any other value falls back to the doctype system ID, which is null for a file with no
          // doctype.
          String value = attrs.getValue( "", "version");
          if("2.4".equals( value))
          {
            return WebAppIO.SCHEMA_LOCATION_2_4;
          }
        }
      }
      // For a DTD-based file this is the system ID, which WebAppIO uses as the key for 2.2 and
      // 2.3.
      return sep != null ? sep.systemId : null;
    }
    catch (IOException ex)
    {
      // A read failure is printed and gives null, the same result as a file with no version.
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Creates an I/O object for this node.
   *
   * @return      the I/O object
   */
  protected BindingIO newBindingIO()
  {
    return new WebAppIO();
  }

  /**
   * Shows the editor for this node.
   *
   * @param       parent the parent component of the editor
   * @param       descriptor the descriptor to edit
   * @param       context the context of this node
   * @return      true if OK was chosen in the editor
   */
  protected boolean showDialog(Component parent,
                               Object    descriptor,
                               Context   context)
  {
    J2eeSettings j2ee = J2eeSettings.getInstance(context.getProject());
    URL documentRoot = j2ee.getHtmlRootDirectory();
    WebAppEditor editor;
    // The editor gets the version read directly from the file, not one taken from the loaded
    // model.
    editor = new WebAppEditor(documentRoot,
                              (WebApp) descriptor,
                              this, context, getDescriptorVersion());
    return editor.showDialog(parent);
  }

  /**
   * Returns the default icon for this node.
   *
   * @return      the icon
   */
  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
  }

  /**
   * Returns the metadata ID to pass to the metadata manager.
   *
   * @return      the metadata ID
   */
  protected String getMetadataID()
  {
    return WEB_APP_METADATA_PROVIDER_ID;
  }

  /**
   * Returns the grammar display name.
   *
   * @return      the grammar
   */
  public String getGrammarDisplayName()
  {
    return "Web Application";
  }

  /**
   * Returns the root node.
   *
   * @return      the root node name
   */
  public String getRootNode()
  {
    return ROOT_NODE;
  }

  /**
   * Returns the web application.
   *
   * @return      the web application
   * @exception   IOException if an error occurred during I/O
   */
  public WebApp getWebApp() throws IOException
  {
    return (WebApp) getDescriptor();
  }


  /**
   * Finds this node in an element.
   *
   * @param       elem the element to search in
   * @return      the node or null if not found
   */
  public static WebAppNode findInElement(Element elem)
  {
    // Only a Project is searched. Any other element, or a missing web.xml, yields null.
    if (elem instanceof Project)
    {
      Project project = (Project) elem;
      URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                             REL_PATH);

      if (URLFileSystem.exists(url))
      {
        Node node;
        try
        {
          Class nodeClass = webAppNodeClass;
          if (nodeClass == null)
          {
            nodeClass = classForName("oracle.jdeveloper.xml.j2ee.war.WebAppNode");
            webAppNodeClass = nodeClass;
          }

          // The instanceof check means a node of another type at this URL yields null.
          node = NodeFactory.findOrCreate(nodeClass, url);
          if (node instanceof WebAppNode)
            return (WebAppNode) node;
        }
        catch (IllegalAccessException illAccEx) {}
        catch (InstantiationException insEx) {}
      }
    }

    return null;
  }

  /**
   * Finds or creates a web application node in a project.
   *
   * @param       project the project
   * @return      the web application node
   * @exception   DeployException if an error occurred while searching or
   *                creating
   */
  public static WebAppNode findOrCreateIn(Project project)
    throws DeployException
  {
    return findOrCreateIn(project, true, false);
  }

  /**
   * Finds or creates a web application node in a project.
   *
   * @param       project   the project
   * @param       addToProject add the node to the project, if created
   * @param       openEditor open the editor after create
   * @return      the web application node
   * @exception   DeployException if an error occurred while searching or
   *                creating
   */
  public static WebAppNode findOrCreateIn(Project project, boolean addToProject, boolean openEditor)
                                          throws DeployException
  {
    return WebAppNode.findOrCreateIn(project, null, addToProject, openEditor);
  }

  /**
   * Finds or creates a web application node in a project.
   *
   * @param       project   the project
   * @param       addToProject add the node to the project, if created
   * @param       openEditor open the editor after create
   * @return      the web application node
   * @exception   DeployException if an error occurred while searching or
   *                creating
   */
  public static WebAppNode findOrCreateIn(Project project, String descriptorVersion,
                                          boolean addToProject, boolean openEditor)
                                          throws DeployException
  {
    Class nodeClass = webAppNodeClass;
    if (nodeClass == null)
    {
      nodeClass = classForName("oracle.jdeveloper.xml.j2ee.war.WebAppNode");
      webAppNodeClass = nodeClass;
    }

    // Every descriptor this factory creates is seeded by initWebApp and filed under the web
    // content set.
    DescriptorNodeFactory factory = new DescriptorNodeFactory(true, REL_PATH, nodeClass)
    {
      protected Object newDescriptor(DescriptorNode node, String descriptorVersion)
        throws IOException
      {
        // The superclass builds the descriptor first, so the defaults are set on top of whatever
        // it produced.
        WebApp webApp = (WebApp) super.newDescriptor(node, descriptorVersion);
        initWebApp(webApp);

        return webApp;
      }

      protected String getContentSetKey()
      {
        return J2eeSettings.WEB_CONTENT_SET_KEY;
      }
    };

    return (WebAppNode)factory.findOrCreateIn(project, descriptorVersion,
                                        addToProject, openEditor, true);
  }

  private static void initWebApp(WebApp webApp)
  {
    webApp.setDescription(WarArb.getString(WarArb.WEBAPP_DEFAULT_DESCRIPTION_TEXT));
    // The web.xml session timeout is counted in minutes.
    webApp.setSessionTimeout(new Integer(35));
    webApp.addMimeMapping("html", "text/html");
    webApp.addMimeMapping("txt", "text/plain");
  }

  //
  // Implementation of BrowseablePaths
  //

  /**
   * Returns the number of browseable paths.
   * The number of browseable paths equals the number of welcome files.
   */
  public int getBrowseablePathCount()
  {
    // The descriptor version and welcome files are re-read on each call. The count and the indexed
    // lookups therefore share no cached list.
    return getBrowseablePaths().size();
  }

  /**
   * Returns the displayable for a browseable path.
   * The displayable contains the path.
   *
   * @param index the index of the path
   */
  public Displayable getDisplayable(int index)
  {
    // A new displayable is created on each call.
    return new BrowseablePathDisplayable(
      (String)getBrowseablePaths().get(index));
  }

  /**
   * Returns the browseable path at an index.
   *
   * @param          index the index of the path
   */
  public String getBrowseablePath(int index)
  {
    // The index must be below getBrowseablePathCount(). Otherwise the list throws
    // IndexOutOfBoundsException.
    return (String)getBrowseablePaths().get(index);
  }

  private static class BrowseablePathDisplayable
    extends DefaultDisplayable
  {
    private final String m_Label;

    public BrowseablePathDisplayable(String label)
    {
      m_Label = label;
    }

    public String getShortLabel()
    {
      return m_Label;
    }
  }

  /**
   * Returns the browseable paths.
   */
  private List getBrowseablePaths()
  {
    // An unreadable descriptor leaves webApp null, which gives the empty list.
    WebApp webApp = null;
    try
    {
      webApp = getWebApp();
    }
    catch (IOException ioe)
    {
      // unreadable descriptor: no browseable paths
    }

    if (webApp != null)
    {
      ArrayList browseablePaths = new ArrayList();

      // For 2.4 the paths from every welcome-file-list are gathered. Other versions read at most
      // one list.
      if(WebAppIO.SCHEMA_LOCATION_2_4.equals(getDescriptorVersion()))
      {
        Iterator iterator = webApp.getWelcomeFileLists().iterator();
        while (iterator.hasNext())
          accumulateBrowseablePath((WelcomeFileList) iterator.next(), browseablePaths);
      }
      else
      {
        WelcomeFileList welcomeFileList = webApp.getWelcomeFileList();
        if (welcomeFileList != null)
          accumulateBrowseablePath(welcomeFileList, browseablePaths);
      }

      // An empty result returns the shared, immutable empty list rather than the new ArrayList.
      if (!browseablePaths.isEmpty())
        return browseablePaths;
    }

    return Collections.EMPTY_LIST;
  }

  private void accumulateBrowseablePath(WelcomeFileList welcomeFileList,
                                        ArrayList browseablePaths)
  {
    Iterator iterator = welcomeFileList.getWelcomeFiles().iterator();
    while (iterator.hasNext())
    {
      String welcomeFile = (String) iterator.next();
      // Strips one leading slash, so "/index.jsp" becomes "index.jsp". Duplicates are kept.
      if (welcomeFile.startsWith("/"))
        browseablePaths.add(welcomeFile.substring(1));
      else
        browseablePaths.add(welcomeFile);
    }
  }


  /**
   * A missing class becomes NoClassDefFoundError, which is unchecked, so callers need no handler.
   * Only the message carries over, not the original exception.
   */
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
}
