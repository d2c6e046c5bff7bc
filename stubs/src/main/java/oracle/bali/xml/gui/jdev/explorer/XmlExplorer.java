// Stand-in for the IDE's XML structure explorer: the element tree of the context node's XML text.
package oracle.bali.xml.gui.jdev.explorer;

import java.awt.Component;
import java.io.StringReader;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.TextNode;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlExplorer extends Explorer
{
  private final JTree _tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
  private final JScrollPane _gui = new JScrollPane(_tree);

  public Component getGUI()
  {
    return _gui;
  }

  public JTree getTree()
  {
    return _tree;
  }

  public void setContext(Context context)
  {
    super.setContext(context);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    if (defaultNode instanceof TextNode)
    {
      try
      {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Node doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(((TextNode) defaultNode).getText())));
        root = treeOf(((org.w3c.dom.Document) doc).getDocumentElement());
      }
      catch (Exception e)
      {
        // not well-formed: an empty tree
      }
    }
    _tree.setModel(new DefaultTreeModel(root));
  }

  private static DefaultMutableTreeNode treeOf(Node node)
  {
    DefaultMutableTreeNode t = new DefaultMutableTreeNode(node.getNodeName());
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE)
        t.add(treeOf(c));
    return t;
  }
}
