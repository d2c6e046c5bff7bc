/*
 * Checks the XML helpers that the WSDL readers rely on: reading a document's declared encoding,
 * with UTF-8 as the fallback; resolving a qualified name's prefix through ancestor declarations;
 * and finding a schema's target namespace. Parsing is done from a compact WSDL string.
 */
package oracle.jdevimpl.webservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The XML helpers the WSDL readers rest on: a document's encoding, prefixes resolved through
 * ancestors, a schema's target namespace.
 */
public class XMLUtilsTest
{
  /**
   * The markup has no whitespace between elements, so getFirstChild steps straight from element to
   * element with no text nodes in between.
   */
  static final String WSDL =
    "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
    + "<types><xsd:schema targetNamespace='urn:types'><xsd:element name='a' type='xsd:string'/>"
    + "</xsd:schema></types></definitions>";

  @Test
  public void encodingOfDocumentOrUtf8() throws Exception
  {
    Path dir = Files.createTempDirectory("wsdl");
    Path latin = dir.resolve("latin.wsdl");
    // The bytes are written in the same charset the XML declaration names, so the declaration and
    // the content agree.
    Files.write(latin, ("<?xml version='1.0' encoding='ISO-8859-1'?>" + WSDL)
                .getBytes(StandardCharsets.ISO_8859_1));
    assertEquals("ISO-8859-1", XMLUtils.getWSDLDocumentEncoding(latin.toUri().toURL()));
    // a document that cannot be read gives UTF-8
    assertEquals("UTF-8", XMLUtils.getWSDLDocumentEncoding(dir.resolve("none.wsdl").toUri().toURL()));
  }

  @Test
  public void prefixesAndSchemaNamespace()
  {
    Element defs = XMLUtils.getAsElement(WSDL);
    // The path is definitions, then types, then schema. It only works because the compact markup
    // has no whitespace text nodes.
    Element schema = (Element) defs.getFirstChild().getFirstChild();
    Element elem = (Element) schema.getFirstChild();
    String type = elem.getAttribute("type");
    // The prefix "xsd" in "xsd:string" is declared on definitions, two levels above the element,
    // so resolution has to climb through ancestors.
    assertEquals("http://www.w3.org/2001/XMLSchema", XMLUtils.getAndResolvePrefix(elem, type));
    assertEquals("string", XMLUtils.getLocalName(type));
    // "tns" is declared nowhere in the document, so resolution gives null rather than throwing.
    assertNull(XMLUtils.resolvePrefix(elem, "tns"));
    // The target namespace comes from the enclosing xsd:schema, not from the element itself.
    assertEquals("urn:types", XMLUtils.getTargetNamespace(elem));
    // An unclosed element cannot be parsed; the helper returns null instead of throwing.
    assertNull(XMLUtils.getAsElement("<broken>"));
  }
}
