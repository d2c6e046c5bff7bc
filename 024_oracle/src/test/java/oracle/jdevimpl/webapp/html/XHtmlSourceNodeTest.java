/*
 * Points the XHTML 1.0 transitional system identifier at a small DTD in a temporary folder. It
 * then checks that a new XHTML source node reports the XHTML namespace and builds its default
 * grammar from that DTD. It also checks that the node reuses one metadata provider for a given
 * namespace and prefix, and that the XHTML scanner has the same default namespace.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.bali.xml.grammar.Grammar;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An XHTML page node: XHTML namespace, and its default grammar read from the local XHTML DTD. */
class XHtmlSourceNodeTest
{
  @TempDir
  File dir;

  @Test
  void defaultGrammarComesFromTheRegisteredXhtmlDtd() throws Exception
  {
    // The DTD holds just enough elements for a page with a title; its only mention of the XHTML
    // namespace is the #FIXED xmlns on html.
    File dtd = new File(dir, "xhtml1-transitional.dtd");
    Files.writeString(dtd.toPath(),
      "<!ELEMENT html (head, body)>\n<!ELEMENT head (title)>\n<!ELEMENT title (#PCDATA)>\n"
      + "<!ELEMENT body (#PCDATA|p|br)*>\n<!ELEMENT p (#PCDATA|br)*>\n<!ELEMENT br EMPTY>\n"
      + "<!ATTLIST html xmlns CDATA #FIXED 'http://www.w3.org/1999/xhtml'>\n");
    // Registration must come before createDefaultHtmlGrammar, so that the grammar is read from the
    // temporary file under the public system identifier.
    DtdRegistry.registerSystemId("http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd",
                                 dtd.toURI().toURL(), false, false);

    XHtmlSourceNode node = new XHtmlSourceNode();
    assertEquals("http://www.w3.org/1999/xhtml", node.getDefaultContentNamespace());
    Grammar grammar = node.createDefaultHtmlGrammar();
    assertNotNull(grammar);
    assertEquals("http://www.w3.org/1999/xhtml", grammar.getTargetNamespace());
    assertNotNull(grammar.getElementDefByName("title"));
    // The == compares identity, so two calls with the same namespace and prefix must return one
    // provider object.
    assertTrue(node.getHtmlMetadataProvider("http://www.w3.org/1999/xhtml", "x")
               == node.getHtmlMetadataProvider("http://www.w3.org/1999/xhtml", "x"));
    assertEquals("http://www.w3.org/1999/xhtml",
                 new XHtmlDocumentScanner(null).getDefaultNamespace());
  }
}
