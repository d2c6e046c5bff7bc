/*
 * Navigation bar for FormIskolaViewAlap that calls the form's menuItemsUpdate each time, right
 * after the superclass has refreshed its button states.
 */
package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

public final class FormIskolaViewAlap$15 extends JUNavigationBar
{
  protected void _updateButtonStates()
  {
    super._updateButtonStates();
    FormIskolaViewAlap.menuItemsUpdate(owner);
  }

  public FormIskolaViewAlap$15(FormIskolaViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormIskolaViewAlap owner;
}
