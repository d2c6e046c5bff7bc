// Stand-in for the WebDAV add-in's list-locks form bean (its package ships no classes): the folder field with its browse button and the two options.
package oracle.jdevimpl.webdav.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ListLocks extends JPanel
{
  private final JTextField m_folder = new JTextField(30);
  private final JButton m_browse = new JButton();
  private final JCheckBox m_myLocks = new JCheckBox();
  private final JCheckBox m_recursive = new JCheckBox();

  public ListLocks()
  {
    super(new GridLayout(0, 1, 4, 4));
    JLabel label = new JLabel();
    label.setName("ListLocks.SearchFolder");
    m_browse.setName("ListLocks.Browse");
    m_myLocks.setName("ListLocks.MyLocks");
    m_recursive.setName("ListLocks.Recursive");
    JPanel row = new JPanel(new BorderLayout(4, 0));
    row.add(label, BorderLayout.WEST);
    row.add(m_folder, BorderLayout.CENTER);
    row.add(m_browse, BorderLayout.EAST);
    add(row);
    add(m_myLocks);
    add(m_recursive);
  }

  public JTextField getSearchFolderValue()
  {
    return m_folder;
  }

  public JButton getBrowse()
  {
    return m_browse;
  }

  public JCheckBox getListMyLocks()
  {
    return m_myLocks;
  }

  public JCheckBox getRecursive()
  {
    return m_recursive;
  }
}
