package oracle.jdevimpl.webapp.model.css;

import org.w3c.css.sac.Selector;

/**
 * A selector of a style rule, as the cascade ranks it.
 */
public interface ContentSelector
  extends Selector
{
  /**
   * The CSS specificity of the selector (ids, then classes and attributes, then element names).
   */
  public int getSpecificity();

  /** Whether the selector selects content (a node of the web DOM), given the values matched so far. */
  public boolean match(oracle.jdevimpl.webapp.model.content.dom.OContent content,
                       CSSValues currentlyMatchedValues, CascadingContext context);

  /** Whether the selector selects node (of a DOM document), given the values matched so far. */
  public boolean match(org.w3c.dom.Node node, CSSValues currentlyMatchedValues, CascadingContext context);
}
