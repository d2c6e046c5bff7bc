package oracle.system.view.alap;

import oracle.jbo.uicli.controls.JUNavigationBar;

/** Navigációs sáv, amely a menüpontokat is frissíti. */
public final class FormTargyakUjAlapView1$11 extends JUNavigationBar
  {
    /** Konstruktor. */
    public FormTargyakUjAlapView1$11(final FormTargyakUjAlapView1 view)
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
        // Runs after the base update, so the menu items refresh whenever the navigation bar
        // refreshes its buttons.
        FormTargyakUjAlapView1.menuItemsUpdate(this.outer);
      }
  }
