/*
 * Routes each menu action event to FormVizsgaViewAlap.first_action together with the form passed
 * in.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menüpont eseménykezelője. */
public final class FormVizsgaViewAlap$11
    implements ActionListener
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$11(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }

    /** Első. */
    public void actionPerformed(ActionEvent e)
      {
        FormVizsgaViewAlap.first_action(this.outer, e);
      }
    /**
     * The form every event is routed to; fixed at construction.
     */
    final FormVizsgaViewAlap outer;
  }
