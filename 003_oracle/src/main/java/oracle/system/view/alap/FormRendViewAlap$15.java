package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormRendViewAlap$15 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormRendViewAlap$15(final FormRendViewAlap alap)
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
        // Called after the base update, so menu items follow every navigation bar button refresh.
        FormRendViewAlap.menuItemsUpdate(this.outer);
      }
  }
