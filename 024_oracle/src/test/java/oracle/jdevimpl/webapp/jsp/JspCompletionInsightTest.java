/*
 * Checks JSP code completion in a plain editor pane, and the registry of metadata schemas. One
 * test asks the insight for matches at a caret after a scriptlet prefix, then narrows them with
 * updateInsightData. Another installs the insight on a pane so that a typed '.' opens its list;
 * Escape closes the list, and after deinstall the same event opens nothing. A third test builds an
 * attribute key, then registers an XML Schema file so that its target namespace gets a grammar.
 */
package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.ListInsightData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JspCompletionInsightTest
{
  /**
   * JUnit fills this with a fresh temporary directory for each test; only the schema test writes
   * into it.
   */
  @TempDir
  File dir;

  @Test
  void completesImplicitObjectsAndTheirMethods()
  {
    BasicEditorPane pane = new BasicEditorPane();
    pane.setText("<% re");
    // The caret at 5 is the end of the five characters "<% re", so the prefix looked up is "re":
    // both request and response start with it, in that order.
    pane.setCaretPosition(5);
    JspCompletionInsight insight = new JspCompletionInsight(null);
    ListInsightData data = (ListInsightData) insight.getInsightData(pane);
    assertEquals(Arrays.asList("request", "response"), Arrays.asList(data.getMatchingData()));

    pane.setText("<% req");
    // Six is the end of "<% req"; updating the earlier data narrows its two matches to the one
    // that still fits.
    pane.setCaretPosition(6);
    data = (ListInsightData) insight.updateInsightData(pane, data);
    assertEquals(List.of("request"), Arrays.asList(data.getMatchingData()));

    pane.setText("<% exception.getM");
    // 17 is the end of "<% exception.getM", so the matches are the members of the exception object
    // that begin with getM.
    pane.setCaretPosition(17);
    data = (ListInsightData) insight.getInsightData(pane);
    assertEquals(List.of("getMessage"), Arrays.asList(data.getMatchingData()));
  }

  @Test
  void triggerCharacterOpensTheInsightOnceInstalled()
  {
    BasicEditorPane pane = new BasicEditorPane();
    JspCompletionInsight insight = new JspCompletionInsight(null);
    insight.install(pane);
    pane.setText("<% exception.");
    pane.setCaretPosition(13);
    // Offset 12 is the '.' of "<% exception.", just before the caret at 13.
    pane.fireCharacterTyped(12, '.');
    assertTrue(insight.isInsightShowing());
    assertTrue(insight.invokeAction("escape"));
    assertFalse(insight.isInsightShowing());
    insight.deinstall(pane);
    // Once the insight is deinstalled, the same typed event must no longer open it.
    pane.fireCharacterTyped(12, '.');
    assertFalse(insight.isInsightShowing());
  }

  @Test
  void attributeKeyByLocalNameAndMetadataSchemas() throws Exception
  {
    ImmutableXmlKey k = ImmutableXmlKey.createAttributeKey(new QualifiedName("urn:a", "e"), "x");
    assertEquals("x", k.getAttributeQName().getName());
    assertEquals(org.w3c.dom.Node.ATTRIBUTE_NODE, k.getNodeType());

    // The namespace has no grammar before the schema is registered, so the non-null grammar found
    // afterwards comes from this registration.
    assertNull(MetadataSchemaRegistry.getInstance().getMetadataGrammars().getGrammarForNamespace("urn:md-test"));
    File xsd = new File(dir, "md.xsd");
    Files.writeString(xsd.toPath(),
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:md-test'>"
        + "<xs:element name='displayName' type='xs:string'/></xs:schema>");
    MetadataSchemaRegistry.getInstance().registerMetadataSchema(xsd.toURI().toURL());
    Grammar g = MetadataSchemaRegistry.getInstance().getMetadataGrammars().getGrammarForNamespace("urn:md-test");
    assertNotNull(g);
  }
}
