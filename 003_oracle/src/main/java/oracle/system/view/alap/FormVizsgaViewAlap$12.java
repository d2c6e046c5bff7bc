/*
 * Routes each menu action event to FormVizsgaViewAlap.file_exit_action together with the form
 * passed in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormVizsgaViewAlap$12 implements ActionListener
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$12(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Kilépés. */
    public void actionPerformed(ActionEvent e)
      {
        FormVizsgaViewAlap.file_exit_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormVizsgaViewAlap outer;
  }
