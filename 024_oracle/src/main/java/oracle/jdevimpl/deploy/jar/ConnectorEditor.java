/*
 * Builds the modal dialog for editing a connector deployment profile, supplying its title, its
 * four pages and the namespace key the profile lives under. scatterData fills the shared Namespace
 * with the context, workspace, J2EE packaging and archive settings before the pages read it, and
 * gatherData copies the edited archive settings back into the profile. The profile is read back
 * from that Namespace by key, so the base editor must have stored it there before either call.
 * Panel classes are loaded by name on first use and cached in static fields shared by every
 * instance.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * An editor for J2EE Connectors.
 */
public class ConnectorEditor
  extends ModalEditor {

  /**
   * getDataKey hands this key to the base editor, and getConnectorProfile reads the profile back
   * from the Namespace under the same key.
   */
  static final String CONNECTOR_PROFILE_DATA_KEY = "connector-profile";

  /**
   * scatterData reads the workspace and project from this context, so a null context makes
   * scatterData throw a NullPointerException.
   */
  private final Context _context;

  public ConnectorEditor(final ConnectorProfile profile,
                         final Context context) {

    super(profile, true, true);

    _context = context;
  }

  @Override
  protected String getTitle() {
    return JarArb.getString(JarArb.CONNECTOR_EDITOR_DIALOG_TITLE);
  }

  @Override
  protected Navigable[] getNavigables() {
    // The dependencies page is built apart from the array so that its help ID can be set first.
    // Its panel class is loaded by name on the first call only; later calls reuse the cached
    // Class.
    Navigable depsPanelNav = new Navigable(JarArb.getString(
                                                 63),
                                           cachedArchiveDepsPanelClass !=
                                            null ?
                                            cachedArchiveDepsPanelClass :
                                            (cachedArchiveDepsPanelClass =
                                             classForName(
                                                 "oracle.jdevimpl.deploy.jar.ArchiveDepsPanel")));
    depsPanelNav.setHelpID("f1_clmodprofdepend_html");

    // Returns four pages: connector options, file groups, the dependencies page built above, and
    // the shared platform page.
    return new Navigable[] {
      // CONNECTOR/MISC
      new Navigable(JarArb.getString(JarArb.CONNECTOR_EDITOR_NAV_RAR_OPTIONS),
                    cachedConnectorOptionsPanelClass !=
                     null ?
                     cachedConnectorOptionsPanelClass :
                     (cachedConnectorOptionsPanelClass =
                      classForName("oracle.jdevimpl.deploy.jca.ConnectorOptionsPanel"))),
      // FILES
      new FileGroupsNavigable(),
      // DEPENDENCIES
      depsPanelNav,
      // PLATFORM
      PlatformPanel.getNavigable()
      };
  }

  @Override
  protected String getDataKey() {
    return CONNECTOR_PROFILE_DATA_KEY;
  }

  @Override
  protected void scatterData(final Namespace data) {

    // Place a reference to the current context in the data Namespace
    CommonEditor.putContext(_context, data);

    // Place a reference to the current workspace in the data Namespace
    CommonEditor.putWorkspace(_context.getWorkspace(), data);

    // The profile is taken from the Namespace, not from the constructor argument, so it must
    // already be stored under CONNECTOR_PROFILE_DATA_KEY.
    final ConnectorProfile connectorProfile = getConnectorProfile(data);

    J2eeProfileEditor.setJ2eePackaging(connectorProfile, data);
    ArchiveEditor.setArchiveProfile(connectorProfile, data);

    final Node project = _context.getProject();

    // Runs after setArchiveProfile, so the archive profile is already in the Namespace when its
    // settings are copied in.
    ArchiveEditor.scatterArchiveProfile(connectorProfile, project, data);
  }

  @Override
  protected void gatherData(final Namespace data) {
    final ConnectorProfile connectorProfile = getConnectorProfile(data);
    // Only the archive settings are copied back here; the context, workspace and packaging entries
    // placed by scatterData are not read.
    ArchiveEditor.gatherArchiveProfile(connectorProfile, data);
  }

  /**
   * A value of another type stored under the key makes the cast throw ClassCastException.
   */
  public static ConnectorProfile getConnectorProfile(final Namespace data) {
    return (ConnectorProfile)data.find(CONNECTOR_PROFILE_DATA_KEY);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so a missing
   * panel class makes getNavigables fail instead of returning a page without a panel.
   */
  static Class classForName(final String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Both fields stay null until getNavigables first runs; the assignment inside each conditional
   * expression stores the class and also returns it.
   */
  private static Class cachedArchiveDepsPanelClass;
  private static Class cachedConnectorOptionsPanelClass;
}
