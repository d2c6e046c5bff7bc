// Stand-in for the IDE's visual XML editor: an editor of the XML document of its context's node (an XMLSourceNode), registered for a usage. The stand-in shows the document's element tree.
package oracle.bali.xml.gui.jdev;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.editor.Editor;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class StandardXmlVisualEditor extends Editor
  implements XmlGuiHostedJDevView
{
  private final XmlUsage _usage;
  private final JPanel _gui = new JPanel(new BorderLayout());
  private final JTree _tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));

  public StandardXmlVisualEditor(XmlUsage usage)
  {
    _usage = usage;
    _tree.setRootVisible(true);
    _gui.add(new JScrollPane(_tree), BorderLayout.CENTER);
  }

  /** The usage the editor is registered for (what its views are made for). */
  public XmlUsage getUsage()
  {
    return _usage;
  }

  public Component getGUI()
  {
    return _gui;
  }

  /** Shows the element tree of the XML document of the context's node. */
  public void open()
  {
    Context context = getContext();
    Node document = null;
    if (context != null && context.getNode() instanceof XMLSourceNode)
    {
      XMLSourceNode node = (XMLSourceNode) context.getNode();
      document = node.getModel(context.getProject()).getDocument();
    }
    _tree.setModel(new DefaultTreeModel(document == null ? new DefaultMutableTreeNode() : treeOf(document)));
    // a GUI the document's context makes for the usage (its node type's GUI factories) is shown instead of the tree
    if (document != null && _currentGui == null)
    {
      JDevXmlContext xmlContext = ((XMLSourceNode) context.getNode()).getXmlContext(context.getProject());
      oracle.bali.xml.model.XmlView view = xmlContext.getView(_usage);
      for (oracle.bali.xml.gui.XmlGuiFactory factory : xmlContext.getGuiFactories())
      {
        oracle.bali.xml.gui.XmlGui gui = factory.createGui(view, _usage);
        if (gui instanceof oracle.bali.xml.gui.swing.ComponentXmlGui)
        {
          _currentGui = gui;
          _gui.removeAll();
          _gui.add(((oracle.bali.xml.gui.swing.ComponentXmlGui) gui).getComponent(), BorderLayout.CENTER);
          gui.guiShown();
          break;
        }
      }
    }
  }

  private oracle.bali.xml.gui.XmlGui _currentGui;

  // the XML GUI the editor shows: none when the stand-in shows a tree (else the GUI)
  public oracle.bali.xml.gui.XmlGui getCurrentXmlGui()
  {
    return _currentGui;
  }

  /** The tree the editor shows. */
  public JTree getTree()
  {
    return _tree;
  }

  private static DefaultMutableTreeNode treeOf(Node node)
  {
    DefaultMutableTreeNode t = new DefaultMutableTreeNode(node instanceof Document ? "#document" : node.getNodeName());
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE)
        t.add(treeOf(c));
    return t;
  }
}
