/*
 * Matches a single element name, or stands for a pseudo element, against both content-model nodes
 * and DOM nodes. The element form checks the node kind first. It checks the namespace only when
 * both sides have one, then compares the name. The pseudo-element form accepts every node.
 * Equality and hashing both ignore the name's case, so 'P' and 'p' selectors behave as one key in
 * hash-based collections.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.ElementSelector;
import org.w3c.dom.Node;

/**
 * An element selector ("p": an element of that name, ignoring case as HTML does) or a
 * pseudo-element selector ("::first-line": the part of the element the rest of the selector
 * selects). Each adds 1 to the specificity.
 */
class SacElementSelector
  extends SacSimpleSelector
  implements ElementSelector
{
  /**
   * Either SAC_ELEMENT_NODE_SELECTOR or SAC_PSEUDO_ELEMENT_SELECTOR, fixed by which constructor
   * was used.
   */
  private final short _mType;
  private final String _mNamespaceURI;
  private final String _mLocalName;
  /**
   * Non-null exactly for the pseudo-element form; the match methods and getElementId test this
   * field rather than _mType.
   */
  private final CSSMetadata.PseudoElement _mPseudoElement;

  /**
   * tagName may be null; such a selector then matches no element.
   */
  SacElementSelector(String namespaceURI, String tagName)
  {
    _mType = SAC_ELEMENT_NODE_SELECTOR;
    _mNamespaceURI = namespaceURI;
    _mLocalName = tagName;
    _mPseudoElement = null;
  }

  SacElementSelector(String pseudoName, CSSMetadata cssLevel)
  {
    _mType = SAC_PSEUDO_ELEMENT_SELECTOR;
    _mNamespaceURI = null;
    _mLocalName = pseudoName;
    // The metadata supplies the pseudo element for the name, creating it when unknown, so any
    // pseudo name is accepted here.
    _mPseudoElement = cssLevel.findOrCreatePseudoElement(pseudoName);
  }

  public short getSelectorType()
  {
    return _mType;
  }

  public String getNamespaceURI()
  {
    return _mNamespaceURI;
  }

  public String getLocalName()
  {
    return _mLocalName;
  }

  public boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (_mPseudoElement != null)
      return true;
    if (content.getOContentType() != 1 || _mLocalName == null)
      return false;
    // A namespace mismatch is rejected only when both the selector and the node's content info
    // carry a namespace; if either lacks one, the name alone decides.
    if (_mNamespaceURI != null && content.getContentInfo() != null &&
        content.getContentInfo().getNamespaceUri() != null &&
        !_mNamespaceURI.equals(content.getContentInfo().getNamespaceUri()))
      return false;
    return _mLocalName.equalsIgnoreCase(content.getName());
  }

  public boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (_mPseudoElement != null)
      return true;
    if (node.getNodeType() != Node.ELEMENT_NODE || _mLocalName == null)
      return false;
    if (_mNamespaceURI != null && node.getNamespaceURI() != null &&
        !_mNamespaceURI.equals(node.getNamespaceURI()))
      return false;
    // Nodes built without namespace support have no local name, so the full node name is compared
    // instead.
    String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    return _mLocalName.equalsIgnoreCase(name);
  }

  public Object getElementId()
  {
    // The key is built from the namespace and name as written; a pseudo element names no element.
    return _mPseudoElement != null ? null
                                   : MetadataUtils.getElementMetadataKey(_mNamespaceURI, _mLocalName);
  }

  public CSSMetadata.PseudoElement getPseudoElement()
  {
    return _mPseudoElement;
  }

  int calculateSpecificity()
  {
    return 1;
  }

  protected int getHashCode()
  {
    // Lower-casing keeps the hash in step with equalsImpl, which compares names ignoring case.
    return _mLocalName != null ? _mLocalName.toLowerCase().hashCode() : 0;
  }

  protected boolean equalsImpl(ContentSelector selector)
  {
    SacElementSelector other = (SacElementSelector)selector;
    // Type, name (ignoring case) and namespace (exactly) must all agree; the pseudo element object
    // itself is not compared, only the name it came from.
    return _mType == other._mType &&
           (_mLocalName == null ? other._mLocalName == null
                                : _mLocalName.equalsIgnoreCase(other._mLocalName)) &&
           (_mNamespaceURI == null ? other._mNamespaceURI == null
                                   : _mNamespaceURI.equals(other._mNamespaceURI));
  }

  public String toString()
  {
    return _mPseudoElement != null ? "::" + _mLocalName : _mLocalName;
  }
}
