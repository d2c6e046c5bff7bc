/*
 * Offers the target connection of the profile that J2eeProfileEditor returns from the context, in
 * a combo box whose first item always stands for none. onEntry lists, sorted, the
 * application-server connection names ConnectionUpdater gives for an ArchiveProfile and selects
 * the profile's default connection if it is among them. onExit stores the chosen name through
 * ConnectionDefault, or null when the first item is chosen.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.ConnectionUpdater;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The Platform page of the J2EE profile editors: the target connection (an application server
 * connection the profile's archive type can go to) whose platform packs and deploys the archive.
 */
public class PlatformPanel extends DefaultTraversablePanel
{
  private final JComboBox _connections = new JComboBox();

  public PlatformPanel()
  {
    setLayout(new GridBagLayout());
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _connections, CommonArb.getString(CommonArb.PLATFORM_TARGET_CONNECTION));
    JTextArea hint = new JTextArea(CommonArb.getString(CommonArb.PLATFORM_TARGET_CONNECTION_HINT));
    hint.setEditable(false);
    hint.setLineWrap(true);
    hint.setWrapStyleWord(true);
    hint.setOpaque(false);
    add(label, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(_connections, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(hint, new GridBagConstraints(0, 1, 2, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    setHelpID("f1_depplatform_html");
  }

  /** The page's entry in a profile editor. */
  public static Navigable getNavigable()
  {
    return new Navigable(CommonArb.getString(CommonArb.PLATFORM_PLATFORM_NAV), PlatformPanel.class);
  }

  /** Lists the connections the profile can go to, the profile's own selected (else none). */
  public void onEntry(TraversableContext tc)
  {
    Object profile = J2eeProfileEditor.getJ2eePackaging(tc);
    // Removing every item first keeps entries from an earlier visit from piling up when the page
    // is entered again.
    _connections.removeAllItems();
    _connections.addItem(CommonArb.getString(CommonArb.PLATFORM_CONNECTION_NONE));
    List names = profile instanceof ArchiveProfile
      ? ConnectionUpdater.getAppServerConnectionNames((ArchiveProfile) profile) : null;
    if (names != null)
    {
      // Names appear in String natural order, sorted in the list ConnectionUpdater returned.
      Collections.sort(names);
      for (int i = 0; i < names.size(); i++)
        _connections.addItem(names.get(i));
    }
    String current = profile instanceof ConnectionDefault
      ? ((ConnectionDefault) profile).getDefaultConnection() : null;
    // A default that is not among the listed names, or a profile that is not an ArchiveProfile and
    // so lists none, selects the none item; leaving the page then clears that default.
    if (current != null && names != null && names.contains(current))
      _connections.setSelectedItem(current);
    else
      _connections.setSelectedIndex(0);
  }

  /** Sets the chosen connection as the profile's default; none clears it. */
  public void onExit(TraversableContext tc)
  {
    Object profile = J2eeProfileEditor.getJ2eePackaging(tc);
    if (profile instanceof ConnectionDefault)
    {
      // Index 0 is the none item and -1 means no selection; both store null.
      int index = _connections.getSelectedIndex();
      ((ConnectionDefault) profile).setDefaultConnection(
        index > 0 ? (String) _connections.getSelectedItem() : null);
    }
  }
}
