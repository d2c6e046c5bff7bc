/*
 * Checks the WSDL editor model against one small WSDL held in WSDL, with one port type, one
 * binding, two messages and three schema components. The first test writes it to a temporary file,
 * opens it through an IDE XML context, and edits the DOM inside a model transaction. Before and
 * after the edit, it asks the property editors, through offered, which values they list for an
 * attribute. The second test reads the same text without the IDE and checks which messages
 * deleteNodes will remove. The editors and the edit share the context's model, so every query
 * after the commit sees the changed document.
 */
package oracle.jdevimpl.webservices.wsdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.ContextualPropertyEditor;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The WSDL editor's model: an operation added to a port type of an open WSDL is offered by the
 * property editors of the bindings, which also offer the document's messages and schema
 * components; a message an operation still refers to can't be deleted.
 */
public class WSDLEditorModelTest
{
  /**
   * WSDL 1.1 namespace, used for every namespace-aware lookup and for the elements the test
   * creates, so that new elements are found the same way as the parsed ones.
   */
  private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
  /**
   * Only sayHello's input refers to helloRequest, and nothing refers to unused. The schema
   * declares one global element, one complex type and one simple type, and the editors are
   * expected to list each with the tns prefix.
   */
  private static final String WSDL =
    "<definitions name='Hello' targetNamespace='urn:Hello' xmlns='" + WSDL_NS + "' xmlns:tns='urn:Hello'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
    + "<types><schema targetNamespace='urn:Hello' xmlns='http://www.w3.org/2001/XMLSchema'>"
    + "<element name='greeting' type='string'/>"
    + "<complexType name='Person'><sequence><element name='name' type='string'/></sequence></complexType>"
    + "<simpleType name='Mood'><restriction base='string'/></simpleType>"
    + "</schema></types>"
    + "<message name='helloRequest'><part name='who' type='xsd:string'/></message>"
    + "<message name='unused'/>"
    + "<portType name='HelloPT'><operation name='sayHello'><input message='tns:helloRequest'/></operation></portType>"
    + "<binding name='HelloBinding' type='tns:HelloPT'><operation name='sayHello'/></binding>"
    + "</definitions>";

  /**
   * Returns the display text of each item an editor offers for owner, in the provider's order.
   * setContext must come first so the editor knows its document and node. The cast assumes every
   * editor passed here also implements AttributeValueItemProvider.
   */
  private static List<String> offered(ContextualPropertyEditor editor, JDevXmlContext context, Node owner)
  {
    editor.setContext(context, null, null, owner);
    List<String> texts = new ArrayList<String>();
    for (Object item : ((AttributeValueItemProvider) editor).getAttributeValueItems())
      texts.add(((AttributeValueItem) item).getDisplayText());
    return texts;
  }

  @Test
  public void anAddedOperationIsOfferedToTheBinding(@TempDir Path dir) throws Exception
  {
    // The context is built from a file URL, so the WSDL must exist on disk; the later read-back of
    // this file shows that the commit was saved.
    Path file = dir.resolve("Hello.wsdl");
    Files.write(file, WSDL.getBytes(StandardCharsets.UTF_8));
    JDevXmlContext context = new JDevXmlContext(new XMLSourceNode(URLFactory.newFileURL(file.toFile())));
    XmlModel model = context.getModel();
    Document doc = model.getDocument();
    // getFirstChild reaches the binding's operation only because the fixture has no whitespace
    // between tags; pretty-printed text would yield a text node and break the cast.
    Element bindingOp = (Element) doc.getElementsByTagNameNS(WSDL_NS, "binding").item(0).getFirstChild();

    // Before the edit, only the port type's single operation is offered.
    assertEquals(Arrays.asList("sayHello"), offered(new OperationPropertyEditor(), context, bindingOp));

    // add an operation to the port type, as the editor does, and save it
    model.startTransaction("add operation");
    // Created in WSDL_NS like the parsed elements, so the namespace lookups below find it.
    Element op = doc.createElementNS(WSDL_NS, "operation");
    op.setAttribute("name", "sayGoodbye");
    Element input = doc.createElementNS(WSDL_NS, "input");
    input.setAttribute("message", "tns:helloRequest");
    op.appendChild(input);
    doc.getElementsByTagNameNS(WSDL_NS, "portType").item(0).appendChild(op);
    // Ends the transaction started above; the assertions that follow expect the change both in the
    // model and in the saved file.
    model.commitTransaction();

    // Compared as sets, so the order in which operations are offered does not matter.
    assertEquals(new HashSet<String>(Arrays.asList("sayHello", "sayGoodbye")),
                 new HashSet<String>(offered(new OperationPropertyEditor(), context, bindingOp)));
    assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("sayGoodbye"));

    // The owner is the new operation's input element; both messages are expected, including the
    // one nothing refers to.
    Set<String> messages = new HashSet<String>(offered(new MessagePropertyEditor(), context, input));
    assertEquals(new HashSet<String>(Arrays.asList("tns:helloRequest", "tns:unused")), messages);
    // Only the global element greeting is offered, not the name element nested inside Person.
    assertEquals(Arrays.asList("tns:greeting"), offered(new PartElementPropertyEditor(), context, input));
    List<String> types = offered(new PartTypePropertyEditor(), context, input);
    // Uses containsAll rather than equality, so built-in schema types other than xsd:string may
    // also appear; the list is printed on failure.
    assertTrue(types.containsAll(Arrays.asList("tns:Person", "tns:Mood", "xsd:string")), types.toString());
  }

  @Test
  public void aMessageAnOperationRefersToIsNotDeleted() throws Exception
  {
    // the WSDL model of a document read outside the IDE
    XmlModel model = new oracle.jdevimpl.webservices.wsdl.standalone.StandaloneXmlContext(
      new java.io.StringReader(WSDL)).getModel();
    // In document order, item 0 is helloRequest (referenced) and item 1 is unused.
    Document doc = model.getDocument();
    Element used = (Element) doc.getElementsByTagNameNS(WSDL_NS, "message").item(0);
    Element unused = (Element) doc.getElementsByTagNameNS(WSDL_NS, "message").item(1);

    // deleteNodes returns what it actually removed: an empty result, with the message still under
    // definitions, means the reference from sayHello kept it.
    assertTrue(model.deleteNodes(Arrays.asList(used)).isEmpty());
    assertSame(doc.getDocumentElement(), used.getParentNode());

    // The unreferenced message is returned and detached, so its parent becomes null.
    assertEquals(Arrays.asList(unused), new ArrayList(model.deleteNodes(Arrays.asList(unused))));
    assertEquals(null, unused.getParentNode());
  }
}
