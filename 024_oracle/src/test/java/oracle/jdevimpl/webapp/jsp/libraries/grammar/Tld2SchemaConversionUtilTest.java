/*
 * Converts inline JSP 1.2 and 2.0 descriptors to XML Schema text, compiles that text with the JDK
 * schema factory, and validates small instance documents against it. It also checks the conversion
 * path that returns a grammar directly. The helpers in, doc and validator turn strings into an
 * input stream, a stream source and a validator. Both conversions write to one
 * ByteArrayOutputStream, which is reset between them so that the 2.0 schema is not appended to the
 * 1.2 one.
 */
package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Validator;

import oracle.bali.xml.grammar.Grammar;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

/**
 * A tag library descriptor converted to a schema through the stylesheets beside the converter:
 * an instance document of the library's tags is valid against it, and invalid without a
 * required attribute, with an attribute the tag lacks, or with content in an empty tag.
 */
class Tld2SchemaConversionUtilTest
{
  /**
   * In this 1.2 library, out is empty with a required value and an optional escape. when has no
   * body-content, and its description must appear as schema documentation.
   */
  private static final String TLD_12 =
    "<taglib><tlib-version>1.0</tlib-version><jsp-version>1.2</jsp-version><short-name>t</short-name>" +
    "<tag><name>out</name><tag-class>T</tag-class><body-content>empty</body-content>" +
    "<attribute><name>value</name><required>true</required></attribute>" +
    "<attribute><name>escape</name></attribute></tag>" +
    "<tag><name>when</name><tag-class>W</tag-class><description>a branch</description></tag></taglib>";

  /**
   * The 2.0 library uses the j2ee namespace and writes required as yes rather than true.
   */
  private static final String TLD_20 =
    "<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\"><tlib-version>1.0</tlib-version>" +
    "<short-name>t</short-name><tag><name>out</name><tag-class>T</tag-class><body-content>empty</body-content>" +
    "<attribute><name>value</name><required>yes</required></attribute></tag></taglib>";

  @Test
  void tagsBecomeElementsWithTheirAttributes() throws Exception
  {
    ByteArrayOutputStream schema = new ByteArrayOutputStream();
    Tld2SchemaConversionUtil.transform12Tld(in(TLD_12), "urn:t", schema, true, false);
    String xsd = schema.toString(StandardCharsets.UTF_8);
    assertTrue(xsd.contains("<xsd:documentation>a branch</xsd:documentation>"), xsd);
    Validator v = validator(xsd);
    // This document is valid: when holds text and an out child, and out carries its required value
    // plus the declared escape.
    v.validate(doc("<t:when xmlns:t='urn:t'>text <t:out value='1' escape='no'/></t:when>"));
    // Each of these three documents is rejected: the first lacks value, the second has the
    // undeclared attribute other, and the third puts text inside the empty out.
    assertThrows(SAXException.class, () -> v.validate(doc("<t:out xmlns:t='urn:t'/>")));
    assertThrows(SAXException.class, () -> v.validate(doc("<t:out xmlns:t='urn:t' value='1' other='2'/>")));
    assertThrows(SAXException.class, () -> v.validate(doc("<t:out xmlns:t='urn:t' value='1'>x</t:out>")));

    // reset empties the buffer so that the 2.0 schema starts from nothing.
    schema.reset();
    Tld2SchemaConversionUtil.transform20Tld(in(TLD_20), "urn:t2", schema, false, false);
    Validator v20 = validator(schema.toString(StandardCharsets.UTF_8));
    v20.validate(doc("<t:out xmlns:t='urn:t2' value='1'/>"));
    // required yes counts as required, because out without value is rejected.
    assertThrows(SAXException.class, () -> v20.validate(doc("<t:out xmlns:t='urn:t2'/>")));
  }

  @Test
  void aGrammarIsReadFromTheConvertedSchema() throws Exception
  {
    // enough tags for a schema longer than the pipe's buffer
    StringBuilder tags = new StringBuilder();
    // Twenty extra tags, t0 to t19, are added; finding t19 in the grammar shows the whole schema
    // was read.
    for (int i = 0; i < 20; i++)
      tags.append("<tag><name>t" + i + "</name><tag-class>T</tag-class></tag>");
    String tld = TLD_12.replace("</taglib>", tags + "</taglib>");
    // The descriptor is read from the stream, and the URL is given as its location.
    Grammar grammar = Tld2SchemaConversionUtil.transformTld12ToGrammar(in(tld), "urn:t", new URL("file:/t.tld"), true, false);
    // The grammar's target namespace is the one passed to the converter.
    assertEquals("urn:t", grammar.getTargetNamespace());
    assertNotNull(grammar.getElementDefByName("out"));
    assertNotNull(grammar.getElementDefByName("t19"));
  }

  private static ByteArrayInputStream in(String text)
  {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  private static StreamSource doc(String xml)
  {
    return new StreamSource(new StringReader(xml));
  }

  private static Validator validator(String xsd) throws SAXException
  {
    return javax.xml.validation.SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
      .newSchema(doc(xsd)).newValidator();
  }
}
