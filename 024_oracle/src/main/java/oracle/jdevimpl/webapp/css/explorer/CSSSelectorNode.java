/*
 * Explorer node for one CSS selector, built from a SAC Selector and the positions of the selector
 * and its rule. The constructor caches three things: the selector's text as the label, an element
 * name found by walking the selector, and a category (class, id or element) that picks the icon.
 * The declaration model returned by getData is created from the explorer's text buffer on first
 * request and released by release. The rule's line and column come from the rule offset mark.
 */
package oracle.jdevimpl.webapp.css.explorer;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.buffer.OffsetMark;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;

import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SiblingSelector;

public class CSSSelectorNode extends CSSExplorerNode
{
  /**
   * The three categories getType can return; internally -1 means that no category has been decided
   * yet.
   */
  public static final int CLASS_SELECTOR = 0;
  public static final int ID_SELECTOR = 1;
  public static final int ELEMENT_SELECTOR = 2;

  private Selector selector;
  private String label;
  private String element;
  private int type;
  private OffsetMark ruleOffset;
  private FastCSSDeclaration model;
  
  public CSSSelectorNode(CSSExplorer explorer,
                         Selector selector,
                         CSSSelectorsNode.SelectorWithPosition position)
  {
    super(explorer, position.startOffset, position.endOffset);
    this.selector = selector;
    this.ruleOffset = position.ruleOffset;
    label = selector.toString();
    element = getElement(selector);
    type = getType(selector);
    // Marks the node as deletable in the explorer.
    getAttributes().set(ElementAttributes.DELETEABLE);
  }

  public Icon getIcon()
  {
    switch (getSelectorType())
    {
      case CSSSelectorNode.CLASS_SELECTOR:
        return CSSExplorerArb.getIcon(5);
      case CSSSelectorNode.ID_SELECTOR:
        return CSSExplorerArb.getIcon(6);
      case CSSSelectorNode.ELEMENT_SELECTOR:
        return CSSExplorerArb.getIcon(7);
      default:
        return super.getIcon();
    }
  }

  public String getShortLabel()
  {
    return label;
  }

  public Object getData()
  {
    return getModel();
  }

  public int getRuleLine()
  {
    // With no rule mark, this reports the position of offset 0.
    return getLineFromOffset(ruleOffset == null ? 0 : ruleOffset.getOffset());
  }

  public int getRuleColumn()
  {
    return getColumnFromOffset(ruleOffset == null ? 0 : ruleOffset.getOffset());
  }

  public String getElement()
  {
    return element;
  }

  public int getSelectorType()
  {
    return type;
  }

  public void ignoreNextModelChange()
  {
    if (getExplorer() != null)
      getExplorer().ignoreNextChange();
  }

  public Context getContext()
  {
    return getExplorer().getContext();
  }

  public void release()
  {
    if (model != null)
      model.release();
  }

  private Object getModel()
  {
    // Built once on first use; release only releases it if it was built.
    if (model == null)
      model = new FastCSSDeclaration(this, getExplorer().getTextBuffer());

    return model;
  }

  /**
   * Conditions are unwrapped to their simple selector, child and descendant selectors follow their
   * simple (right-hand) part, and adjacent selectors follow getSelector. For example, "div.note"
   * gives "div", "ul li" gives "li", and "*" or a root selector gives null.
   */
  private static String getElement(Selector selector)
  {
    switch (selector.getSelectorType())
    {
      case Selector.SAC_ELEMENT_NODE_SELECTOR:
        ElementSelector el = (ElementSelector)selector;
        return el.getLocalName();
      case Selector.SAC_ANY_NODE_SELECTOR:
        return null;
      case Selector.SAC_CONDITIONAL_SELECTOR:
        ConditionalSelector cond = (ConditionalSelector)selector;
        return getElement(cond.getSimpleSelector());
      case Selector.SAC_CHILD_SELECTOR:
      case Selector.SAC_DESCENDANT_SELECTOR:
        DescendantSelector desc = (DescendantSelector)selector;
        return getElement(desc.getSimpleSelector());
      case Selector.SAC_ROOT_NODE_SELECTOR:
        break;
      case Selector.SAC_DIRECT_ADJACENT_SELECTOR:
        SiblingSelector sibl = (SiblingSelector)selector;
        return getElement(sibl.getSelector());
    }
    
    return null;
  }
  
  /**
   * When no id or class condition is found anywhere, the selector counts as an element selector:
   * "p" gives ELEMENT_SELECTOR and "p.x" gives CLASS_SELECTOR.
   */
  private static int getType(Selector selector)
  {
    int type = getTypeInner(selector);

    if (type == -1)
      type = ELEMENT_SELECTOR;

    return type;
  }

  /**
   * A condition is checked before its simple selector, and the right-hand part of a descendant is
   * checked before its ancestor. For "div#m p", "p" yields -1, so the ancestor "div#m" decides and
   * the result is ID_SELECTOR.
   */
  private static int getTypeInner(Selector selector)
  {
    switch (selector.getSelectorType())
    {
      case Selector.SAC_ELEMENT_NODE_SELECTOR:
        // A plain element yields -1 here so that a class or id elsewhere can still decide the
        // type.
        break;
      case Selector.SAC_ANY_NODE_SELECTOR:
        return -1;
      case Selector.SAC_CONDITIONAL_SELECTOR:
        ConditionalSelector cond = (ConditionalSelector)selector;
        int type = getType(cond.getCondition());

        if (type == -1)
          return getTypeInner(cond.getSimpleSelector());
        else
          return type;
      case Selector.SAC_CHILD_SELECTOR:
      case Selector.SAC_DESCENDANT_SELECTOR:
        DescendantSelector desc = (DescendantSelector)selector;
        int dtype = getTypeInner(desc.getSimpleSelector());

        if (dtype == -1)
          return getTypeInner(desc.getAncestorSelector());
        else
          return dtype;
      case Selector.SAC_ROOT_NODE_SELECTOR:
        return -1;
      case Selector.SAC_DIRECT_ADJACENT_SELECTOR:
        SiblingSelector sibl = (SiblingSelector)selector;
        int stype = getTypeInner(sibl.getSelector());

        if (stype == -1)
          return getTypeInner(sibl.getSiblingSelector());
        else
          return stype;
    }
    
    return -1;
  }

  /**
   * In and/or conditions the first part that is an id or class wins; attribute, pseudo and other
   * conditions yield -1.
   */
  private static int getType(Condition condition)
  {
    switch (condition.getConditionType())
    {
      case Condition.SAC_ID_CONDITION:
        return ID_SELECTOR;
      case Condition.SAC_CLASS_CONDITION:
        return CLASS_SELECTOR;
      case Condition.SAC_AND_CONDITION:
      case Condition.SAC_OR_CONDITION:
        CombinatorCondition comb = (CombinatorCondition)condition;
        int type = getType(comb.getFirstCondition());

        if (type == -1)
          return getType(comb.getSecondCondition());
        else
          return type;
    }

    return -1;
  }
}
