/*
 * Reads a JSP document's existing xmlns: declarations into a namespace-to-prefix map and a
 * used-prefix set. Later prefix choices can then avoid clashes and reuse existing prefixes. Each
 * declared namespace is passed through the tag library resolver first, so the map is keyed by the
 * resolved form. A new declaration is written onto the document element, which puts its prefix in
 * scope for the whole document.
 */
package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;
import java.util.HashSet;

import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Prefix fixer that declares namespaces as xmlns attributes on the
 * document element.
 *
 * gatherPrefixData adds entries to namespaceToPrefixMap and usedPrefixSet but will not remove
 * entries.
 */
final class JspDocumentPrefixFixer
  extends AbstractJspPrefixFixer
{
  
  public JspDocumentPrefixFixer(JspXmlModel jspXmlModel)
  {
    super(jspXmlModel);
  }
  
  public void gatherPrefixData
    (Element createNamespaceElement
    ,HashMap namespaceToPrefixMap
    ,HashSet usedPrefixSet
    )
  {
    TagLibraryNamespaceResolver tagLibraryNamespaceResolver = getTagLibraryNamespaceResolver();
    NamedNodeMap attributes = createNamespaceElement.getAttributes();
    int numAttributes = attributes.getLength();
    for (int i = 0; i < numAttributes; i++)
    {
      Attr attr = (Attr) attributes.item(i);
      
      String attrName = attr.getName();
      // A default namespace declaration is named plain xmlns with no colon, so it is not matched
      // here.
      if (attrName.startsWith("xmlns:"))
      {
        String xmlnsPrefix = attrName.substring("xmlns:".length());
        
        // An attribute named exactly xmlns: has an empty prefix and is ignored, so neither
        // collection gets an entry.
        if (xmlnsPrefix.length() == 0)
        {
          // skip an empty prefix
          continue;
        }
        
        usedPrefixSet.add(xmlnsPrefix);
        String namespace = attr.getValue();
        namespace = tagLibraryNamespaceResolver.resolveXmlAttrNamespace(namespace);
        // If two declarations resolve to the same namespace, the later attribute's prefix replaces
        // the earlier one in the map, while both prefixes remain in usedPrefixSet.
        namespaceToPrefixMap.put(namespace, xmlnsPrefix);
      }
    }
  }

  protected void addNamespaceImpl(String namespace,
                                  Document document,
                                  DefaultPrefixLookup prefixLookup,
                                  String uniquePrefix,
                                  boolean leaveStringAlone,
                                  String jsfJspSubtree)
  {

      Element docElement = document.getDocumentElement();
      // Namespace declarations must be set in the XMLNS namespace. Using the document element
      // makes uniquePrefix visible to every element.
      docElement.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                "xmlns:" + uniquePrefix, namespace);
  }
}
