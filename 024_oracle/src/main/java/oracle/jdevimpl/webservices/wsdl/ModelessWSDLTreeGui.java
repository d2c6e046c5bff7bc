/*
 * Renders one WSDL section as a JTree whose nodes carry DOM elements: the section elements that
 * ModelessWSDLTreeView lists become the top-level rows, and their nested elements become children.
 * Every model change event rebuilds the tree from scratch and expands all of it. The editor calls
 * highlight with a set of DOM nodes to select the matching rows, and it reads the user's selection
 * through getTree.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Tree of one section of the WSDL editor (see ModelessWSDLTreeView): each
 * of the section's elements with the elements inside it, shown as
 * "operation getQuote". The tree is built again on each change of the model.
 */
public class ModelessWSDLTreeGui extends XmlGui
  implements ComponentXmlGui
{
  public ModelessWSDLTreeGui(XmlView view)
  {
    super(view);
    // The root holds no element, so it is hidden and the section elements appear as top-level
    // rows.
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.setCellRenderer(new DefaultTreeCellRenderer()
      {
        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                      boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus)
        {
          JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, selected,
                                                                     expanded, leaf, row, hasFocus);
          // The hidden root's user object is null, so it keeps the default text.
          Object node = ((DefaultMutableTreeNode) value).getUserObject();
          if (node instanceof Node)
          {
            label.setText(getLabel((Node) node));
          }
          return label;
        }
      });
    refresh();
  }

  public Component getComponent()
  {
    return _scrollPane;
  }

  JTree getTree()
  {
    return _tree;
  }

  /** Selects the rows of nodes (those the tree shows); the other rows are deselected. */
  void highlight(Collection nodes)
  {
    List paths = new ArrayList();
    // Preorder visits every tree node, including the hidden root, whose null user object matches
    // nothing.
    Enumeration e = ((DefaultMutableTreeNode) _tree.getModel().getRoot()).preorderEnumeration();
    while (e.hasMoreElements())
    {
      DefaultMutableTreeNode t = (DefaultMutableTreeNode) e.nextElement();
      if (nodes.contains(t.getUserObject()))
      {
        paths.add(new TreePath(t.getPath()));
      }
    }
    // An empty list clears the selection; selection listeners fire either way, which is why the
    // editor guards against re-entry.
    _tree.setSelectionPaths((TreePath[]) paths.toArray(new TreePath[paths.size()]));
  }

  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    // A full rebuild discards the current expansion and selection.
    refresh();
  }

  private void refresh()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    // Any other kind of view yields an empty tree.
    List sections = getView() instanceof ModelessWSDLTreeView ?
      ((ModelessWSDLTreeView) getView()).getSectionNodes() : new ArrayList();
    for (int i = 0; i < sections.size(); i++)
    {
      root.add(_treeOf((Node) sections.get(i)));
    }
    _tree.setModel(new DefaultTreeModel(root));
    // getRowCount grows as rows expand, so the loop also reaches nested rows and ends up expanding
    // the whole tree.
    for (int row = 0; row < _tree.getRowCount(); row++)
    {
      _tree.expandRow(row);
    }
  }

  private static DefaultMutableTreeNode _treeOf(Node node)
  {
    DefaultMutableTreeNode t = new DefaultMutableTreeNode(node);
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE &&
          !"documentation".equals(c.getLocalName()))
      {
        t.add(_treeOf(c));
      }
    }
    return t;
  }

  /** The element's local name, followed by its name attribute when it has one. */
  static String getLabel(Node node)
  {
    String name = node instanceof Element ? ((Element) node).getAttribute("name") : "";
    String localName = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    // <operation name="getQuote"> gives "operation getQuote"; an <input> without a name gives
    // "input".
    return name.length() == 0 ? localName : localName + " " + name;
  }

  private final JTree _tree =
    new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
  private final JScrollPane _scrollPane = new JScrollPane(_tree);
}
