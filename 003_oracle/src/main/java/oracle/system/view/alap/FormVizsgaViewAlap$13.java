package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormVizsgaViewAlap$13 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$13(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /**
     * Gombállapotok és menüpontok frissítése.
     */
    protected void _updateButtonStates()
      {
        super._updateButtonStates();
        // Runs after the base update, so the menu items refresh whenever the navigation bar
        // refreshes its buttons.
        FormVizsgaViewAlap.menuItemsUpdate(this.outer);
      }
    final FormVizsgaViewAlap outer;
  }
