/*
 * Reacts to a SzemelyesAdatokDolgozokForm window closing: _popupTransactionDialog runs first, and
 * unless it returns -1, the form's panel binding releases its data control and then its status bar
 * is released.
 */
package oracle.system.view.tanar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class SzemelyesAdatokDolgozokFormWindowListener extends WindowAdapter
{

    @Override
    public void windowClosing(WindowEvent event)
    {
        int action = SzemelyesAdatokDolgozokForm._popupTransactionDialog(owner);
        // -1 means the close was cancelled in the transaction dialog
        if(action != -1)
        {
            SzemelyesAdatokDolgozokForm.getPanelBinding(owner).releaseDataControl();
            SzemelyesAdatokDolgozokForm.getStatusBar(owner).release();
        }
    }

    public SzemelyesAdatokDolgozokFormWindowListener(SzemelyesAdatokDolgozokForm form)
    {
        super();
        owner = form;
    }

    /**
     * Form given to the constructor; each static call in windowClosing is made with it.
     */
    final SzemelyesAdatokDolgozokForm owner;
}
