/*
 * Routes each menu action event to FormSzakkorViewAlap.file_exit_action together with the form
 * passed in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormSzakkorViewAlap$14
    implements ActionListener
  {
    /** Konstruktor. */
    public FormSzakkorViewAlap$14(final FormSzakkorViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Kilépés. */
    public void actionPerformed(ActionEvent e)
      {
        FormSzakkorViewAlap.file_exit_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormSzakkorViewAlap outer;
  }
