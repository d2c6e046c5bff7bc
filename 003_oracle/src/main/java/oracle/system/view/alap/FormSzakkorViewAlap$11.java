package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormSzakkorViewAlap$11 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormSzakkorViewAlap$11(final FormSzakkorViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormSzakkorViewAlap outer;

    /**
     * Gombállapotok és menüpontok frissítése.
     */
    protected void _updateButtonStates()
      {
        super._updateButtonStates();
        // Runs after the base update, so the menu items refresh whenever the navigation bar
        // refreshes its buttons.
        FormSzakkorViewAlap.menuItemsUpdate(this.outer);
      }
  }
