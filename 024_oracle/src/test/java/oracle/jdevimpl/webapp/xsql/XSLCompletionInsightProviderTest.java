/*
 * Writes a small XML Schema that gives the XSL namespace two elements, template and variable, and
 * a stylesheet that points that namespace at it. The stylesheet is loaded as an XmlModel, and the
 * provider is built on the model's context. An InsightLocation is built by hand with the xsl
 * prefix declared, a literal html element open and an xsl t element inside it. getInsightDataImpl
 * is called with 2 and then with 1: the first call returns the schema's element names in
 * declaration order, and the second returns the prefix xsl.
 */
package oracle.jdevimpl.webapp.xsql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.editor.insight.InsightData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A stylesheet's element insight inside a literal result element (outside the XSL namespace):
 * XSL's top-level elements are offered for a local name typed in the XSL namespace, and its
 * prefix when a prefix is typed.
 */
class XSLCompletionInsightProviderTest
{
  /**
   * Used both as the schema's target namespace and as the stylesheet's xsl namespace.
   */
  private static final String XSL = "http://www.w3.org/1999/XSL/Transform";

  @Test
  void offersXslElementsOrItsPrefixInsideALiteralResultElement(@TempDir Path dir) throws Exception
  {
    Path xsd = dir.resolve("xsl.xsd");
    // Only two top-level elements are declared, so the expected list is exactly these two, in this
    // order.
    Files.writeString(xsd, "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + XSL
      + "'><xs:element name='template'/><xs:element name='variable'/></xs:schema>");
    Path sheet = dir.resolve("page.xsl");
    // xsi:schemaLocation pairs the XSL namespace with the schema file just written in the
    // temporary folder.
    Files.writeString(sheet, "<xsl:stylesheet xmlns:xsl='" + XSL + "' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
      + " xsi:schemaLocation='" + XSL + " " + xsd.toUri() + "'><html><xsl:t/></html></xsl:stylesheet>");
    XmlModel model = new XmlModel(sheet.toUri().toURL());
    XSLCompletionInsightProvider provider = new XSLCompletionInsightProvider(model.getContext(), null);

    NamespaceDeclarations ns = new NamespaceDeclarations();
    ns.addNamespaceDeclaration(new String[] { "xsl", XSL });
    List open = new ArrayList();
    // Open elements are listed outermost first: html has no namespace, and t, in the XSL
    // namespace, is the element being typed.
    open.add(new ElementDeclaration(new ResolvedName(null, "html"), null));
    open.add(new ElementDeclaration(new ResolvedName(XSL, "t"), null));
    InsightLocation loc = new InsightLocation(null, 0, open, null, ns);

    // With 2 the result is the schema's local names, template and then variable.
    InsightData localNames = provider.getInsightDataImpl(null, loc, 2);
    assertEquals(Arrays.asList("template", "variable"), Arrays.asList(localNames.getData()));
    // With 1 the result is the single declared prefix for the XSL namespace.
    InsightData prefixes = provider.getInsightDataImpl(null, loc, 1);
    assertEquals("[xsl]", Arrays.toString(prefixes.getData()));
  }
}
