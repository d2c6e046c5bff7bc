/*
 * Registers one extension for TextNode and one for Node, then checks that findExtensions returns
 * every extension whose registered type the node is an instance of, and an empty list for null.
 */
package oracle.jdeveloper.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

import org.junit.jupiter.api.Test;

/** Extensions of the embedded server are found by the type of the node run. */
class EmbeddedServerAdminTest
{
  @Test
  void extensionsAreFoundForTheNodeTypeAndItsSubtypesInOrder()
  {
    EmbeddedServerExtension forText = admin -> null;
    EmbeddedServerExtension forAll = admin -> new EmbeddedServerCallback() {};
    EmbeddedServerAdmin.register(forText, TextNode.class);
    EmbeddedServerAdmin.register(forAll, Node.class);

    // A TextNode matches both, with forText first, which is both the registration order and the
    // more specific type; a plain Node matches only forAll.
    assertEquals(List.of(forText, forAll), EmbeddedServerAdmin.findExtensions(new TextNode()));
    assertEquals(List.of(forAll), EmbeddedServerAdmin.findExtensions(new Node()));
    assertEquals(List.of(), EmbeddedServerAdmin.findExtensions(null));

  }
}
