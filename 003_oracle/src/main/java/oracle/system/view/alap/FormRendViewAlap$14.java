/*
 * Routes each menu action event to FormRendViewAlap.file_exit_action together with the form passed
 * in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormRendViewAlap$14
    implements ActionListener
  {
    /** Konstruktor. */
    public FormRendViewAlap$14(final FormRendViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Kilépés. */
    public void actionPerformed(ActionEvent e)
      {
        FormRendViewAlap.file_exit_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormRendViewAlap outer;
  }
