// Stands in for the business-components client's panel (form) binding (oracle.jbo.uicli.jui.JUPanelBinding).
package oracle.jbo.uicli.jui;

import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * The binding of a form panel. It tracks which iterator binding the focused control works on,
 * so that form-level actions go to that iterator.
 */
public class JUPanelBinding
{
  private JUIteratorBinding mCurrentIterBinding;

  /** A control of iterBinding (controlBinding, attribute attrIndex; -1 for none) gained focus. */
  public void focusGained(JUIteratorBinding iterBinding, Object controlBinding, int attrIndex)
  {
    mCurrentIterBinding = iterBinding;
  }

  public JUIteratorBinding getCurrentIterBinding()
  {
    return mCurrentIterBinding;
  }
}
