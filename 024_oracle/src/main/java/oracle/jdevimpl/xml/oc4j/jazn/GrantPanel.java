/*
 * Hosts the grant editor as a tabbed panel with General, Principals and Permissions pages, each
 * given as a Navigable that names its panel class. On entry it passes the context to the tabbed
 * panel and lists the policy's grants, creating the JAZN policy first if the data has none. On
 * exit it only forwards to the tabbed panel.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznPolicy;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class GrantPanel extends NDRPanel implements DeleteSupport
{
  public GrantPanel()
  {
    super();

    Navigable[]   navList = new Navigable[3];
    String        label;
    Class         clazz;

    label = JaznArb.getString(JaznArb.GRANT_PANEL_GENERAL_NAV);
    // Each page class is loaded by name once and cached in a static field, so later constructions
    // reuse it; the general page is GrantGeneralPanel.
    if ((clazz = _generalPanelClass) == null)
      _generalPanelClass = clazz =
        loadClass("oracle.jdevimpl.xml.oc4j.jazn.GrantGeneralPanel");
    navList[0] = new Navigable(label, clazz);

    label = JaznArb.getString(JaznArb.GRANT_PANEL_PRINCIPALS_NAV);
    if ((clazz = _principalsPanelClass) == null)
      _principalsPanelClass = clazz =
        loadClass("oracle.jdevimpl.xml.oc4j.jazn.GrantPrincipalsPanel");
    navList[1] = new Navigable(
                               label
                               ,clazz
                               );

    label = JaznArb.getString(JaznArb.GRANT_PANEL_PERMISSIONS_NAV);
    if ((clazz = _permissionsPanelClass) == null)
      _permissionsPanelClass = clazz =
        loadClass("oracle.jdevimpl.xml.oc4j.jazn.GrantPermissionsPanel");
    navList[2] = new Navigable(
                               label
                               ,clazz
                               );

    _tabbedPanel = new TabbedPanel(navList);

    setLayout(new GridBagLayout());
    // The tabbed panel is the only child, passed to gbc with the BOTH fill constant and 5-pixel
    // insets.
    add(
        _tabbedPanel
        ,gbc(
             0
             ,0
             ,1
             ,1
             ,1.0
             ,1.0
             ,GridBagConstraints.NORTHWEST
             ,GridBagConstraints.BOTH
             ,new Insets(5, 5, 5, 5)
             )
        );

    setHelpID("f1_eos_auth_policy_inst_html");
  }

  public void onEntry( final TraversableContext tc )
  {
    super.onEntry(tc);
    _tabbedPanel.onEntry(tc);

    final JaznData jznData = JaznDataEditor.getJaznData(tc);
    JaznPolicy jznPolicy = jznData.getJaznPolicy();
    // Make sure the JAZN policy exists.
    if (jznPolicy == null)
    {
      // A missing policy is created here so that the grant list below has a policy to come from.
      jznPolicy = jznData.getOrCreateJaznPolicy();
    }

    // The policy's grants become the elements this panel lists.
    setElementList(jznPolicy.getGrants());
  }

  public void onExit( final TraversableContext tc ) throws TraversalException
  {
    // Only the tabbed panel's exit is forwarded; a TraversalException from it propagates to the
    // caller.
    _tabbedPanel.onExit(tc);
  }

  final private TabbedPanel _tabbedPanel;
  /**
   * These caches are filled on first construction and shared by every GrantPanel.
   */
  private static Class _generalPanelClass;
  private static Class _principalsPanelClass;
  private static Class _permissionsPanelClass;

  // Helper method to load a class and convert exceptions
  static Class loadClass (final String name)
  {
    // Turning the checked exception into an unchecked error lets the constructor call this without
    // a throws clause.
    try { return Class.forName(name); }
    catch (ClassNotFoundException e)
    {
      // Impossible since we're loading our own class.
      // Convert to NoClassDefFound error in case it does ever break.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
