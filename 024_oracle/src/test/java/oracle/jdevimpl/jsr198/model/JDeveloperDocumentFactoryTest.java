/*
 * Tests how the JSR-198 document factory wraps files and maps types. The first test opens a Java
 * file and a text file through findOrCreate and checks the kind of document and the URI each one
 * gets, then checks which host node class stands for each API interface name. The second test
 * declares an XML type through a DocumentHook: one file suffix and two root elements. It passes
 * the hook to initialize, then checks how the host's Recognizer classifies three files and that
 * opened files come back as XMLDocuments. Each test starts the IDE before it builds the factory.
 */
package oracle.jdevimpl.jsr198.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import javax.ide.extension.ElementName;
import javax.ide.model.Document;
import javax.ide.model.java.JavaSource;
import javax.ide.model.spi.DocumentHook;
import javax.ide.model.spi.XMLRootElementRecognizer;
import javax.ide.model.xml.XMLDocument;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Recognizer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSR-198 bridge's documents: an open file as the extension API's document of its kind, and the XML types extensions declare. */
class JDeveloperDocumentFactoryTest
{
  @Test
  void exposesOpenFilesAsDocumentsOfTheirKind(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    JDeveloperDocumentFactory factory = new JDeveloperDocumentFactory();
    File java = new File(dir, "Shop.java");
    Files.writeString(java.toPath(), "class Shop\n{\n}\n");
    File text = new File(dir, "notes.txt");
    Files.writeString(text.toPath(), "notes\n");

    // A Java source file must come back as the API's JavaSource, and its getURI must equal the URI
    // it was looked up by.
    Document document = factory.findOrCreate(java.toURI());
    assertTrue(document instanceof JavaSource);
    assertEquals(java.toURI(), document.getURI());
    // The .txt file has no more specific API type. The class check is exact, so a subclass of
    // Document would fail it.
    Document other = factory.findOrCreate(text.toURI());
    assertEquals(Document.class, other.getClass()); // the host's own conversion
    assertEquals(text.toURI(), other.getURI());

    // The lookup is keyed by the interface's class name, not the Class object: JavaSource maps to
    // JavaSourceNode and XMLDocument maps to XMLSourceNode.
    assertSame(JavaSourceNode.class, factory.getOracleNodeClassFor(JavaSource.class.getName()));
    assertSame(XMLSourceNode.class, factory.getOracleNodeClassFor(XMLDocument.class.getName()));
  }

  @Test
  void declaredXmlTypesOpenAsXmlAndTheirRootsAsCustomNodes(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    JDeveloperDocumentFactory factory = new JDeveloperDocumentFactory();
    DocumentHook hook = new DocumentHook();
    XMLRootElementRecognizer recognizer = new XMLRootElementRecognizer();
    // One recognizer carries a "plan" suffix and two roots. The null namespace in the second root
    // stands for a root element with no namespace.
    recognizer.getSuffixes().add("plan");
    recognizer.getRootElements().add(new ElementName("urn:acme:plan", "plan"));
    recognizer.getRootElements().add(new ElementName(null, "route"));
    hook.getXMLRecognizers().add(recognizer);
    // The assertions below only hold once initialize has taken in the hook's recognizers, so the
    // hook must be complete before this call.
    factory.initialize(hook);

    File plan = new File(dir, "week.plan");
    Files.writeString(plan.toPath(), "<plan/>\n");
    File namespaced = new File(dir, "a.xml");
    Files.writeString(namespaced.toPath(), "<plan xmlns=\"urn:acme:plan\"/>\n");
    File plain = new File(dir, "b.xml");
    Files.writeString(plain.toPath(), "<route/>\n");
    // week.plan is matched by its suffix alone and gives the plain XMLSourceNode. a.xml's root is
    // in urn:acme:plan, and b.xml's "route" root has no namespace, so both match declared roots
    // and give CustomXMLNode.
    assertSame(XMLSourceNode.class, Recognizer.recognizeURL(plan.toURI().toURL()));
    assertSame(CustomXMLNode.class, Recognizer.recognizeURL(namespaced.toURI().toURL()));
    assertSame(CustomXMLNode.class, Recognizer.recognizeURL(plain.toURI().toURL()));
    // An anonymous XMLDocument subclass, standing for an extension's own document class, maps to
    // CustomXMLNode.
    assertSame(CustomXMLNode.class, factory.getCustomNodeClassFor(new XMLDocument() { }.getClass()));
    // opened, both are XML documents
    assertTrue(factory.findOrCreate(plan.toURI()) instanceof XMLDocument);
    assertTrue(factory.findOrCreate(namespaced.toURI()) instanceof XMLDocument);
  }
}
