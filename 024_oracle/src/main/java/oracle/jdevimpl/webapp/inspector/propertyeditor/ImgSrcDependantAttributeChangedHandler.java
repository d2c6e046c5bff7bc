package oracle.jdevimpl.webapp.inspector.propertyeditor;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeSetter;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.common.html.ImageUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Notifier invoked when the image source location changes to update the size of the image.
 *
 * This implementation will reset image width/height attributes upon change of the image source.
 */
public class ImgSrcDependantAttributeChangedHandler
  implements AttributeSetter
{
  /**
   * Writes the new value, then resets the image size from the element's source attribute. It
   * returns true in every case.
   */
  public boolean setAttribute(XmlContext xmlContext, XmlKey xmlKey, Attr attribute, Node editedNode, Object changedValue)
  {
    // A null value is stored as an empty string, so the attribute is set, not removed.
    String stringValue =
      changedValue != null
        ? changedValue.toString()
        : ""; //NOI18N
    
    QualifiedName qName = xmlKey.getAttributeQName();
    DomUtils.setAttribute((Element)editedNode, qName.getNamespace(), qName.getName(), stringValue);
    // TODO: check that xmlKey is actually the image source attribute metadata key??
    final boolean isJsfHtml = ModelUtil.areEqual(editedNode.getNamespaceURI(),"http://java.sun.com/jsf/html"); //NOI18N
    // Elements in the JSF html namespace keep the image location in "url"; all others use "src".
    ImageUtils.resetImageSize((Element)editedNode, isJsfHtml ? "url" : "src", //NOI18N
        false, xmlContext);
    
    return true;
  }
}
