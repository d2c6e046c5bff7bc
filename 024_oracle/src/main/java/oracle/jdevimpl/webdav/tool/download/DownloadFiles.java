/*
 * Shows the download candidates in an editable list and passes the remaining ones on to the rest
 * of the download wizard. onEntry copies the items under KEY_DOWN_LIST into the list model the
 * first time only, and the Remove button deletes the selected rows. On a forward exit, onExit
 * unwraps each remaining ElementListItem into its element and stores the list under
 * KEY_SELECTION_DOWN_LIST, where DownloadSummary reads each one as a Locatable.
 */
package oracle.jdevimpl.webdav.tool.download;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.webdav.ElementListItem;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * Download wizard page: the files found in the selection; the user removes those not to be
 * downloaded.
 */
public class DownloadFiles extends JPanel implements Traversable
{
  private final DefaultListModel m_files = new DefaultListModel();
  private final JList m_list = new JList(m_files);
  private boolean m_filled;

  public DownloadFiles()
  {
    super(new BorderLayout(0, 6));
    add(new JLabel(WebDAVArb.getString(WebDAVArb.DOWNLOAD_FILES_HINT_TEXT)), BorderLayout.NORTH);
    add(new JScrollPane(m_list), BorderLayout.CENTER);
    JButton remove = new JButton("Remove");
    remove.addActionListener(e -> {
      int[] rows = m_list.getSelectedIndices();
      // Removes from the highest selected index down, because each removal shifts later rows up.
      // With rows 1 and 3 selected, removing 3 and then 1 deletes both; ascending order would
      // delete 1 and then the row that had been 4.
      for (int i = rows.length - 1; i >= 0; i--)
        m_files.remove(rows[i]);
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(remove);
    add(buttons, BorderLayout.SOUTH);
  }

  /** The list the user edits. */
  public DefaultListModel getFiles()
  {
    return m_files;
  }

  public void onEntry(TraversableContext tc)
  {
    // filled once, so files removed stay removed when the user comes back to the page
    if (m_filled)
      return;
    m_filled = true;
    for (Iterator it = ((List) tc.get(DownloadWizard.KEY_DOWN_LIST)).iterator(); it.hasNext(); )
      m_files.addElement(it.next());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (tc.getDirection() == 2)
      return;
    // Throwing here with the message refuses a forward exit once every file is gone, so the stored
    // selection never reaches the later pages empty.
    if (m_files.isEmpty())
      throw new TraversalException(WebDAVArb.getString(WebDAVArb.DOWNLOAD_NO_FILES));
    List elements = new ArrayList();
    for (int i = 0; i < m_files.size(); i++)
      elements.add(((ElementListItem) m_files.get(i)).getElement());
    tc.put(DownloadWizard.KEY_SELECTION_DOWN_LIST, elements);
  }
}
