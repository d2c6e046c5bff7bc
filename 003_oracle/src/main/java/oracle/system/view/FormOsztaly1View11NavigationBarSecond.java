/*
 * Second navigation bar subclass with the same hook: each inherited button-state refresh is
 * followed by menuItemsUpdate on the owner.
 */
package oracle.system.view;

public final class FormOsztaly1View11NavigationBarSecond extends oracle.jbo.uicli.controls.JUNavigationBar {
  final FormOsztaly1View11 owner;
  protected void _updateButtonStates() {
    super._updateButtonStates();
    FormOsztaly1View11.menuItemsUpdate(owner);
  }
  public FormOsztaly1View11NavigationBarSecond(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
}
