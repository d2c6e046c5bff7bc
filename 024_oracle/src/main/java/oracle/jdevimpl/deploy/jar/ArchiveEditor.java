package oracle.jdevimpl.deploy.jar;

import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Node;
import oracle.ide.net.URLChooserInit;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Modal configuration editor for an ArchiveProfile instance.  A Namespace is
 * used to scatter and gather data to be presented and edited.  The main data
 * object is the ArchiveProfile instance itself, but other objects are also
 * stored "on the side".
 *
 * <p/><b>Scattered Data:</b>
 * <ul>
 * <li><code>ARCHIVE_PROFILE_DATA_KEY</code> (key) The ArchiveProfile instance
 * being edited.
 * </ul>
 */
public class ArchiveEditor extends ModalEditor
{
  private final static String ARCHIVE_PROFILE_DATA_KEY =
    "archive-profile";
  private final static String ARCHIVE_OPTIONS_DATA_KEY =
    "archive-options";
  private final static String URLCHOOSER_INIT_KEY =
    "urlchooser-init";

  private final String _title;
  private final Context _context;

  /**
   * Constructor takes the title for the dialog box, the ArchiveProfile object
   * and the context. <P>
   *
   * @param title The title, perhaps profile.name, for this dialog box.
   * @param profile The ArchiveProfile object being edited.
   * @param context The context in which ArchiveProfile is being edited.
   */
  public ArchiveEditor (
         String title, ArchiveProfile profile, Context context)
  {
    super(profile, true, true);
    _title = title;
    _context = context;
  }

  protected String getTitle ()
  {
    return _title;
  }

  protected Navigable[] getNavigables ()
  {
    // Three slots: options, file groups and dependencies. Keep the size in step with the slots
    // filled.
    Navigable[] navigables = new Navigable[3]; // '3' is the number of panels
    String label;

    label = JarArb.getString(JarArb.ARCHIVE_PROFILE_NAV_JAR_OPTIONS);

    // Panel classes are loaded by name on first use and cached in static fields shared by all
    // instances of this editor.
    Class clazz = archiveOptionsPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel");
      archiveOptionsPanelClass = clazz;
    }

    navigables[0] = new Navigable(label, clazz);

    // The file groups panel is built directly instead of being loaded by class name.
    navigables[1] = new FileGroupsNavigable();

    label = JarArb.getString(JarArb.ARCHIVE_PROFILE_NAV_PROFILE_DEPS);

    clazz = archiveDepsPanelClass;
    if(clazz == null)
    {
      clazz = loadClass("oracle.jdevimpl.deploy.jar.ArchiveDepsPanel");
      archiveDepsPanelClass = clazz;
    }

    navigables[2] = new Navigable(label, clazz);

    return navigables;
  }

  protected String getDataKey ()
  {
    return ARCHIVE_PROFILE_DATA_KEY;
  }

  protected void scatterData (Namespace data)
  {
    // The profile is already in the Namespace under getDataKey. Context, URL chooser setup and
    // workspace are stored beside it before the profile's own parts are scattered.
    CommonEditor.putContext(_context, data);
    setURLChooserInit(DialogUtil.getURLChooserInit(_context), data);
    CommonEditor.putWorkspace(_context.getWorkspace(), data);
    final ArchiveProfile profile = getArchiveProfile(data);
    final Node project = _context.getProject();
    scatterArchiveProfile(profile, project, data);
  }

  protected void gatherData (Namespace data)
  {
    // Only archive options and file groups are copied back. Dependencies are set on the profile
    // directly by ArchiveDepsPanel. Context, workspace and chooser setup are never gathered.
    gatherArchiveProfile(getArchiveProfile(data), data);
  }

  /**
   * Scatters data from an ArchiveProfile into a Namespace; it is
   * assumed that the ArchiveProfile itself is already located in the
   * Namespace.
   *
   * @param profile The ArchiveProfile to scatter.
   */
  public static void scatterArchiveProfile (
         ArchiveProfile profile, Node project, Namespace data)
  {
    // Shared with other editors such as ClientEditor. They must first store their profile with
    // setArchiveProfile, because panels look it up under this class's key.
    setArchiveOptions(profile.getArchiveOptions(), data);
    FileGroupsEditor.setFileGroups(profile.getFileGroups(), data);
    CommonEditor.putProject(project, data);
  }

  /**
   * Gathers the archive options and file groups from the Namespace into a
   * given ArchiveProfile.
   *
   * @param profile The ArchiveProfile to gather data into.
   */
  public static void gatherArchiveProfile (
         ArchiveProfile profile, Namespace data)
  {
    // If no options were scattered, getArchiveOptions returns null, and that null is set on the
    // profile.
    profile.setArchiveOptions(getArchiveOptions(data));
    profile.setFileGroups(FileGroupsEditor.getFileGroups(data));
  }

  /**
   * @param data The Namespace.
   * @return The ArchiveProfile instance contained in the given Namespace.
   */
  public static ArchiveProfile getArchiveProfile (Namespace data)
  {
    return (ArchiveProfile) data.find(ARCHIVE_PROFILE_DATA_KEY);
  }

  /**
   * Places an ArchiveProfile instance in the given Namespace.
   *
   * @param profile The ArchiveProfile to scatter.
   * @param data    The Namespace.
   */
  public static void setArchiveProfile (ArchiveProfile profile, Namespace data)
  {
    data.findAndReplace(ARCHIVE_PROFILE_DATA_KEY, profile);
  }

  /**
   * @param data The Namespace.
   * @return The ArchiveOptions instance contained in the given Namespace
   *         or null.
   */
  public static ArchiveOptions getArchiveOptions (Namespace data)
  {
    return (ArchiveOptions) data.find(ARCHIVE_OPTIONS_DATA_KEY);
  }

  /**
   * Places an ArchiveOptions instance in the given Namespace.
   *
   * @param opts The ArchiveOptions to scatter.
   * @param data The Namespace.
   */
  public static void setArchiveOptions (ArchiveOptions opts, Namespace data)
  {
    data.findAndReplace(ARCHIVE_OPTIONS_DATA_KEY, opts);
  }

  /**
   * @param data The Namespace.
   * @return The URLChooserInit instance contained in the given Namespace.
   */
  public static URLChooserInit getURLChooserInit (Namespace data)
  {
    return (URLChooserInit) data.find(URLCHOOSER_INIT_KEY);
  }

  /**
   * Scatters a URLChooserInit instance into the given Namespace.
   *
   * @param urlChooserInit The URLChooserInit to scatter.
   * @param data The Namespace.
   */
  public static void setURLChooserInit (URLChooserInit urlChooserInit, Namespace data)
  {
    data.findAndReplace(URLCHOOSER_INIT_KEY, urlChooserInit);
  }

  /**
   * Loads a class by name.
   *
   * @return The Class object indicated by className.
   */
  static Class loadClass (String className)
  {
    // A missing panel class becomes an unchecked NoClassDefFoundError, which keeps getNavigables
    // free of checked exceptions.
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

  private static Class archiveOptionsPanelClass;
  private static Class archiveDepsPanelClass;
}
