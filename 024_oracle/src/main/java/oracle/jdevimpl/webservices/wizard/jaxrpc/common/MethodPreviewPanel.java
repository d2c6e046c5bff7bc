// Stand-in for the web service wizards' last page, the preview of what Finish generates (its package holds no file of the code base, and it is kept beside the model classes its pages use, which the stubs module cannot see): each container (a port or service endpoint interface) with its operations, in a tree.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public abstract class MethodPreviewPanel extends DefaultTraversablePanel
{
  /** What a container shows: its label and the labels of its operations. */
  public interface OperationContainerDescriptor
  {
    String getLabel();

    List getOperationLabels();
  }

  protected TraversableContext m_context;

  private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode();
  private final JTree m_tree = new JTree(m_root);

  public MethodPreviewPanel(String title, String description)
  {
    setLayout(new BorderLayout(0, 6));
    JLabel heading = new JLabel("<html>" + title + "<br>" + description + "</html>");
    add(heading, BorderLayout.NORTH);
    m_tree.setRootVisible(false);
    m_tree.setShowsRootHandles(true);
    add(new JScrollPane(m_tree), BorderLayout.CENTER);
  }

  /** The containers (with their operations) Finish generates, from the wizard's model in m_context. */
  protected abstract List getOperationContainers();

  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_context = context;
    m_root.removeAllChildren();
    List containers = getOperationContainers();
    for (int i = 0; containers != null && i < containers.size(); i++)
    {
      OperationContainerDescriptor container = (OperationContainerDescriptor) containers.get(i);
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(container.getLabel());
      List operations = container.getOperationLabels();
      for (int j = 0; operations != null && j < operations.size(); j++)
        node.add(new DefaultMutableTreeNode(operations.get(j)));
      m_root.add(node);
    }
    ((DefaultTreeModel) m_tree.getModel()).reload();
    for (int row = 0; row < m_tree.getRowCount(); row++)
      m_tree.expandRow(row);
  }

  /** The preview: each container's label followed by its operations' labels, indented. */
  public String getPreviewText()
  {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < m_root.getChildCount(); i++)
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) m_root.getChildAt(i);
      text.append(node.getUserObject()).append('\n');
      for (int j = 0; j < node.getChildCount(); j++)
        text.append("  ").append(((DefaultMutableTreeNode) node.getChildAt(j)).getUserObject()).append('\n');
    }
    return text.toString();
  }
}
