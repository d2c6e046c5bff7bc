/*
 * Writes a small XML schema to a temporary directory and runs AnnotationBundleGenerator from root
 * element app or menu. It then reads the properties text the generator writes. Keys follow the
 * element path from the root, attributes go under ATTR, and each value is the documentation text.
 */
package oracle.jdevimpl.deploy.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The descriptor metadata main: documentation of a small schema becomes a bundle of short descriptions. */
class AnnotationBundleGeneratorTest
{
  @TempDir
  Path dir;

  /**
   * In this schema, app carries spaced documentation text and so does its id attribute. module
   * takes its documentation from moduleType, inside a CDATA section. note and uri carry none.
   */
  private static final String XSD =
    "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:demo'"
    + " xmlns='urn:demo' elementFormDefault='qualified'>"
    + " <xsd:element name='app'>"
    + "  <xsd:annotation><xsd:documentation>  The   application\n root </xsd:documentation></xsd:annotation>"
    + "  <xsd:complexType><xsd:sequence>"
    + "   <xsd:element name='module' type='moduleType' maxOccurs='unbounded'/>"
    + "   <xsd:element name='note' type='xsd:string' minOccurs='0'/>"
    + "  </xsd:sequence>"
    + "  <xsd:attribute name='id' type='xsd:ID'>"
    + "   <xsd:annotation><xsd:documentation>Unique id</xsd:documentation></xsd:annotation>"
    + "  </xsd:attribute></xsd:complexType>"
    + " </xsd:element>"
    + " <xsd:complexType name='moduleType'>"
    + "  <xsd:annotation><xsd:documentation><![CDATA[A <module> of the app]]></xsd:documentation></xsd:annotation>"
    + "  <xsd:sequence><xsd:element name='uri' type='xsd:string'/></xsd:sequence>"
    + " </xsd:complexType>"
    + "</xsd:schema>";

  @Test
  void documentationOfElementsTypesAndAttributesIsWrittenUnderPathKeys() throws Exception
  {
    Path xsd = dir.resolve("demo.xsd");
    Files.writeString(xsd, XSD);
    Path out = dir.resolve("DemoBundle.properties");
    new AnnotationBundleGenerator().run(xsd.toString(), out.toString(), "urn:demo", "app");
    String bundle = Files.readString(out);
    // The documentation '  The   application\n root ' must become 'The application root'. Runs of
    // whitespace, the newline among them, collapse to one space, and the ends are trimmed.
    assertTrue(bundle.contains("SHORT_DESC.app = The application root\n"), bundle);
    assertTrue(bundle.contains("SHORT_DESC.app.ATTR.id = Unique id\n"), bundle);
    // documentation of the element's type, from a CDATA section
    assertTrue(bundle.contains("SHORT_DESC.app.module = A <module> of the app\n"), bundle);
    // an undocumented element writes no line
    assertFalse(bundle.contains("SHORT_DESC.app.note"), bundle);
    // uri sits inside moduleType with no documentation, so its nested path writes no key either.
    assertFalse(bundle.contains("SHORT_DESC.app.module.uri"), bundle);
  }

  @Test
  void anElementThatContainsItselfIsWrittenOnce() throws Exception
  {
    Path xsd = dir.resolve("menu.xsd");
    // menuType contains an element of its own type, so the walk through paths has to stop rather
    // than recurse forever; the run returning at all is part of this check.
    Files.writeString(xsd, "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:demo'"
      + " xmlns='urn:demo' elementFormDefault='qualified'>"
      + " <xsd:element name='menu' type='menuType'/>"
      + " <xsd:complexType name='menuType'>"
      + "  <xsd:annotation><xsd:documentation>A menu</xsd:documentation></xsd:annotation>"
      + "  <xsd:sequence><xsd:element name='menu' type='menuType' minOccurs='0'/></xsd:sequence>"
      + " </xsd:complexType>"
      + "</xsd:schema>");
    Path out = dir.resolve("MenuBundle.properties");
    new AnnotationBundleGenerator().run(xsd.toString(), out.toString(), "urn:demo", "menu");
    assertTrue(Files.readString(out).contains("SHORT_DESC.menu.menu = A menu\n"));
  }
}
