/*
 * Routes each menu action event to FormVizsgaViewAlap.previous_action together with the form
 * passed in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormVizsgaViewAlap$10
    implements ActionListener
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$10(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }


    /** Előző. */
    public void actionPerformed(ActionEvent e)
      {
        FormVizsgaViewAlap.previous_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormVizsgaViewAlap outer;
  }
