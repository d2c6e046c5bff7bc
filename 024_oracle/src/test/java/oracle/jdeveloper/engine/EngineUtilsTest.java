/*
 * Checks the annotation helper and the column-type mapping of the engine utilities against a
 * source file parsed from an in-memory text buffer. The annotation is added once and then added
 * again with more attributes on the same class object, and the file text and the attribute reader
 * are checked after each call, so the two calls must run in that order.
 */
package oracle.jdeveloper.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

import org.junit.jupiter.api.Test;

/** The engines' annotation helper: an EJB annotation put on a bean class, then merged by attribute name. */
public class EngineUtilsTest
{
  @Test
  public void addsAndMergesAnAnnotationOnAClass()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.append("package shop;\n\npublic class CartBean\n{\n}\n".toCharArray());
    SourceFile file = new SourceFile(buffer);
    SourceClass bean = file.getPrimaryClass();

    // Attributes go in as name=value strings. They come out with spaces around the equals sign,
    // and the annotation's qualified name becomes an import.
    EngineUtils.addAnnotation(bean, "javax.ejb.Stateless", Arrays.asList("name=\"Cart\""));
    String text = file.getText();
    assertTrue(text.contains("import javax.ejb.Stateless;"), text);
    assertTrue(text.contains("@Stateless(name = \"Cart\")"), text);

    // a second call replaces the attribute it names and appends the new one
    EngineUtils.addAnnotation(bean, "javax.ejb.Stateless", Arrays.asList("name=\"Basket\"", "mappedName=\"ejb/Basket\""));
    assertNotNull(EngineUtils.getAnnotation(bean, "javax.ejb.Stateless"));
    // Values come back as their source text, with the quotes included.
    assertEquals("\"Basket\"", EngineUtils.getAnnotationAttr(bean, "javax.ejb.Stateless", "name", null));
    assertEquals("\"ejb/Basket\"", EngineUtils.getAnnotationAttr(bean, "javax.ejb.Stateless", "mappedName", null));
    // An attribute that is not on the annotation yields the default that was passed in, here none.
    assertEquals("none", EngineUtils.getAnnotationAttr(bean, "javax.ejb.Stateless", "description", "none"));
    text = file.getText();
    assertTrue(text.contains("@Stateless(name = \"Basket\", mappedName = \"ejb/Basket\")"), text);
  }

  @Test
  public void mapsAPlainIntColumnToLong()
  {
    // The length in parentheses is accepted, and a plain INT column maps to the boxed Long type.
    assertEquals("java.lang.Long", EngineUtils.getJavaType("INT(11)"));
  }
}
