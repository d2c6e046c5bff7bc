/*
 * Pairs a simple selector with a condition so that both must hold for a node, such as an element
 * name followed by an id test. Matching is handed to the CascadingContext, first for the simple
 * part and then for the condition, and the simple part is skipped when it matches any node. The
 * element id and pseudo-element come from the simple part, while the dynamic pseudo-class flags
 * come from the condition alone. Specificity, hash and equality combine both parts.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.dom.Node;

class SacConditionalSelector
  extends SacSimpleSelector
  implements ConditionalSelector
{
  private SacSimpleSelector   simpleSelector;
  private ContentCondition    condition;

  SacConditionalSelector (SacSimpleSelector simple, ContentCondition condition)
    throws CSSException
  {
    // Nesting a conditional selector as the simple part is rejected with SAC_NOT_SUPPORTED_ERR
    // before any field is set.
    if (simple.getSelectorType() == SAC_CONDITIONAL_SELECTOR)
    {
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
    }

    this.simpleSelector = simple;
    this.condition      = condition;
  }

  public final SimpleSelector getSimpleSelector()
  {
    return simpleSelector;
  }


  public final Condition getCondition()
  {
    return condition;
  }

  public final short getSelectorType()
  {
    return SAC_CONDITIONAL_SELECTOR;
  }


  public final boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if(simpleSelector.getSelectorType() == SAC_ANY_NODE_SELECTOR)
    {
      //any node matches, only the condition needs testing
      return context.match(content, condition, currentlyMatchedValues);
    }

    // The && short-circuits, so the condition is only evaluated for nodes that the simple part
    // already matched.
    return context.match(content, simpleSelector, currentlyMatchedValues) &&
           context.match(content, condition, currentlyMatchedValues);
  }


  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if(simpleSelector.getSelectorType() == SAC_ANY_NODE_SELECTOR)
    {
      //any node matches, only the condition needs testing
      return context.match(node, condition, currentlyMatchedValues);
    }

    return context.match(node, simpleSelector, currentlyMatchedValues) &&
           context.match(node, condition, currentlyMatchedValues);
  }


  public final Object getElementId()
  {
    return simpleSelector.getElementId();
  }

  public final CSSMetadata.PseudoElement getPseudoElement()
  {
    return simpleSelector.getPseudoElement();
  }

  public final int getDynamicPseudoClasses()
  {
    return condition.getDynamicPseudoClasses();
  }

  public final boolean hasPseudoClass(CSSMetadata.PseudoClass pc)
  {
    // Tests one bit of the condition's flag mask, so a selector whose condition returns 0 reports
    // no pseudo-class at all.
    return (getDynamicPseudoClasses() & pc.getFlag()) != 0;
  }


  public final String toString()
  {
    // The condition text follows the simple part with no separator, so an id condition with value
    // main appends #main straight after the simple part's text.
    return new StringBuffer().append(simpleSelector.toString()).append(condition.toString()).toString();
  }


  protected int getHashCode()
  {
    return getSimpleSelector().hashCode() + getCondition().hashCode();
  }

  protected final boolean equalsImpl(ContentSelector selector)
  {
    // The cast assumes the caller only compares selectors of this class; any other ContentSelector
    // type throws ClassCastException here.
    SacConditionalSelector otherSelector = (SacConditionalSelector)selector;
    return simpleSelector.equals(otherSelector.simpleSelector) &&
           condition.equals(otherSelector.condition);
  }

  int calculateSpecificity()
  {
    return simpleSelector.getSpecificity() + condition.getConditionSpecificity();
  }
}
