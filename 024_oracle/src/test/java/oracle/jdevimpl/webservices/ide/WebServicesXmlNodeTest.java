/*
 * Writes a document that holds an empty webservices root in the j2ee namespace and points a
 * WebServicesXmlNode at it. It checks that the node's grammar provider gives a grammar defining
 * webservices for that namespace and null for an unrelated one.
 */
package oracle.jdevimpl.webservices.ide;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A webservices.xml opened in the IDE is edited with the grammar of the web services deployment
 * descriptor.
 */
public class WebServicesXmlNodeTest
{
  @TempDir
  Path dir;

  @Test
  public void descriptorIsEditedWithItsSchema() throws Exception
  {
    Path file = dir.resolve("webservices.xml");
    Files.write(file, ("<webservices xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.1\"/>")
                        .getBytes(StandardCharsets.UTF_8));
    WebServicesXmlNode node = new WebServicesXmlNode();
    node.setURL(URLFactory.newFileURL(file.toString()));

    GrammarProvider provider = node.getGrammarProvider(null);
    Grammar j2ee = provider.getGrammarForNamespace("http://java.sun.com/xml/ns/j2ee");
    assertNotNull(j2ee.getElementDefByName("webservices"));
    // An unknown namespace gives null, not a fallback grammar.
    assertNull(provider.getGrammarForNamespace("urn:other"));
  }
}
