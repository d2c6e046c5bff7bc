package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.content.dom.OContent;

import org.w3c.css.sac.Condition;
import org.w3c.dom.Node;

/**
 * A condition of a selector (a class, an id, an attribute, a position, a pseudo class) that
 * matches content of a web page or nodes of a DOM document. Two conditions are equal when they are
 * of one class and its equalsImpl says so.
 */
public abstract class ContentCondition
  implements Condition
{
  public abstract boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context);

  public abstract boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context);

  /** What the condition adds to the specificity of its selector. */
  public abstract int getConditionSpecificity();

  /** The flags (CSSMetadata.PseudoClass.getFlag) of the dynamic pseudo classes the condition needs. */
  public abstract int getDynamicPseudoClasses();

  protected abstract int getHashCode();

  /** condition is of the class of this one. */
  protected abstract boolean equalsImpl(ContentCondition condition);

  public final boolean equals(Object o)
  {
    return o == this || (o != null && o.getClass() == getClass() && equalsImpl((ContentCondition)o));
  }

  public final int hashCode()
  {
    return getHashCode();
  }
}
