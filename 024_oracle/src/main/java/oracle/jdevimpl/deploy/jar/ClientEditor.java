package oracle.jdevimpl.deploy.jar;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Modal configuration editor for an ClientProfile instance.  A Namespace is
 * used to scatter and gather data to be presented and edited.
 *
 * <p/><b>Scattered Data:</b>
 * <ul>
 * <li><code>CLIENT_PROFILE_DATA_KEY</code> (key) The ClientProfile instance
 * being edited.
 * </ul>
 */
public class ClientEditor extends ModalEditor
{
  final static String CLIENT_PROFILE_DATA_KEY = "client-profile";

  private final Context _context;

  /**
   * Constructor takes the ClientProfile object and the context.
   *
   * @param profile The ClientProfile object being edited.
   * @param context The context in which ClientProfile is being edited.
   */
  public ClientEditor (ClientProfile profile, Context context)
  {
    super(profile, true, true);
    _context = context;
  }

  protected String getTitle ()
  {
    return JarArb.getString(JarArb.CLIENT_EDITOR_DIALOG_TITLE);
  }

  protected Navigable[] getNavigables ()
  {
    // The dependencies navigable is built first so it can get its own help id before taking slot
    // 2.
    String label = JarArb.getString(JarArb.ARCHIVE_PROFILE_NAV_PROFILE_DEPS);

    // This cache is separate from ArchiveEditor's static fields, so each editor class loads these
    // panels once on its own.
    Class clazz = archiveDepsPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.deploy.jar.ArchiveDepsPanel");
      archiveDepsPanelClass = clazz;
    }

    Navigable depsNav = new Navigable(label, clazz);
    depsNav.setHelpID("f1_clmodprofdepend_html");

    // Four slots: options, file groups, dependencies and platform.
    Navigable[] navigables = new Navigable[4];

    label = JarArb.getString(JarArb.CLIENT_EDITOR_NAV_JAR_OPTIONS);

    clazz = archiveOptionsPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel");
      archiveOptionsPanelClass = clazz;
    }

    navigables[0] = new Navigable(label, clazz);

    navigables[1] = new FileGroupsNavigable();

    navigables[2] = depsNav;

    navigables[3] = PlatformPanel.getNavigable();
    return navigables;
  }

  protected String getDataKey ()
  {
    return CLIENT_PROFILE_DATA_KEY;
  }

  protected void scatterData (Namespace data)
  {
    CommonEditor.putContext(_context, data);
    CommonEditor.putWorkspace(_context.getWorkspace(), data);
    // The client profile is also stored under ArchiveEditor's key. That must happen before
    // scatterArchiveProfile, because the shared archive panels and ArchiveDepsPanel read it
    // through ArchiveEditor.getArchiveProfile.
    ClientProfile clientProfile = getClientProfile(data);
    J2eeProfileEditor.setJ2eePackaging(clientProfile, data);
    ArchiveEditor.setArchiveProfile(clientProfile, data);
    Node project = _context.getProject();
    ArchiveEditor.scatterArchiveProfile(clientProfile, project, data);
  }

  protected void gatherData (Namespace data)
  {
    // Gather and consume data from the ArchiveProfile
    ClientProfile clientProfile = getClientProfile(data);
    // Only options and file groups are copied back here. Dependencies are written to the profile
    // by their panel.
    ArchiveEditor.gatherArchiveProfile(clientProfile, data);
  }

  /**
   * @param data The Namespace.
   * @return The ClientProfile instance contained in the Namespace.
   */
  public static ClientProfile getClientProfile (Namespace data)
  {
    return (ClientProfile) data.find(CLIENT_PROFILE_DATA_KEY);
  }

  /**
   * Loads a class by name.
   *
   * @return The Class object indicated by className.
   */
  static Class loadClass (String className)
  {
    // A missing panel class becomes an unchecked NoClassDefFoundError. The message is kept, but
    // not the cause.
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

  private static Class archiveDepsPanelClass;
  private static Class archiveOptionsPanelClass;
}
