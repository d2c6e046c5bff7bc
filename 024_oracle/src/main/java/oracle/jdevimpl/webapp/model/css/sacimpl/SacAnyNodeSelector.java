package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.Selector;
import org.w3c.dom.Node;

/**
 * Universal selector '*'. All instances are equal, hash alike and add nothing to specificity.
 */
final class SacAnyNodeSelector extends SacSimpleSelector {
  public final short getSelectorType() {
    return SAC_ANY_NODE_SELECTOR;
  }

  /**
   * Always matches. Element filtering is expected to have happened before this is reached.
   */
  public final boolean match(OContent content, CSSValues currentlyMatchedValues, 
                       CascadingContext context) {  
    /* we assume it's only content, already selected via tags filters */
    return true; 
  }
  
  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context) {
    /* we assume it's only node, already selected via tags filters */
    return true; 
  }
  
  public final Object getElementId() {    
    return null;
  }

  public final CSSMetadata.PseudoElement getPseudoElement() {
    return null;
  }
  
  public final String toString() {
    return "*";
  }
  
  @Override
  protected int getHashCode() {
    // Constant hash, because equalsImpl treats every instance as equal.
    return Selector.class.hashCode();/* some dummy thing */
  }
  
  @Override
  protected final boolean equalsImpl(ContentSelector selector) {
    return true; /* only one thing (and class) for anySelector */
  }
  
  @Override
  final int calculateSpecificity() {
    return 0;
  }
}
