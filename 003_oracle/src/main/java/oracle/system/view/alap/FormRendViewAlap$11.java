package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormRendViewAlap$11 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormRendViewAlap$11(final FormRendViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormRendViewAlap outer;

    /**
     * Gombállapotok és menüpontok frissítése.
     */
    protected void _updateButtonStates()
      {
        super._updateButtonStates();
        // Runs after the base update, so menu items refresh every time the navigation bar
        // refreshes its buttons.
        FormRendViewAlap.menuItemsUpdate(this.outer);
      }
  }
