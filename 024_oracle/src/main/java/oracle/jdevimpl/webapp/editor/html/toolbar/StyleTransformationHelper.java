package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * One style the page editor's toolbar applies (bold, a color, a link ...): the element that
 * carries it, how to make one, how to tell a node already has it and how to take it off.
 */
public interface StyleTransformationHelper
{
  /** The style's value (a color, a font, a URL ...); null matches any value. */
  void setHelperData(Object data);

  /** The namespace of the page's HTML elements. */
  void setNamespace(String namespace);

  /** The key of the element that carries the style. */
  XmlKey getMetadataKey();

  /** node itself when it already carries the style's element, else a new element with the style. */
  Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node);

  /** node is the style's element. */
  boolean isSameAsStyleContent(XmlView xmlView, Node node);

  /** node is the style's element with the style's value. */
  boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node);

  /** Takes the style off styleAncestor; true when the element itself was removed. */
  boolean unStyleNode(XmlView xmlView, Node styleAncestor);
}
