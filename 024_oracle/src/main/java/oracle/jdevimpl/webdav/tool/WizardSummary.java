package oracle.jdevimpl.webdav.tool;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;

/**
 * The last page of the WebDAV wizards: a header, a hint and a tree of the choices made on the
 * pages before, built when the page is shown.
 */
public abstract class WizardSummary extends JPanel implements Traversable
{
  private final JLabel m_header = new JLabel();
  private final JLabel m_hint = new JLabel();
  private final JTree m_tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));

  public WizardSummary()
  {
    super(new BorderLayout(0, 6));
    JPanel top = new JPanel(new BorderLayout(0, 4));
    top.add(m_header, BorderLayout.NORTH);
    top.add(m_hint, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    m_tree.setRootVisible(false);
    m_tree.setShowsRootHandles(true);
    add(new JScrollPane(m_tree), BorderLayout.CENTER);
    initRes();
  }

  protected JLabel getHeaderLabel()
  {
    return m_header;
  }

  protected JLabel getHintText()
  {
    return m_hint;
  }

  /** The tree shown, for the page's current values. */
  public JTree getTree()
  {
    return m_tree;
  }

  protected DefaultMutableTreeNode newNode(String text)
  {
    return new DefaultMutableTreeNode(text);
  }

  public void onEntry(TraversableContext tc)
  {
    m_tree.setModel(buildTree(tc));
    for (int row = 0; row < m_tree.getRowCount(); row++)
      m_tree.expandRow(row);
  }

  public void onExit(TraversableContext tc)
  {
  }

  /** Sets the header and hint texts. */
  protected abstract void initRes();

  protected abstract DefaultTreeModel buildTree(TraversableContext dataContext);
}
