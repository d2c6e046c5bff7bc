/*
 * Runs a modal dialog for editing an application-client descriptor built around the
 * ApplicationClient passed to the constructor. getNavigables supplies five panels. scatterData
 * copies the context, workspace and descriptor node into the shared Namespace that the panels
 * read, together with the descriptor's EJB, environment and resource references. The static
 * getters and setters let panels reach the same entries by key. Panel classes are loaded by name
 * once and cached in static fields.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClient;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

public class ApplicationClientEditor extends ModalEditor
{
  /**
   * The root data object that we store in our Namespace. <P>
   */
  final static String APPLICATION_CLIENT_1_2_KEY = "application-client_1_2";

  /**
   * The descriptor node is handed to the panels through the Namespace in scatterData and is not
   * otherwise read here.
   */
  private final ApplicationClientNode _node;
  private final Context _context;

  public ApplicationClientEditor (
      ApplicationClient applicationClient,
      ApplicationClientNode node,
      Context context)
  {
    super(applicationClient);
    _node = node;
    _context = context;
  }

  protected String getTitle ()
  {
    return JarArb.getString(JarArb.APPCL_DIALOG_TITLE);
  }

  protected Navigable[] getNavigables ()
  {
    Navigable[] navigables = new Navigable[5]; // '5' is the number of panels
    String label;

    label = JarArb.getString(JarArb.APPCL_NAV_DEPLOYMENT_DESCRIPTOR);
    // Each panel class is resolved by name on first use and kept in a static field, so later
    // dialogs skip Class.forName. A missing class surfaces as NoClassDefFoundError from loadClass.
    Class clazz = applicationClientPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.deploy.jar.ApplicationClientPanel");
      applicationClientPanelClass = clazz;
    }
    navigables[0] = new Navigable(label, clazz);

    label = JarArb.getString(JarArb.APPCL_NAV_ENV_ENTRIES);
    clazz = envEntryPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.xml.j2ee.EnvEntryPanel");
      envEntryPanelClass = clazz;
    }
    navigables[1] = new Navigable(label, clazz);

    label = JarArb.getString(JarArb.APPCL_NAV_EJB_REFS);
    clazz = ejbRefPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.xml.j2ee.EjbRefPanel");
      ejbRefPanelClass = clazz;
    }
    navigables[2] = new Navigable(label, clazz);

    label = JarArb.getString(JarArb.APPCL_NAV_RESOURCE_REFS);
    clazz = resourceRefPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.xml.j2ee.ResourceRefPanel");
      resourceRefPanelClass = clazz;
    }
    navigables[3] = new Navigable(label, clazz);

    // The fifth entry comes from a PreviewPanel factory rather than a class lookup and carries its
    // own help id.
    navigables[4] = PreviewPanel.createNavigable(
                        JarArb.getString(JarArb.APPCL_PREVIEW_PANEL_TITLE),
                        "f1_depclpreview_html");
    return navigables;
  }

  protected String getDataKey ()
  {
    return APPLICATION_CLIENT_1_2_KEY;
  }

  protected void scatterData (Namespace data)
  {
    // Context, workspace and node are stored before the descriptor's lists are spread out. The
    // node goes under J2eeProfileEditor's descriptor-node key, which getApplicationClientNode
    // reads back.
    CommonEditor.putContext(_context, data);
    CommonEditor.putWorkspace(_context.getWorkspace(), data);
    setApplicationClientNode(data, _node);
    // Reads the descriptor stored under the key that getDataKey returns. If find gives null here,
    // the three calls below throw NullPointerException.
    final ApplicationClient app = getApplicationClient(data);
    J2EEEditor.setEjbRefs(app.getEjbRefs(), data);
    J2EEEditor.setEnvEntries(app.getEnvEntries(), data);
    J2EEEditor.setResourceRefs(app.getResourceRefs(), data);
  }

  public static ApplicationClient getApplicationClient (Namespace data)
  {
    return (ApplicationClient) data.find(APPLICATION_CLIENT_1_2_KEY);
  }

  public static void setApplicationClient (
      Namespace data, ApplicationClient app)
  {
    data.findAndReplace(APPLICATION_CLIENT_1_2_KEY, app);
  }

  public static ApplicationClientNode getApplicationClientNode (
      Namespace data)
  {
    // The descriptor-node entry is shared with J2eeProfileEditor, so this cast throws
    // ClassCastException if a different node type was stored there.
    return (ApplicationClientNode) J2eeProfileEditor.getDescriptorNode(data);
  }

  public static void setApplicationClientNode (
      Namespace data, ApplicationClientNode node)
  {
    J2eeProfileEditor.setDescriptorNode(node, data);
  }

  /**
   * Loads a class by name.
   *
   * @return The Class object indicated by className.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // convert to unchecked exception
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These cached panel classes stay null until getNavigables first loads them. Because they are
   * static, every editor instance shares them.
   */
  private static Class applicationClientPanelClass;

  private static Class envEntryPanelClass;

  private static Class ejbRefPanelClass;

  private static Class resourceRefPanelClass;
}
