/*
 * Writes a mapping document that holds only an empty root element in the j2ee namespace and points
 * a MappingFileNode at it. It checks that the node's grammar for that namespace defines
 * java-wsdl-mapping. It also checks that registering GUI factories on a JDevXmlContext for the
 * node adds exactly one factory, a MappingGuiFactory.
 */
package oracle.jdevimpl.webservices.ide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webservices.mapping.MappingGuiFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A JAX-RPC mapping file opened in the IDE is edited with the grammar of the mapping file and the
 * mapping editor's GUI factory.
 */
public class MappingFileNodeTest
{
  @TempDir
  Path dir;

  @Test
  public void mappingFileIsEditedWithItsSchemaAndGuiFactory() throws Exception
  {
    Path file = dir.resolve("Calc-java-wsdl-mapping.xml");
    Files.write(file, ("<java-wsdl-mapping xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.1\"/>")
                        .getBytes(StandardCharsets.UTF_8));
    MappingFileNode node = new MappingFileNode();
    node.setURL(URLFactory.newFileURL(file.toString()));

    // The grammar provider is asked with a null argument and then looked up by namespace string.
    Grammar j2ee = node.getGrammarProvider(null).getGrammarForNamespace("http://java.sun.com/xml/ns/j2ee");
    assertNotNull(j2ee.getElementDefByName("java-wsdl-mapping"));

    JDevXmlContext context = new JDevXmlContext(node);
    node.registerGuiFactories(context);
    // A size of 1 shows that no other factory is registered alongside the mapping one.
    assertEquals(1, context.getGuiFactories().size());
    assertTrue(context.getGuiFactories().get(0) instanceof MappingGuiFactory);
  }
}
