/*
 * Tests the host side of an API XML document. A project node and an XML source node are created in
 * the host, and the factory then wraps each by URI as an API Project and an XMLDocument. The test
 * reads the DOM from the XML model the document gives for that project, edits it inside
 * model.write, and looks the document up again to see the edit.
 */
package oracle.jdevimpl.jsr198.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.ide.model.Document;
import javax.ide.model.Project;
import javax.ide.model.xml.XMLDocument;
import javax.ide.model.xml.XMLModel;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSR-198 bridge's host side of an XML document: an open XML file's DOM, read and edited through the extension API's XML model. */
class XMLSourceNodeBridgeTest
{
  @Test
  void anOpenXmlDocumentHandsOutItsDomAndTakesEdits(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    JDeveloperDocumentFactory factory = new JDeveloperDocumentFactory();
    File projectFile = new File(dir, "shop.jpr");
    // The project node exists before the factory lookup, so the .jpr URI comes back as an API
    // Project, which getXMLModel needs below.
    oracle.ide.model.NodeFactory.findOrCreate(oracle.ide.model.Project.class, URLFactory.newFileURL(projectFile));
    Document project = factory.findOrCreate(projectFile.toURI());
    assertTrue(project instanceof Project);
    File xml = new File(dir, "orders.xml");
    Files.writeString(xml.toPath(), "<orders><order id=\"7\"/></orders>\n");
    // opened in the IDE as an XML file
    oracle.ide.model.NodeFactory.findOrCreate(oracle.bali.xml.addin.XMLSourceNode.class, URLFactory.newFileURL(xml));
    // The file was created as an XMLSourceNode first, so this lookup wraps that node as an
    // XMLDocument.
    Document document = factory.findOrCreate(xml.toURI());
    assertTrue(document instanceof XMLDocument);

    XMLModel model = ((XMLDocument) document).getXMLModel((Project) project);
    org.w3c.dom.Document dom = model.getDOMDocument();
    assertEquals("orders", dom.getDocumentElement().getNodeName());
    // The "order" element is the first one in document order, and its id attribute reads back as
    // the string "7".
    assertEquals("7", ((org.w3c.dom.Element) dom.getElementsByTagName("order").item(0)).getAttribute("id"));

    // The edit runs inside the model's write callback. The check then gets the document and model
    // afresh by URI, so it passes only if the change reached the node's shared DOM.
    model.write(() -> model.getDOMDocument().getDocumentElement().setAttribute("open", "yes"));
    assertEquals("yes", ((XMLDocument) factory.findOrCreate(xml.toURI())).getXMLModel((Project) project)
                          .getDOMDocument().getDocumentElement().getAttribute("open"));
  }
}
