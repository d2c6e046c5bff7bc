/*
 * Joins two conditions with AND or OR and answers every query by consulting both parts. Matching
 * goes back through the CascadingContext for each part, specificity adds the parts, and dynamic
 * pseudo-class flags are combined bitwise. Only the AND form has a text rendering. Equality
 * compares both parts with equals, and the hash uses the first part alone, which equal objects
 * always share.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;

import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.dom.Node;

class SacCombinatorCondition extends ContentCondition 
  implements CombinatorCondition
{
  private ContentCondition firstCondition;
  private ContentCondition secondCondition;
  private short type;
  
  SacCombinatorCondition(short type, ContentCondition first,
    ContentCondition second) {
    this.type = type;
    this.firstCondition = first;
    this.secondCondition = second;
  }
  
  public final short getConditionType() {
    return type;
  }

  public final Condition getFirstCondition() {
    return firstCondition;
  }

  public final Condition getSecondCondition() {
    return secondCondition;
  }

  public final boolean match(OContent content, CSSValues currentlyMatchedValues,
                             CascadingContext context) {
    // Each part is matched through context.match rather than directly. && stops once the first
    // part fails, so the second is then not evaluated, and a type other than AND or OR never
    // matches.
    if (type == SAC_AND_CONDITION)
      return context.match(content, firstCondition, currentlyMatchedValues) &&
             context.match(content, secondCondition, currentlyMatchedValues);
    // || likewise skips the second part once the first one matches.
    if (type == SAC_OR_CONDITION)
      return context.match(content, firstCondition, currentlyMatchedValues) ||
             context.match(content, secondCondition, currentlyMatchedValues);
    return false;
  }

  public final boolean match(Node node, CSSValues currentlyMatchedValues,
                             CascadingContext context) {
    if (type == SAC_AND_CONDITION)
      return context.match(node, firstCondition, currentlyMatchedValues) &&
             context.match(node, secondCondition, currentlyMatchedValues);
    if (type == SAC_OR_CONDITION)
      return context.match(node, firstCondition, currentlyMatchedValues) ||
             context.match(node, secondCondition, currentlyMatchedValues);
    return false;
  }

  public final int getConditionSpecificity() {
    // Two attribute conditions at 10 each give 20; nested combinators add up over the whole tree.
    return firstCondition.getConditionSpecificity() +
           secondCondition.getConditionSpecificity();
  }

  /**
   * @see Condition#getDynamicPseudoClasses()
   */
  public final int getDynamicPseudoClasses() {
    return firstCondition.getDynamicPseudoClasses() |
           secondCondition.getDynamicPseudoClasses();
  }
  
  public final String toString() {
    if (type == SAC_AND_CONDITION) {
      // AND renders as the two parts run together, such as "[a][b=c]".
      return new StringBuffer(firstCondition.toString()).append(
        secondCondition.toString()).toString();
    }
    if (type == SAC_OR_CONDITION) {
      return "ERROR"; //no comma conditions...
    }
    return "ERROR";
  }
  
  @Override
  protected int getHashCode() {
    return firstCondition.hashCode();
  }//TODO: Consider how is this hashCode in a better match with 'equals'
  
  @Override
  protected final boolean equalsImpl(ContentCondition condition) {
    SacCombinatorCondition otherCond = (SacCombinatorCondition) condition;
    return  this.firstCondition.equals(otherCond.firstCondition) && 
            this.secondCondition.equals(otherCond.secondCondition);
  }
}
