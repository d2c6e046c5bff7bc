/*
 * Shows two check boxes for the archive options, compress and include manifest. It loads them from
 * ArchiveEditor.getArchiveOptions on entry and stores them back on exit. When the context yields
 * no options, both methods do nothing, and the boxes keep whatever they last showed.
 */
package oracle.jdevimpl.deploy.jar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * The archive options page of the profile editors: whether the archive is compressed and whether
 * it carries a manifest. It edits the options the editor scattered (ArchiveEditor.getArchiveOptions).
 */
public class ArchiveOptionsPanel extends DefaultTraversablePanel
{
  private final JCheckBox _compress = new JCheckBox();
  private final JCheckBox _includeManifest = new JCheckBox();

  public ArchiveOptionsPanel()
  {
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(_compress, JarArb.getString(JarArb.ARCHIVE_OPTIONS_COMPRESS_ARCHIVE_CHECKBOX));
    ResourceUtils.resButton(_includeManifest, JarArb.getString(JarArb.ARCHIVE_OPTIONS_INCLUDE_MANIFEST_FILE_CHECKBOX));
    // Row 0 has no vertical weight. The manifest box in row 1 takes weighty 1 and anchors
    // NORTHWEST, so spare height goes below it and both boxes stay at the top left.
    add(_compress, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    add(_includeManifest, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    setHelpID("f1_deparchiveoptions_html");
  }

  public void onEntry(TraversableContext tc)
  {
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    if (options != null)
    {
      _compress.setSelected(options.getCompressed());
      _includeManifest.setSelected(options.getHasManifest());
    }
  }

  public void onExit(TraversableContext tc)
  {
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    // Skipped when there are no options, so leaving the page never creates any.
    if (options != null)
    {
      options.setCompressed(_compress.isSelected());
      options.setHasManifest(_includeManifest.isSelected());
    }
  }
}
