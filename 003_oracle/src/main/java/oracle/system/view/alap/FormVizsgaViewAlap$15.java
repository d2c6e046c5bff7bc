package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormVizsgaViewAlap$15 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$15(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormVizsgaViewAlap outer;

    /**
     * Gombállapotok és menüpontok frissítése.
     */
    protected void _updateButtonStates()
      {
        super._updateButtonStates();
        // Called after the base update, so the menu items follow every navigation bar button
        // refresh.
        FormVizsgaViewAlap.menuItemsUpdate(this.outer);
      }
  }
