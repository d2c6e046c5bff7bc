/*
 * Shows a WSDL document as four section trees side by side, one per entry of _USAGES, each built
 * by WSDLGuiFactory as a ModelessWSDLTreeGui and wrapped in a WSDLHeadingContainer inside a
 * one-row grid under a tool bar. A selection made in any tree is written to the base model's
 * selection, and then every other tree is told what to highlight: elements linked to the selection
 * through type, binding or message attributes when multiHighlight is set, or nothing when it is
 * off. The _highlighting flag keeps those highlight selections from feeding back into the model.
 * The static accessors give other classes in the package access to the private flags and panels.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webservices.wsdl.controls.swing.WSDLHeadingContainer;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The WSDL design editor: the document's services, bindings, port types and
 * messages side by side, each a tree of its section (ModelessWSDLTreeGui)
 * under a heading. The tool bar switches multi-highlight (an element chosen
 * in one section highlights the elements of the other sections that refer
 * to it or that it refers to) and reverses the order of the sections.
 */
public class ModelessWSDLEditorGui extends XmlGui
  implements ComponentXmlGui
{
  public ModelessWSDLEditorGui(XmlView view)
  {
    super(view);
    XmlContext context = view.getContext();
    // _USAGES and _HEADINGS are paired by index, so both arrays must keep the same length and
    // order.
    for (int i = 0; i < _USAGES.length; i++)
    {
      XmlGui gui = WSDLGuiFactory.getWSDLGuiFactory().createGui(context.getView(_USAGES[i]),
                                                                _USAGES[i]);
      // The cast expects the factory to return a ModelessWSDLTreeGui for each of these usages; any
      // other gui would throw ClassCastException here.
      final ModelessWSDLTreeGui tree = (ModelessWSDLTreeGui) gui;
      tree.getTree().addTreeSelectionListener(new TreeSelectionListener()
        {
          public void valueChanged(TreeSelectionEvent e)
          {
            // Each listener captures its own tree, so the handler knows which section the user
            // selected in.
            _treeSelectionChanged(tree);
          }
        });
      _trees.add(tree);
      _headings.add(new WSDLHeadingContainer(_HEADINGS[i], tree.getComponent()));
    }

    JToolBar toolBar = new JToolBar();
    toolBar.setFloatable(false);
    // The box starts unchecked, which matches multiHighlight starting false.
    JCheckBox multiHighlightCb =
      new JCheckBox("Highlight related", WSDLHeadingContainer._sDisabledCrowsFoot);
    multiHighlightCb.addActionListener(new ModelessWSDLEditorGui$1(this, multiHighlightCb));
    toolBar.add(multiHighlightCb);
    JButton reverseButton = new JButton("Reverse");
    reverseButton.addActionListener(new ModelessWSDLEditorGui$2(this));
    toolBar.add(reverseButton);

    m_allContentPanel.add(toolBar, BorderLayout.NORTH);
    m_allContentPanel.add(_panel, BorderLayout.CENTER);
    // The panels are laid out once here; removeWSDLTreePanels empties _panel so a later call can
    // lay them out again.
    addWSDLTreePanels();
  }

  public Component getComponent()
  {
    return m_allContentPanel;
  }

  /** The section panels in the order shown: reversed when reverse is set. */
  private void addWSDLTreePanels()
  {
    for (int i = 0; i < _headings.size(); i++)
    {
      // With four headings and reverse set, i = 0 takes index 3 (Messages) and i = 3 takes index 0
      // (Services).
      _panel.add((Component) _headings.get(reverse ? _headings.size() - 1 - i : i));
    }
    // Children were added after the panel may already be showing, so the layout has to be
    // recomputed.
    _panel.revalidate();
  }

  private void removeWSDLTreePanels()
  {
    _panel.removeAll();
  }

  /** The elements chosen in a section become the model's selection. */
  private void _treeSelectionChanged(ModelessWSDLTreeGui source)
  {
    // highlight() in the other trees sets their selection paths, which fires this listener again;
    // without the guard, each highlight would overwrite the model selection with the highlighted
    // rows.
    if (_highlighting)
    {
      return;
    }
    List selected = new ArrayList();
    TreePath[] paths = source.getTree().getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++)
    {
      selected.add(((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject());
    }
    // The source is recorded so handleSelectionChanged leaves the tree the user clicked alone and
    // keeps that user's selection.
    getView().getBaseModel().getSelection().set(selected);
    _source = source;
    handleSelectionChanged();
  }

  /**
   * With multi-highlight on, each other section highlights the elements
   * related to the selection; with it off, their highlights are cleared.
   */
  private void handleSelectionChanged()
  {
    // With multi-highlight off, this set stays empty, so each other tree has its selection
    // cleared.
    Set related = new HashSet();
    if (multiHighlight)
    {
      Node[] selected = getView().getBaseModel().getSelection().getSelectedNodesArray();
      for (int i = 0; selected != null && i < selected.length; i++)
      {
        _addRelated(selected[i], related);
      }
    }
    // The flag is reset in finally so that a failing highlight cannot leave it true and block
    // every later selection.
    _highlighting = true;
    try
    {
      for (int i = 0; i < _trees.size(); i++)
      {
        if (_trees.get(i) != _source)
        {
          ((ModelessWSDLTreeGui) _trees.get(i)).highlight(related);
        }
      }
    }
    finally
    {
      _highlighting = false;
    }
  }

  /**
   * Adds the elements of the document that refer to node's name (a binding's
   * type, a port's binding, an input's message) and those node's own
   * references name.
   */
  private void _addRelated(Node node, Set related)
  {
    // An element without a name yields "", which the first test below never matches.
    String name = node instanceof Element ? ((Element) node).getAttribute("name") : "";
    Set references = new HashSet();
    _collectReferences(node, references);
    // The whole document is walked for each selected node, so the cost is selected nodes times
    // elements.
    Node root = node.getOwnerDocument().getDocumentElement();
    List all = new ArrayList();
    _collectElements(root, all);
    for (int i = 0; i < all.size(); i++)
    {
      Element e = (Element) all.get(i);
      Set refs = new HashSet();
      _collectReferences(e, refs);
      // Selecting portType "QuotePT" relates a binding whose type is "tns:QuotePT"; selecting that
      // binding relates the element named "QuotePT". Prefixes are dropped, so equal local names in
      // different namespaces also match. The root is excluded from the second test.
      if ((name.length() > 0 && refs.contains(name)) ||
          (e != root && references.contains(e.getAttribute("name"))))
      {
        related.add(e);
      }
    }
  }

  /** The local parts of the qualified names node's reference attributes give. */
  private static void _collectReferences(Node node, Set references)
  {
    NamedNodeMap attributes = node.getAttributes();
    for (int i = 0; attributes != null && i < attributes.getLength(); i++)
    {
      Node a = attributes.item(i);
      // getLocalName is null for nodes created without namespaces, so the node name is used
      // instead.
      String localName = a.getLocalName() != null ? a.getLocalName() : a.getNodeName();
      if (_REFERENCES.contains(localName))
      {
        String value = a.getNodeValue();
        // For "tns:Foo", indexOf gives 3 and the result is "Foo"; with no colon, indexOf gives -1
        // and the whole value is kept.
        references.add(value.substring(value.indexOf(':') + 1));
      }
    }
  }

  private static void _collectElements(Node node, List elements)
  {
    // Depth-first in document order; the starting node itself is not added.
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE)
      {
        elements.add(c);
        _collectElements(c, elements);
      }
    }
  }

  static boolean isMultiHighlight(ModelessWSDLEditorGui gui)
  {
    return gui.multiHighlight;
  }

  static void setMultiHighlight(ModelessWSDLEditorGui gui, boolean multiHighlight)
  {
    gui.multiHighlight = multiHighlight;
  }

  static void handleSelectionChanged(ModelessWSDLEditorGui gui)
  {
    gui.handleSelectionChanged();
  }

  static JPanel getPanel(ModelessWSDLEditorGui gui)
  {
    return gui._panel;
  }

  static JPanel getAllContentPanel(ModelessWSDLEditorGui gui)
  {
    return gui.m_allContentPanel;
  }

  static void removeWSDLTreePanels(ModelessWSDLEditorGui gui)
  {
    gui.removeWSDLTreePanels();
  }

  static void addWSDLTreePanels(ModelessWSDLEditorGui gui)
  {
    gui.addWSDLTreePanels();
  }

  static boolean isReverse(ModelessWSDLEditorGui gui)
  {
    return gui.reverse;
  }

  static void setReverse(ModelessWSDLEditorGui gui, boolean reverse)
  {
    gui.reverse = reverse;
  }

  /**
   * This order is the left-to-right order of the sections when reverse is off.
   */
  private static final XmlUsage[] _USAGES =
  {
    Constants.USAGE_SERVICE, Constants.USAGE_BINDING,
    Constants.USAGE_PORT_TYPE, Constants.USAGE_MESSAGE
  };
  private static final String[] _HEADINGS =
  {
    "Services", "Bindings", "Port Types", "Messages"
  };
  /**
   * These are the attribute local names that _collectReferences treats as references to another
   * element's name.
   */
  private static final Set _REFERENCES =
    new HashSet(java.util.Arrays.asList(new String[] { "type", "binding", "message" }));

  private boolean multiHighlight;
  private boolean reverse;
  private boolean _highlighting;
  /**
   * Null until the first user selection, in which case all trees are highlighted.
   */
  private ModelessWSDLTreeGui _source;
  private final List _trees = new ArrayList();
  private final List _headings = new ArrayList();
  /**
   * One row of four columns, one for each section.
   */
  private final JPanel _panel = new JPanel(new GridLayout(1, 4));
  private final JPanel m_allContentPanel = new JPanel(new BorderLayout());
}
