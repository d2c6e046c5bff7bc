/*
 * Edits a connector profile's RAR path and its archive options on one page. onEntry shows the
 * profile's jar URL as a platform path and loads the compress and manifest boxes from
 * ArchiveEditor.getArchiveOptions. onExit turns the trimmed path back into a file URL and stores
 * the boxes. As in ArchiveOptionsPanel, the option steps are skipped when the context has no
 * options.
 */
package oracle.jdevimpl.deploy.jca;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.jar.ConnectorEditor;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The RAR Options page of the connector profile editor: the RAR file the profile deploys to, and
 * whether the archive is compressed and carries a manifest (the options the editor scattered).
 */
public class ConnectorOptionsPanel extends DefaultTraversablePanel
{
  private final JTextField _rarFile = new JTextField(30);
  private final JCheckBox _compress = new JCheckBox();
  private final JCheckBox _includeManifest = new JCheckBox();

  public ConnectorOptionsPanel()
  {
    setLayout(new GridBagLayout());
    JLabel rarLabel = new JLabel();
    ResourceUtils.resLabel(rarLabel, _rarFile, JarArb.getString(JarArb.CONNECTOR_OPTIONS_RAR_FILE_LABEL));
    ResourceUtils.resButton(_compress, JarArb.getString(JarArb.ARCHIVE_OPTIONS_COMPRESS_ARCHIVE_CHECKBOX));
    ResourceUtils.resButton(_includeManifest, JarArb.getString(JarArb.ARCHIVE_OPTIONS_INCLUDE_MANIFEST_FILE_CHECKBOX));
    // A single Insets object is shared by all four cells, giving each 5 pixels below and to the
    // right.
    Insets insets = new Insets(0, 0, 5, 5);
    add(rarLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, insets, 0, 0));
    // Only the path field stretches (weightx 1, HORIZONTAL); the label in column 0 keeps its
    // natural width.
    add(_rarFile, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // The check boxes span both columns (gridwidth 2). The last one takes weighty 1 and anchors
    // NORTHWEST, so spare height collects beneath it.
    add(_compress, new GridBagConstraints(0, 1, 2, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, insets, 0, 0));
    add(_includeManifest, new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    setHelpID("f1_deprarprofoptions_html");
  }

  public void onEntry(TraversableContext tc)
  {
    ConnectorProfile profile = ConnectorEditor.getConnectorProfile(tc);
    // A profile with no jar URL shows an empty field instead of a path.
    _rarFile.setText(profile.getJarURL() != null ? URLFileSystem.getPlatformPathName(profile.getJarURL()) : "");
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    if (options != null)
    {
      _compress.setSelected(options.getCompressed());
      _includeManifest.setSelected(options.getHasManifest());
    }
  }

  public void onExit(TraversableContext tc)
  {
    String rarFile = _rarFile.getText().trim();
    // A blank path leaves the profile's URL unchanged rather than clearing it; e.g. emptying the
    // field and leaving the page keeps the old RAR file.
    if (rarFile.length() > 0)
      ConnectorEditor.getConnectorProfile(tc).setJarURL(URLFactory.newFileURL(rarFile));
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    if (options != null)
    {
      options.setCompressed(_compress.isSelected());
      options.setHasManifest(_includeManifest.isSelected());
    }
  }
}
