package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormTargyakUjAlapView1$15 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormTargyakUjAlapView1$15(final FormTargyakUjAlapView1 view)
      {
        super();
        this.outer = view;
      }
    final FormTargyakUjAlapView1 outer;

    /**
     * Gombállapotok és menüpontok frissítése.
     */
    protected void _updateButtonStates()
      {
        super._updateButtonStates();
        // Called after the base update, so the menu items follow every navigation bar button
        // refresh.
        FormTargyakUjAlapView1.menuItemsUpdate(this.outer);
      }
  }
