/*
 * Forwards permanent focus gains on a navigation bar to the panel binding that owns the bar's
 * iterator binding.
 */
package oracle.jbo.uicli.controls;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Tells the panel binding when the navigation bar gains permanent focus.
 */
public final class JUNavigationBarFocusListener extends FocusAdapter
{
  final JUNavigationBar navigationBar;

  public JUNavigationBarFocusListener(JUNavigationBar navigationBar)
  {
    this.navigationBar = navigationBar;
  }

  public void focusGained(FocusEvent e)
  {
    // Temporary focus changes, such as switching windows, are ignored.
    if (!e.isTemporary())
    {
      JUIteratorBinding iter = navigationBar.getModel();
      // A bar with no iterator binding, or one with no form binding, notifies nothing.
      if (iter != null)
      {
        JUPanelBinding form = (JUPanelBinding)iter.getFormBinding();
        if (form != null)
        {
          // Passes the iterator with a null second argument and -1.
          form.focusGained(iter, null, -1);
        }
      }
    }
  }

  /**
   * Focus loss is not reported.
   */
  public void focusLost(FocusEvent focusEvent){}
}
