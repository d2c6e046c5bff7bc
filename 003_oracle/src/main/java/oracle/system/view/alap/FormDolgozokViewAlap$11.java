/*
 * Navigation bar for FormDolgozokViewAlap that calls the form's menuItemsUpdate each time, right
 * after the superclass has refreshed its button states.
 */
package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

public final class FormDolgozokViewAlap$11 extends JUNavigationBar
{
  protected void _updateButtonStates()
  {
    super._updateButtonStates();
    FormDolgozokViewAlap.menuItemsUpdate(owner);
  }

  public FormDolgozokViewAlap$11(FormDolgozokViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormDolgozokViewAlap owner;
}
