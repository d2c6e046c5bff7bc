package oracle.jdevimpl.webapp.model.css.sacext;

import org.w3c.css.sac.SelectorFactory;

/**
 * SAC selector factory that can also report which pseudo element names it supports.
 */
public interface ExtendedSelectorFactory extends SelectorFactory {
  /**
   * Check if <code>name</code> is a supported pseudo element by this factory.
   * @param name The pseudo element name.
   * @return <code>true</code> if so, <code>false</code> otherwise.
   */
  public boolean isPseudoElement(String name);
}
