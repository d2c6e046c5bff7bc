/*
 * Handles a Tanar_nyito window closing: unless Tanar_nyito._popupTransactionDialog returns -1, the
 * panel binding's data control is released, then the status bar.
 */
package oracle.system.view.tanar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Tanar_nyitoWindowListener extends WindowAdapter
{

    public Tanar_nyitoWindowListener(Tanar_nyito tanar_nyito)
    {
        super();
        owner = tanar_nyito;
    }

    @Override
    public void windowClosing(WindowEvent event)
    {
        int action = Tanar_nyito._popupTransactionDialog(owner);
        // -1 means the close was cancelled in the transaction dialog
        if(action != -1)
        {
            Tanar_nyito.getPanelBinding(owner).releaseDataControl();
            Tanar_nyito.getStatusBar(owner).release();
        }
    }

    /**
     * Set once in the constructor and passed to every static Tanar_nyito call on close.
     */
    final Tanar_nyito owner;
}
