/*
 * Starts the IDE, writes a small WSDL document and opens it in its default editor, returning the
 * editor's GUI. The helpers find components by position and walk component trees: child 1 of the
 * GUI's root holds the sections, and a section index picks a section's tree. The first test
 * inserts an operation through the XML model in a transaction, then checks both the port types
 * tree and the saved file. The second selects the port type, presses buttons found by their
 * labels, and checks the highlighted bindings and the sections' order.
 */
package oracle.jdevimpl.webservices.wsdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.jdev.XmlGuiHostedJDevView;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.editor.EditorManager;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The WSDL design editor, registered by its add-in at the IDE start: a WSDL document opens in it
 * with its sections side by side; an operation added to a port type is saved and shows in the
 * port types' tree; with multi-highlight on, a port type chosen highlights the bindings of it.
 */
public class ModelessWSDLEditorTest
{
  private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
  /**
   * The document has one port type with one operation, a binding of that port type, and a binding
   * named Other of a different port type. This lets the highlight test show that only the matching
   * binding is picked.
   */
  private static final String WSDL =
    "<definitions name='Hello' targetNamespace='urn:Hello' xmlns='" + WSDL_NS + "' xmlns:tns='urn:Hello'"
    + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
    + "<message name='helloRequest'><part name='who' type='xsd:string'/></message>"
    + "<portType name='HelloPT'><operation name='sayHello'><input message='tns:helloRequest'/></operation></portType>"
    + "<binding name='HelloBinding' type='tns:HelloPT'><operation name='sayHello'/></binding>"
    + "<binding name='Other' type='tns:OtherPT'/>"
    + "</definitions>";

  private static ModelessWSDLEditorGui open(Path dir) throws Exception
  {
    IdeTestStart.start();
    Path file = dir.resolve("Hello.wsdl");
    Files.write(file, WSDL.getBytes(StandardCharsets.UTF_8));
    // The open must produce a ModelessWSDLEditor, which the cast below also treats as an
    // XmlGuiHostedJDevView.
    Object editor = EditorManager.getEditorManager().openDefaultEditorInFrame(URLFactory.newFileURL(file.toFile()));
    assertTrue(editor instanceof ModelessWSDLEditor);
    return (ModelessWSDLEditorGui) ((XmlGuiHostedJDevView) editor).getCurrentXmlGui();
  }

  /** The tree of a section (services, bindings, port types, messages, as first shown). */
  private static JTree tree(ModelessWSDLEditorGui gui, int section)
  {
    // Child 1 of the GUI's root component is the panel holding the four sections.
    Container sections = (Container) ((Container) gui.getComponent()).getComponent(1);
    return find((Container) sections.getComponent(section), JTree.class);
  }

  /**
   * Depth-first search in child order that returns the first component of the given type, or null
   * if there is none.
   */
  private static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * A preorder walk, so each parent's label comes before its children's. Only nodes whose user
   * object is a DOM Node are labelled, and when selectedOnly is set, only the selected ones.
   */
  private static List<String> labels(JTree tree, boolean selectedOnly)
  {
    List<String> labels = new ArrayList<String>();
    Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
    while (e.hasMoreElements())
    {
      DefaultMutableTreeNode t = (DefaultMutableTreeNode) e.nextElement();
      if (t.getUserObject() instanceof Node && (!selectedOnly || tree.isPathSelected(new TreePath(t.getPath()))))
        labels.add(ModelessWSDLTreeGui.getLabel((Node) t.getUserObject()));
    }
    return labels;
  }

  /**
   * Returns the first button with exactly this text in a depth-first search, or null. A null
   * result fails at the doClick that follows.
   */
  private static AbstractButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      AbstractButton b = child instanceof Container ? button((Container) child, text) : null;
      if (b != null)
        return b;
    }
    return null;
  }

  @Test
  public void anOperationAddedToAPortTypeIsSavedAndShown(@TempDir Path dir) throws Exception
  {
    ModelessWSDLEditorGui gui = open(dir);
    // Section 2 is the port types tree, listed in preorder.
    assertEquals(Arrays.asList("portType HelloPT", "operation sayHello", "input"), labels(tree(gui, 2), false));

    XmlModel model = gui.getView().getBaseModel();
    Document doc = model.getDocument();
    Element op = doc.createElementNS(WSDL_NS, "operation");
    op.setAttribute("name", "sayGoodbye");
    // The insert happens inside a transaction, and the commit is what pushes it to the tree and to
    // the file checked below.
    model.startTransaction("add operation");
    model.insertNode(op, DomPositionFactory.inside(doc.getElementsByTagNameNS(WSDL_NS, "portType").item(0)), true);
    model.commitTransaction(true);

    // The new operation is placed inside the first port type after its existing children, so it
    // comes last in the list.
    assertEquals(Arrays.asList("portType HelloPT", "operation sayHello", "input", "operation sayGoodbye"),
                 labels(tree(gui, 2), false));
    assertTrue(Files.readString(dir.resolve("Hello.wsdl")).contains("sayGoodbye"));
  }

  @Test
  public void multiHighlightShowsTheBindingsOfAPortTypeAndReverseTurnsTheSectionsRound(@TempDir Path dir)
    throws Exception
  {
    ModelessWSDLEditorGui gui = open(dir);
    // Row 0 is the port type HelloPT.
    tree(gui, 2).setSelectionRow(0);
    // Before the highlight is turned on, choosing a port type selects nothing in the bindings
    // tree.
    assertEquals(Arrays.asList(), labels(tree(gui, 1), true));

    button((Container) gui.getComponent(), "Highlight related").doClick();
    // Only HelloBinding is highlighted. The binding named Other, which belongs to a different port
    // type, stays unselected.
    assertEquals(Arrays.asList("binding HelloBinding"), labels(tree(gui, 1), true));

    Container sections = (Container) ((Container) gui.getComponent()).getComponent(1);
    Component services = sections.getComponent(0);
    // Reverse turns the section order round, so the services section moves from index 0 to index
    // 3.
    button((Container) gui.getComponent(), "Reverse").doClick();
    assertEquals(services, sections.getComponent(3));
  }
}
