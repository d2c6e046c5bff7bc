/*
 * Checks the singleton JSP schema factory. A grammar is built from a schema resource only for the
 * expected namespace, the same grammar object is returned on repeated calls, and a resource that
 * does not exist gives null.
 */
package oracle.jdevimpl.webapp.jsp.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.bali.xml.grammar.Grammar;

import org.junit.jupiter.api.Test;

/** JSP namespaces get their grammar from the schema shipped with the IDE. */
class JspSchemaFactoryTest
{
  @Test
  void grammarOfTheNamespaceIsBuiltOnceFromTheSchemaResource() throws Exception
  {
    JspSchemaFactory factory = JspSchemaFactory.getInstance();
    // The resource is the same but the namespace differs, so the call returns null.
    assertNull(factory.getJspGrammar("urn:other", "demo-page.xsd"));
    Grammar grammar = factory.getJspGrammar("urn:demo:page", "demo-page.xsd");
    assertNotNull(grammar.getElementDefByName("root"));
    // assertSame shows that the second call returns the grammar built by the first call.
    assertSame(grammar, factory.getJspGrammar("urn:demo:page", "demo-page.xsd"));
    assertNull(factory.getJspGrammar("urn:demo:page", "missing.xsd"));
  }
}
