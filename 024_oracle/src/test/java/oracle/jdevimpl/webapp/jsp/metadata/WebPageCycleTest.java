/*
 * Checks that JSP pages and tag files each get their own parser configuration, and how the faces
 * tag mapper classifies tags. The mapper takes component and renderer types from a
 * SimpleXmlMetadataProvider filled in by hand, keyed by namespace and element name. The JSF core
 * validator and converter checks run with no metadata set for those tags. The static
 * parseSignature turns a string with the parameters in parentheses followed by the return type
 * into a MethodBinding.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.JspParserConfiguration;
import oracle.jdevimpl.webapp.jsp.tag.JspTagParserConfiguration;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

import org.junit.jupiter.api.Test;

/** The web-page cycle's JSP side: the page and tag-file parser configurations, the faces tag mapper. */
public class WebPageCycleTest
{
  @Test
  public void jspAndTagFileNodesParseWithTheirJspConfigurations()
  {
    // Each node is checked only for the class of the configuration it returns.
    assertTrue(new JspSourceNode().getParserConfiguration(null) instanceof JspParserConfiguration);
    assertTrue(new JspTagSourceNode().getParserConfiguration(null) instanceof JspTagParserConfiguration);
  }

  @Test
  public void facesTagMapperReadsTheTagMetadata()
  {
    String h = FacesJspTagMapperImpl.JSF_HTML_NS, f = FacesJspTagMapperImpl.JSF_CORE_NS;
    // The provider starts empty, so the three items set below are the only metadata the mapper can
    // read.
    SimpleXmlMetadataProvider md = new SimpleXmlMetadataProvider(null);
    md.setElementMetadataItem(h, "inputText", MetadataItemNames.FACES_COMPONENT_TYPE, "javax.faces.HtmlInputText");
    md.setElementMetadataItem(h, "inputText", MetadataItemNames.FACES_RENDERER_TYPE, "javax.faces.Text");
    md.setElementMetadataItem(h, "commandButton", MetadataItemNames.FACES_COMPONENT_TYPE, "javax.faces.HtmlCommandButton");
    // The mapper reads tag metadata from md; its first argument is null here.
    FacesJspTagMapperImpl m = new FacesJspTagMapperImpl(null, md);

    XmlKey input = ImmutableXmlKey.createElementKey(h, "inputText");
    XmlKey button = ImmutableXmlKey.createElementKey(h, "commandButton");
    assertEquals("javax.faces.HtmlInputText", m.getComponentType(input));
    assertEquals("javax.faces.Text", m.getRendererType(input));
    // inputText, which has a component type, counts as a UI component, an editable value holder
    // and a value holder.
    assertTrue(m.isUIComponent(input));
    assertTrue(m.isEditableValueHolder(input) && m.isValueHolder(input));
    assertFalse(m.isActionSource(input));
    // commandButton counts as an action source, while inputText does not.
    assertTrue(m.isActionSource(button));
    // A tag with no component-type metadata gives null.
    assertNull(m.getComponentType(ImmutableXmlKey.createElementKey(h, "unknown")));
    // validateLength and convertNumber are recognised in the core namespace even though md holds
    // nothing for them.
    assertTrue(m.isValidator(ImmutableXmlKey.createElementKey(f, "validateLength")));
    assertTrue(m.isConverter(ImmutableXmlKey.createElementKey(f, "convertNumber")));
    assertTrue(m.isFacesNamespace(h));
    assertFalse(m.isFacesNamespace("http://www.w3.org/1999/xhtml"));

    // The parameter list comes first in parentheses and the return type follows; each parameter
    // splits into a type and a name.
    MethodBinding b = FacesJspTagMapperImpl.parseSignature("(javax.faces.event.ActionEvent event) void");
    assertEquals("void", b.getReturnType());
    assertEquals("javax.faces.event.ActionEvent", b.getParameters()[0][0]);
    // Empty parentheses give no parameters, and the return type is still read.
    assertEquals("java.lang.String", FacesJspTagMapperImpl.parseSignature("() java.lang.String").getReturnType());
  }
}
