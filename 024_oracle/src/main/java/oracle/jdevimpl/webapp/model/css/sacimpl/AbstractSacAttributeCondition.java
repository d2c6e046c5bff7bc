/*
 * Holds the parts of a SAC attribute condition (type, local name, namespace, whether a value is
 * given, and the value). It routes matching by node kind to two abstract checks that subclasses
 * supply, one for OContent nodes and one for W3C DOM nodes. The constructor interns every string
 * so that equality can compare them by reference. The hash is taken from the value, or from the
 * name when there is no value. Each such condition counts 10 toward specificity and reports no
 * dynamic pseudo-classes.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.dom.Node;

abstract class AbstractSacAttributeCondition extends ContentCondition
  implements AttributeCondition 
{
  private final short type;
  private final String nsURI;
  private final String name;
  private final boolean specified;
  private final String value;
  
  AbstractSacAttributeCondition(short type, String localName, String namespaceURI,
                        boolean specified, String value) {
    this.type = type;
    // Interning here is what lets equalsImpl use == on name, namespace and value; a null stays
    // null and compares equal only to null.
    this.name = localName == null ? null : localName.intern();
    this.nsURI = namespaceURI == null ? null : namespaceURI.intern();
    this.specified = specified;
    this.value = value == null ? null : value.intern();
  }
  
  public final short getConditionType() {
    return type;
  }

  public final String getNamespaceURI() {
    return nsURI;
  }

  public final String getLocalName() {
    return name;
  }

  public final boolean getSpecified() {
    return specified;
  }

  public final String getValue() {
    return value;
  }

  public boolean match(OContent content, CSSValues currentlyMatchedValues,
                       CascadingContext context) {
    // Content types 0 to 3 go to the ONode check after a cast; type 4 and any other type never
    // match.
    switch (content.getOContentType()) {
      case 0:
      case 1:
      case 2:
      case 3: return match((ONode) content, context);
      case 4: return false;
    }
    return false;
  }

  public boolean match(Node node, CSSValues currentlyMatchedValues,
                       CascadingContext context) {
    // Element, text, comment and document nodes go to matchNode; attribute nodes and every other
    // node type never match.
    switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
      case Node.TEXT_NODE:
      case Node.COMMENT_NODE:
      case Node.DOCUMENT_NODE: return matchNode(node, context);
      case Node.ATTRIBUTE_NODE: return false;
    }
    return false;
  }

  public int getConditionSpecificity() {
    return 10;
  }

  /**
   * @see Condition#getDynamicPseudoClasses()
   */
  public int getDynamicPseudoClasses() {
    return 0;
  }

  /**
   * Checks if an attribute match this condition.
   * 
   * @param node
   * @param context
   * @return <code>true</code> if the condition match otherwise
   *         <code>false</code>
   */
  protected abstract boolean match(ONode node, CascadingContext context);
  
  /**
   * Checks if an attribute match this condition.
   * 
   * @param node
   * @param context
   * @return <code>true</code> if the condition match otherwise
   *         <code>false</code>
   */
  protected abstract boolean matchNode(Node node, CascadingContext context);
  
  @Override
  protected int getHashCode() {
    return value != null ? value.hashCode() : name.hashCode();
  }
  
  @Override
  protected boolean equalsImpl(ContentCondition condition) {
    AbstractSacAttributeCondition otherCond = (AbstractSacAttributeCondition) condition;
    return  this.specified == otherCond.specified &&
            this.name == otherCond.name &&
            this.value == otherCond.value &&  // intern strings
            this.nsURI == otherCond.nsURI;
  }
}
