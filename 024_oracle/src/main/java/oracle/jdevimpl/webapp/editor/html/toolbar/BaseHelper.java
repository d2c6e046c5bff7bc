package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

/**
 * The part the style helpers share: the namespace of the page's HTML elements and the keys of
 * its elements. A helper without a value keeps what setHelperData gives it to itself.
 */
public abstract class BaseHelper implements StyleTransformationHelper
{
  private String _mNamespace;

  public void setHelperData(Object data)
  {
  }

  public void setNamespace(String namespace)
  {
    _mNamespace = namespace;
  }

  /** The key of the HTML element of this name in the page's HTML namespace. */
  protected XmlKey getXmlKey(String elementName)
  {
    return MetadataUtils.getElementXmlKey(_mNamespace, elementName);
  }

  /** node carries the style's attribute (with any value); none do unless a helper says so. */
  public boolean isAttributeDefined(oracle.bali.xml.model.XmlView xmlView, org.w3c.dom.Node node)
  {
    return false;
  }

  /** Descendants of styleContent must be searched for the same value; not unless a helper says so. */
  public boolean checkForDescendantWithSameAttrValue(oracle.bali.xml.model.XmlView xmlView,
                                                     org.w3c.dom.Node styleContent)
  {
    return false;
  }
}
