/*
 * Navigation bar for FormDiakokViewAlap that calls the form's menuItemsUpdate each time, right
 * after the superclass has refreshed its button states.
 */
package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

public final class FormDiakokViewAlap$11 extends JUNavigationBar
{
  protected void _updateButtonStates()
  {
    super._updateButtonStates();
    FormDiakokViewAlap.menuItemsUpdate(owner);
  }

  public FormDiakokViewAlap$11(FormDiakokViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormDiakokViewAlap owner;
}
