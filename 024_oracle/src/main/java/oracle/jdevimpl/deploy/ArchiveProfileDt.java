/*
 * Deployment target for archive profiles that package a project into a simple JAR. It adds three
 * context menu commands (deploy to JAR file, preview and settings) and routes them through
 * handleEvent. It opens the settings editor both as the default action and right after a new
 * profile is created. Packaging runs asynchronously through a chain of deployers, while preview
 * builds a packet synchronously and shows it in a dialog. New profiles get a JAR URL derived from
 * the profile's own path, and promptForURL lets the user pick another target and stores it on the
 * profile.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.GalleryArb;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.jar.ArchivePreviewPanel;
import oracle.jdevimpl.deploy.jar.ArchivePreviewer;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * The ArchiveProfileDt is the DeployTargetDt for ArchiveProfiles, which are
 * used to produce simple JAR files.
 */
public class ArchiveProfileDt extends AbstractProfileDt
{
  /**
   * Created lazily on the first menuWillShow for an archive profile and reused afterwards.
   */
  private DeployMenuItem _ctxSettings;
  private DeployMenuItem _ctxPreview;
  private DeployMenuItem _ctxDeployToJarFile;

  // package scope, just for the IDE
  ArchiveProfileDt()
  {
    super();
  }

  protected String getDefaultCommand()
  {
    return "ArchiveProfile.deployToJarFile";
  }

