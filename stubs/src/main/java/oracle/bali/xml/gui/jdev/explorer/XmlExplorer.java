// Stand-in for the IDE's XML structure explorer: the element tree of the context node's XML (its text or file), with the XML context of the selected elements (a page's row: the page's XML selection of its element).
package oracle.bali.xml.gui.jdev.explorer;

import java.awt.Component;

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

  private oracle.bali.xml.gui.jdev.JDevXmlContext _xmlContext;

  /** Shows the element tree of the context node's XML: a text node's text (the node opened first), else its file. */
  public void setContext(Context context)
  {
    super.setContext(context);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    _xmlContext = null;
    if (defaultNode != null)
    {
      try
      {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        InputSource in = defaultNode instanceof TextNode ? new InputSource(((TextNode) defaultNode).getReader())
          : new InputSource(defaultNode.getURL().toString());
        oracle.bali.xml.addin.XMLSourceNode page = defaultNode instanceof oracle.bali.xml.addin.XMLSourceNode
          ? (oracle.bali.xml.addin.XMLSourceNode) defaultNode : null;
        // a page in HTML or JSP syntax: read as its code editor reads it
        org.w3c.dom.Document doc = page != null && !page.isXml(page.getXmlContext(defaultProject))
          ? oracle.bali.xml.addin.XMLEditorSupport.parse(f, page.getText(), true) : f.newDocumentBuilder().parse(in);
        root = treeOf(doc.getDocumentElement());
        _xmlContext = new oracle.bali.xml.gui.jdev.JDevXmlContext(doc, defaultProject);
        _xmlContext.setActiveView(new oracle.bali.xml.model.XmlView());
      }
      catch (Exception e)
      {
        // not well-formed (or not there): an empty tree
      }
    }
    _tree.setModel(new DefaultTreeModel(root));
  }

  /** A row of an element: its name, and the value of its name attribute where it has one. */
  private static DefaultMutableTreeNode treeOf(final Node node)
  {
    DefaultMutableTreeNode t = new DefaultMutableTreeNode(node)
    {
      public String toString()
      {
        String name = ((org.w3c.dom.Element) node).getAttribute("name");
        return name.isEmpty() ? node.getNodeName() : node.getNodeName() + " (" + name + ")";
      }
    };
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE)
        t.add(treeOf(c));
    return t;
  }

  /**
   * The context of an event in the structure: the explorer's, holding the XML context of the
   * document shown, whose view's selection is the elements of the selected rows.
   */
  public Context getContext(java.util.EventObject event)
  {
    Context context = new Context(getContext());
    if (_xmlContext == null)
      return context;
    java.util.List<Node> selected = new java.util.ArrayList<Node>();
    javax.swing.tree.TreePath[] paths = _tree.getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++)
      selected.add((Node) ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject());
    if (selected.size() == 1 && putPageSelection(context, selected.get(0)))
      return context;
    _xmlContext.getActiveView().getSelection().setSelectedNodes(selected.toArray(new Node[selected.size()]));
    context.setProperty(oracle.bali.xml.gui.jdev.JDevXmlContext.class.getName(), _xmlContext);
    return context;
  }

  /**
   * The selection of a row of an XML source node's document: the page's XML selection as the node's code
   * editor puts it in context (its XML context, an XmlSelectionElement of the node and
   * the editor's view), the view's selected node the row's element and its cursor inside it. False when
   * the explorer shows no such node or the editor's text is no XML document.
   */
  private boolean putPageSelection(Context context, Node row)
  {
    oracle.ide.ceditor.CodeEditor editor = defaultNode instanceof oracle.bali.xml.addin.XMLSourceNode
      ? oracle.ide.editor.EditorManager.getEditorManager().getCodeEditor(defaultNode) : null;
    if (editor == null)
      return false;
    oracle.bali.xml.addin.XMLEditorSupport.putSelection(editor, context);
    if (!(context.getElement() instanceof oracle.bali.xml.gui.jdev.selection.XmlSelectionElement))
      return false;
    oracle.bali.xml.model.XmlView view =
      ((oracle.bali.xml.gui.jdev.selection.XmlSelectionElement) context.getElement()).getView();
    // the row's element is the one at its place in document order in the editor's document
    org.w3c.dom.NodeList rows = row.getOwnerDocument().getElementsByTagName("*");
    int index = 0;
    while (index < rows.getLength() && rows.item(index) != row)
      index++;
    Node element = view.getDocument().getElementsByTagName("*").item(index);
    if (element == null)
      return false;
    view.getSelection().setCursorLocation(oracle.bali.xml.dom.position.DomPositionFactory.inside(element));
    view.getSelection().set(element);
    return true;
  }
}
