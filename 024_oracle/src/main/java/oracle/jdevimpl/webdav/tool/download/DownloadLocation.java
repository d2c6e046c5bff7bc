/*
 * Lets the user pick the local target folder, by typing or browsing, and set the overwrite flag,
 * keeping both in the wizard context. onEntry fills the controls from KEY_SELECTION_DOWN_FOLDER
 * and KEY_LOCATION_OVERWRITE. onExit writes them back under the same keys, which DownloadSummary
 * later reads.
 */
package oracle.jdevimpl.webdav.tool.download;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * Download wizard page: the file system folder the files go to, and whether files there are
 * overwritten.
 */
public class DownloadLocation extends JPanel implements Traversable
{
  private final JTextField m_folder = new JTextField(30);
  private final JCheckBox m_overwrite = new JCheckBox();

  public DownloadLocation()
  {
    super(new BorderLayout(0, 6));
    add(new JLabel(WebDAVArb.getString(WebDAVArb.DOWNLOAD_LOCATION_HINT_TEXT)), BorderLayout.NORTH);
    JPanel row = new JPanel(new BorderLayout(4, 0));
    row.add(m_folder, BorderLayout.CENTER);
    JButton browse = new JButton("Browse...");
    browse.addActionListener(e -> {
      // The chooser opens at whatever path the field holds and accepts only folders; cancelling
      // leaves the field unchanged.
      JFileChooser chooser = new JFileChooser(m_folder.getText());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        m_folder.setText(chooser.getSelectedFile().getPath());
    });
    row.add(browse, BorderLayout.EAST);
    add(row, BorderLayout.CENTER);
    ResourceUtils.resButton(m_overwrite, WebDAVArb.getString(WebDAVArb.DOWNLOAD_LOCATION_OVERWRITE));
    add(m_overwrite, BorderLayout.SOUTH);
  }

  public JTextField getFolder()
  {
    return m_folder;
  }

  public JCheckBox getOverwrite()
  {
    return m_overwrite;
  }

  public void onEntry(TraversableContext tc)
  {
    File folder = (File) tc.get(DownloadWizard.KEY_SELECTION_DOWN_FOLDER);
    if (folder != null)
      m_folder.setText(folder.getPath());
    // The flag is read with no null check, so the context must already hold a Boolean under this
    // key before the page is first shown.
    m_overwrite.setSelected(((Boolean) tc.get(DownloadWizard.KEY_LOCATION_OVERWRITE)).booleanValue());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Because the text is trimmed, a field holding only spaces counts as empty.
    String path = m_folder.getText().trim();
    // Back (direction 2) keeps the page's values unchecked
    if (path.length() == 0 && tc.getDirection() != 2)
      throw new TraversalException(WebDAVArb.getString(WebDAVArb.DOWNLOAD_NO_LOCATION));
    // Only a non-blank path replaces the stored folder, so leaving through Back with a blank field
    // keeps the previous folder. The overwrite flag is stored on every exit, Back included, so the
    // checkbox state survives a return to the page.
    if (path.length() > 0)
      tc.put(DownloadWizard.KEY_SELECTION_DOWN_FOLDER, new File(path));
    tc.put(DownloadWizard.KEY_LOCATION_OVERWRITE, Boolean.valueOf(m_overwrite.isSelected()));
  }
}
