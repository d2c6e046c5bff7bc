/*
 * Implements :not() by running the wrapped simple selector through the CascadingContext and
 * inverting its result, for both the content tree and DOM nodes. It reports no element id and no
 * pseudo-element, and prints as :not(inner). Hashing and equality go through the wrapped selector.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.NegativeSelector;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.dom.Node;

public class SacNegativeSelector
       extends SacSimpleSelector
       implements NegativeSelector
{
  private final SacSimpleSelector _mSimpleSelector;

  SacNegativeSelector(SacSimpleSelector simpleSelector)
  {
    _mSimpleSelector = simpleSelector;
  }

  public final short getSelectorType()
  {
    return SAC_NEGATIVE_SELECTOR;
  }

  public final SimpleSelector getSimpleSelector()
  {
    return _mSimpleSelector;
  }

  public final Object getElementId()
  {
    return null;
  }

  public final boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    // Every node the wrapped selector rejects, of any kind, passes the negation.
    return (!context.match(content, _mSimpleSelector, currentlyMatchedValues));
  }

  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    return (!context.match(node, _mSimpleSelector, currentlyMatchedValues));
  }

  public final CSSMetadata.PseudoElement getPseudoElement()
  {
    return null;
  }

  public final String toString()
  {
    // StringBuffer.append(Object) uses the wrapped selector's toString, so the inner text appears
    // unchanged between the parentheses.
    return new StringBuffer().append(":not(").append(_mSimpleSelector).append(")").toString();
  }

  protected int getHashCode()
  {
    return getSimpleSelector().hashCode();
  }

  protected final boolean equalsImpl(ContentSelector selector)
  {
    SacNegativeSelector otherSelector = (SacNegativeSelector)selector;
    return _mSimpleSelector.equals(otherSelector._mSimpleSelector);
  }


  /**
   * Specificity is the constant 1, whatever the wrapped selector would contribute.
   */
  final int calculateSpecificity()
  {
    return 1;
  }
}
