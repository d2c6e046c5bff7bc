/*
 * Routes each menu action event to FormTargyakUjAlapView1.file_exit_action together with the view
 * passed in, unchanged.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormTargyakUjAlapView1$14
    implements ActionListener
  {
    /** Konstruktor. */
    public FormTargyakUjAlapView1$14(final FormTargyakUjAlapView1 view)
      {
        super();
        this.outer = view;
      }

    /** Kilépés. */
    public void actionPerformed(ActionEvent e)
      {
        FormTargyakUjAlapView1.file_exit_action(this.outer, e);
      }
    /**
     * The view every event is routed to; fixed at construction.
     */
    final FormTargyakUjAlapView1 outer;
  }
