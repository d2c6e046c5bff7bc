/*
 * Routes each menu action event to FormSzakkorViewAlap.first_action together with the form passed
 * in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormSzakkorViewAlap$13
    implements ActionListener
  {
    /** Konstruktor. */
    public FormSzakkorViewAlap$13(final FormSzakkorViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Első. */
    public void actionPerformed(ActionEvent e)
      {
        FormSzakkorViewAlap.first_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormSzakkorViewAlap outer;
  }
