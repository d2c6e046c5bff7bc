package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormSzakkorViewAlap$15 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormSzakkorViewAlap$15(final FormSzakkorViewAlap alap)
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
        // Called after the base update, so the menu items follow every navigation bar button
        // refresh.
        FormSzakkorViewAlap.menuItemsUpdate(this.outer);
      }
  }