  protected String getLabelForCommand(String command)
  {
    // Maps each of the three command ids to its localized label; any other command gets null.
    if (command == "ArchiveProfile.deployToJarFile")
      return JarArb.getString(JarArb.CLIENT_PROFILE_DEPLOY_TO_JAR_FILE_MENU_ITEM);
    if (command == "ArchiveProfile.preview")
      return DeployArb.getString(DeployArb.PREVIEW_MENU_ITEM);
    if (command == "ArchiveProfile.settingsDialog")
      return DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM);
    return null;
  }

  /**
   * Context menu support.
   */
  public void menuWillShow(ContextMenu popup)
  {
    super.menuWillShow(popup);
    final Object data = unwrapData(popup);
    // Nodes whose data is not an ArchiveProfile get only the menu items added by the superclass.
    if (!(data instanceof ArchiveProfile))
    {
      return;
    }

    maybeInitializeContextMenuItems();
    popup.add(_ctxDeployToJarFile.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    popup.add(_ctxPreview.menuItem,              JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);
    popup.add(_ctxSettings.menuItem, JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);

    final ArchiveProfile profile = (ArchiveProfile)data;
  }

  /**
   * If the specified context contains an ArchiveProfile, then handle this event
   * by launching its settings dialog.
   */
  public boolean handleDefaultAction(Context context)
  {
    final Object data = unwrapData(context);
    if (data instanceof ArchiveProfile)
    {
      final ArchiveProfile profile = (ArchiveProfile)data;
      launchDialog(context, profile);
      return true;
    }

    return false;
  }

  private void launchDialog(Context context, final ArchiveProfile profile)
  {
    newDialog(context, profile).showDialog();
  }

  protected ModalEditor newDialog(Context context, ArchiveProfile profile)
  {
    return new ArchiveEditor(getSettingsDialogTitle(), profile, context);
  }

  protected String getSettingsDialogTitle()
  {
    return JarArb.getString(JarArb.ARCHIVE_PROFILE_DIALOG_TITLE);
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    // The unwrapped data is cast directly, so this handler expects a context whose data is an
    // ArchiveProfile.
    final ArchiveProfile profile = (ArchiveProfile)unwrapData(context);
    final Project project = context.getProject();

    // A null action runs the default command, which deploys to the JAR file.
    final String cmdName = action != null
                           ? action.getCommand()
                           : getDefaultCommand();

    if (cmdName == "ArchiveProfile.settingsDialog")
    {
      launchDialog(context, profile);
      return true;
    }

    if (cmdName == "ArchiveProfile.deployToJarFile")
    {
      packageAsync(project, context);
      return true;
    }

    if (cmdName == "ArchiveProfile.preview")
    {
      final Node profileNode = context.getNode();
      // Preview runs synchronously on the calling thread. A DeployException is printed to the
      // shell's log rather than thrown, and the command still counts as handled.
      final DeployShell dsh  = getDeployShell(profileNode, Deployment.getLogPrintWriter());
      try
      {
        ArchivePreviewer previewer = getArchivePreviewer(project, profile);
        final ArchivePreviewPacket previewPacket
          = previewer.getPreviewPacket(dsh);
        ArchivePreviewPanel.showDialog(Ide.getMainWindow(), previewPacket);
      }
      catch (DeployException e)
      {
        e.printStackTrace(dsh.getLog());
      }
      return true;
    }
    // Commands other than the three above report false, meaning not handled here.
    return false;
  }

  protected ArchivePreviewer getArchivePreviewer(Project project, ArchiveProfile profile)
  {
    return new ArchivePreviewer(project, profile);
  }

  public Class getDataClass()
  {
    // Resolved once by name and cached in archiveProfileClass for later calls.
    Class c = archiveProfileClass;
    if (c == null)
    {
      c = loadClass("oracle.jdeveloper.deploy.jar.ArchiveProfile");
      archiveProfileClass = c;
    }
    return c;
  }

  public String getXMLRootElement()
  {
    return "simple-archive-deployment";
  }

  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/jar");
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.JAR_PROFILE_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(128);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(129);
  }

  protected String[] getTechnologyKeys()
  {
    return new String[]{"General"};
  }

  protected String getDisplayName()
  {
    return JarArb.getString(JarArb.ARCHIVE_PROFILE_DISPLAY_NAME);
  }

  protected String getDefaultProfileName()
  {
    return JarArb.getString(JarArb.ARCHIVE_PROFILE_DEFAULT_PROFILE_NAME);
  }

  protected Node newDeploymentProfile(Context context)
  {
    final Node node = super.newDeploymentProfile(context);

    // A newly created profile opens its settings editor at once, using a context built around the
    // new node rather than the creation context.
    if (node != null)
    {
      final ArchiveProfile profile = (ArchiveProfile)node.getData();
      final Context profileContext = Context.newIdeContext(node);
      launchDialog(profileContext, profile);
    }

    return node;
  }

  private void maybeInitializeContextMenuItems()
  {
    // All three items are set together, so checking one of them is enough to know they all exist.
    if (_ctxSettings != null)
    {
      return;
    }

    _ctxDeployToJarFile = createDeployMenuItem("ArchiveProfile.deployToJarFile");
    _ctxPreview = createDeployMenuItem("ArchiveProfile.preview");
    _ctxSettings = createDeployMenuItem("ArchiveProfile.settingsDialog");
  }

  protected Object newDataInstance(URL profileURL)
  {
    final ArchiveProfile profile = ArchiveProfile.newDefaultArchiveProfile();
    initDataInstance(profile, profileURL);
    return profile;
  }

  protected void initDataInstance(ArchiveProfile profile, URL profileURL)
  {
    final Context context = getCreationContext();
    if (context != null)
    {
      // With a creation context, the profile URL is first mapped to its deploy path within the
      // project; without one, it is used as given.
      profileURL = DeployUtil.getDeployPathURL(context.getProject().getURL(), profileURL);
    }
    // The JAR sits beside the profile under the same name, with the .deploy suffix swapped for
    // .jar.
    final URL jarURL = URLFileSystem.convertSuffix(profileURL, ".deploy", ".jar");
    profile.setJarURL(jarURL);
  }

  public static URL promptForURL(ArchiveProfile profile, Context context)
  {
    URL defaultTargetURL = profile.getJarURL();
    if (defaultTargetURL == null)
    {
      // No explicit jarURL, use same path as the profile, i.e.
      // myProjectPath/classes/jars/JarX.deploy/ProfileYY =>
      // myProjectPath/classes/jars/JarX.jar
      final URL nodeURL  = DeployUtil.getDeployPathURL(context.getProject().getURL(),
                                                       context.getNode().getURL());
      defaultTargetURL = Deployment.convertSuffix(nodeURL, ".jar");
    }
    final URL selectedTargetURL = getSaveURL(context, defaultTargetURL,
                                             ".jar",
                                             JarArb.getString(JarArb.SAVE_JAR_FILE_DIALOG_TITLE),
                                             JarArb.getString(JarArb.SAVE_JAR_FILE_DIALOG_PROMPT));

    // The profile is updated only when the user approved and chose something other than the
    // default, so accepting the proposed path leaves a null jarURL null. A cancelled dialog
    // returns null.
    if (selectedTargetURL != null && !selectedTargetURL.equals(defaultTargetURL))
    {
      profile.setJarURL(selectedTargetURL);
    }

    return selectedTargetURL;
  }

  /**
   * Prompt for the URL to save a JAR, war or ear file to.
   * @param context
   * @param defaultSaveURL
   * @param ext Such as ".jar"
   * @param title Title of the dialog.
   * @return the selected URL, or null if the dialog was not approved
   */
  private static URL getSaveURL(Context context, URL defaultSaveURL, String ext, String title, String prompt)
  {
    final URLChooser urlChooser = DialogUtil.newURLChooser(context);
    if (defaultSaveURL != null)
    {
      urlChooser.setSelectedURL(defaultSaveURL);
    }

    urlChooser.setURLFilter(
      new DefaultURLFilter(JarArb.getString(JarArb.ARCHIVES_URLCHOOSER_FILTER_NAME),
                           new String[]{".jar", ".zip"}));
    urlChooser.setShowJarsAsDirs(false);

    int result = urlChooser.showSaveDialog(Ide.getMainWindow(), title);

    if (result == 0)
    {
      URL selectedURL = urlChooser.getSelectedURL();
      // Add ext if the selected URL is not already ending in ext, .jar, or .zip
      if (!URLFileSystem.hasSuffix(selectedURL, ext)
          && !URLFileSystem.hasSuffix(selectedURL, ".jar")
          && !URLFileSystem.hasSuffix(selectedURL, ".zip"))
      {
        // Example with ext ".jar": choosing "lib" yields "lib.jar", while "lib.zip" and "lib.jar"
        // are kept unchanged.
        selectedURL = URLFileSystem.ensureSuffix(selectedURL, ext);
      }
      return selectedURL;

    }

    return null;
  }

  private static void packageAsync(Project project, Context context)
  {
    final Node profileNode = context.getNode();
    // Uses the context overload so the shell carries the context that AsyncDeployer locks on,
    // which serializes deployments sharing it.
    final DeployShell dsh = getDeployShell(profileNode, context);
    // The DynamicDeployer runs the packaging sequence for this profile, FinalDeployer wraps it,
    // and AsyncDeployer moves the whole run onto a new thread, so this method returns before
    // packaging finishes.
    final DynamicDeployer deployer = new DynamicDeployer("packaging-sequence", project, profileNode);
    final FinalDeployer finalDeployer = new FinalDeployer(deployer);
    final AsyncDeployer asyncDeployer = new AsyncDeployer(finalDeployer);
    asyncDeployer.deploy(dsh);
  }

  static Class loadClass(String clazzName)
  {
    try
    {
      // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers need
      // no handling.
      return Class.forName(clazzName);
    }
    catch (java.lang.ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Cache for getDataClass; null until the first call.
   */
  private static Class archiveProfileClass;
}
