/*
 * Routes each menu action event to FormRendViewAlap.first_action together with the form passed in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormRendViewAlap$13
    implements ActionListener
  {
    /** Konstruktor. */
    public FormRendViewAlap$13(final FormRendViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Első. */
    public void actionPerformed(ActionEvent e)
      {
        FormRendViewAlap.first_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormRendViewAlap outer;
  }
