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
}
