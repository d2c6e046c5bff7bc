package oracle.jdevimpl.webapp.jsp.metadata;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.jdevimpl.webapp.common.WebAppDefaultsMetadataProvider;

import org.junit.jupiter.api.Test;

/**
 * The framework defaults of web and JSP page metadata: an unknown element of a web page gets the
 * generic node icon and a computed short name; a JSP attribute gets its property editor, and only
 * an attribute's key gets attribute defaults.
 */
class JspDefaultsMetadataProviderTest
{
  private static final String NS = "http://java.sun.com/jsf/html";

  @Test
  void defaultsByKind()
  {
    ImmutableXmlKey element = ImmutableXmlKey.createElementKey(NS, "commandButton");
    WebAppDefaultsMetadataProvider web = WebAppDefaultsMetadataProvider.getInstance();
    assertSame(web, WebAppDefaultsMetadataProvider.getInstance());
    assertEquals("/oracle/jdevimpl/webapp/html/node.gif",
                 web.getMetadataItem(element, XmlMetadataConstants.ELEMENT_SMALLICON));
    assertEquals("${webappmd:getDefaultElementShortDescription(key, context)}",
                 web.getMetadataItem(element, QualifiedName.getQualifiedName(XmlMetadataConstants.METADATA_NAMESPACE, "shortDisplayName")));

    MetadataProvider jsp = JspDefaultsMetadataProvider.getInstance();
    XmlKey attribute = new XmlKey()
    {
      public List getElementQNamePath()
      {
        return Collections.singletonList(QualifiedName.getQualifiedName(NS, "commandButton"));
      }

      public QualifiedName getAttributeQName()
      {
        return QualifiedName.getQualifiedName("", "action");
      }
    };
    assertEquals("${jspmd:getDefaultPropertyEditor(context, evaluator, key, node)}",
                 jsp.getMetadataItem(attribute, XmlMetadataConstants.ATTRIBUTE_PROPERTYEDITOR));
    assertNull(jsp.getMetadataItem(element, XmlMetadataConstants.ATTRIBUTE_PROPERTYEDITOR));
    assertNull(jsp.getMetadata("not a key"));
  }
}
