/*
 * Serves as a base class for deployment profile types; it creates a profile file and adds it to a
 * project. The context-only newDeploymentProfile proposes a unique ".deploy" URL and shows
 * CreateProfilePanel in a dialog. On OK it passes the chosen URL to the overload that builds the
 * node, saves it and adds it to the project's resources content set. Building the node finds or
 * creates one of getNodeClass's class (XMLDataNode here). For an XML data node, it attaches this
 * object as node info along with a new instance of getDataClass(). While that runs, the context is
 * held so that overriding hooks can read it through getCreationContext.
 */
package oracle.jdeveloper.deploy.dt;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.AddContentCommand;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Attributes;
import oracle.ide.model.Displayable;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeInfo;
import oracle.ide.model.Project;
import oracle.ide.model.ResourcePaths;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.res.DtArb;

public abstract class DeployProfileDt extends DeployDesignTime implements Displayable, NodeInfo
{
  /**
   * Set only during newDeploymentProfile(Context, URL) and cleared in its finally block, so
   * getCreationContext returns null at any other time.
   */
  private transient Context _creationContext;


  public Class getNodeClass()
  {
    // Loaded by name on the first call and cached in a static field; loadClass turns a missing
    // class into NoClassDefFoundError.
    Class c = xmlDataNodeClass;
    if (c == null)
    {
      // resolved lazily by name and cached
      c = loadClass("oracle.ide.model.XMLDataNode");
      xmlDataNodeClass = c;
    }
    return c;
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.GENERIC_16x16_ICON);
  }

  public String getXMLNamespaceURI()
  {
    return null;
  }

  public Attributes getAttributes()
  {
    // Nodes of this type can be deleted, saved, renamed and closed.
    return new ElementAttributes(ElementAttributes.DELETEABLE | ElementAttributes.SAVEABLE | ElementAttributes.RENAMEABLE | ElementAttributes.CLOSEABLE);
  }

  //Displayable
  public String getShortLabel()
  {
    // Null here; the long label, tool tip and toString all follow whatever a subclass returns.
    return null;
  }

  public String getLongLabel()
  {
    // Return the short label by default
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  /**
   * Returns the display label of this object.
   */
  public String toString()
  {
    return getShortLabel();
  }

  /**
   * Return the technology keys.
   */
  protected String[] getTechnologyKeys()
  {
    return null;
  }

  /**
   * Bring up new deployment profile dialog.
   */
  protected Node newDeploymentProfile(Context context)
  {
    try
    {
      Node n = null;
      URL defaultURL = newUniqueURL(context);
      URL selectedURL = defaultURL;
      boolean userSaidOK = false;
      CreateProfilePanel createPanel = new CreateProfilePanel();
      String title = DtArb.format(DtArb.CREATE_PROFILE_DIALOG_TITLE, getDisplayName());
      Namespace data = new Namespace();
      // CreateProfilePanel reads this "url" entry on entry and replaces it on exit, so after OK it
      // holds the validated choice.
      data.put("url", selectedURL);
      TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), title, createPanel, data);
      launcher.setPackDialog(true);
      userSaidOK = launcher.showDialog();

      // On cancel, n stays null and nothing is created.
      if (userSaidOK)
        selectedURL = (URL) data.find("url");
      if (userSaidOK)
        n = newDeploymentProfile(context, selectedURL);

      return n;
    }
    catch (Exception e)
    {
      // Any failure, including one while creating or saving the node, is shown to the user in a
      // dialog and the method returns null.
      e.printStackTrace();
      // report the failure to the user
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    return null;
  }

  /**
   * Create new deployment profile for a specific url.
   */
  protected Node newDeploymentProfile(Context context, URL url)
                               throws IllegalAccessException, InstantiationException, IOException
  {
    try
    {
      // A copy is used so that setting the selection below does not change the caller's context.
      _creationContext = new Context(context);

      Node n = null;
      n = newDeploymentProfile(url);
      // The node is saved before being added to the project, so its file exists first.
      n.save();
      _creationContext.setSelection(new Element[] {n});
      AddContentCommand cmd = new AddContentCommand();
      cmd.setContext(_creationContext);
      try
      {
        // A failure while adding the node to resources is only reported; the saved node is still
        // returned.
        cmd.doit("oracle.ide.model.ResourcePaths/resourcesContentSet");
      }
      catch (Exception e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
      return n;
    }
    finally
    {
      _creationContext = null;
    }
  }

  /**
   * Create new deployment profile for a specific url.
   */
  protected Node newDeploymentProfile(URL url)
                               throws IllegalAccessException, InstantiationException
  {
    // Steps run in order: apply the suffix, find or create the node, set up its data, then give it
    // the suffixed URL.
    URL saveURL = ensureSuffix(url);
    Node n = findOrCreateDeployNode(saveURL);
    checkIfXMLDataNode(n, saveURL);
    n.setURL(saveURL);
    return n;
  }

  protected abstract String getDisplayName();

  protected abstract String getDefaultProfileName();

  protected URLChooser newURLChooser(Context context)
  {
    URLChooser urlChooser = DialogUtil.newURLChooser(context);
    urlChooser.setSelectionMode(0);
    return urlChooser;
  }

  /**
   * Return a URL that's guaranteed not to already exist in the filesystem.
   */
  protected URL newUniqueURL(Context context)
  {
    URL firstResourceDir = null;
    Project project = context.getProject();
    // The first project resources entry is preferred; when there is none, the project file's
    // directory is used, or the IDE work directory when there is no project.
    firstResourceDir = ResourcePaths.getInstance(project).getProjectResourcesPath().getFirstEntry();
    if (firstResourceDir == null)
    {
      if (project != null)
        firstResourceDir = URLFileSystem.getParent(project.getURL());
      else
        firstResourceDir = URLFactory.newDirURL(Ide.getWorkDirectory());
    }
    // generate unique filename
    DefaultNameGenerator nameGen = new DefaultNameGenerator(getDefaultProfileName(), ".deploy");
    return URLFactory.newUniqueURL(firstResourceDir, nameGen);
  }

  protected final URL ensureSuffix(URL selectedURL)
  {
    return URLFileSystem.ensureSuffix(selectedURL, ".deploy");
  }

  protected Node findOrCreateDeployNode(URL saveURL)
                                 throws IllegalAccessException, InstantiationException
  {
    Node n = NodeFactory.find(saveURL);
    Class nodeClass = getNodeClass();
    // A cached node of a different class at this URL is dropped from the cache, so the call below
    // can create one of the required class.
    if (n == null || n.getClass() != nodeClass)
    {
      NodeFactory.uncache(saveURL);
      n = NodeFactory.findOrCreate(nodeClass, saveURL);
    }
    return n;
  }

  protected void checkIfXMLDataNode(Node n, URL saveURL)
                             throws IllegalAccessException, InstantiationException
  {
    if (n instanceof XMLDataNode)
    {
      XMLDataNode xdn = (XMLDataNode) n;
      // Links the node to this profile type and gives it a newly constructed data object in place
      // of any existing data.
      xdn.setNodeInfo(this);

      Object data = newDataInstance(saveURL);
      xdn.setData(data, true);
    }
  }

  protected Object newDataInstance(URL saveURL)
                            throws IllegalAccessException, InstantiationException
  {
    Class dataClass = getDataClass();
    // getDataClass() must name a class with an accessible no-argument constructor; otherwise
    // IllegalAccessException or InstantiationException reaches the caller.
    return dataClass.newInstance();
  }

  protected final Context getCreationContext()
  {
    return _creationContext;
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Rethrows the checked exception as an Error, so getNodeClass needs no throws clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Cache shared by all instances; it stays null until getNodeClass first runs.
   */
  private static Class xmlDataNodeClass;
}
