/*
 * Listens to the compare-mode radio buttons of a VCSComparePreferencesPanel. It disables the
 * client panel when integrated compare is selected and enables it when client compare is selected;
 * with neither selected, the panel keeps its state.
 */
package oracle.jdeveloper.vcs.spi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.javatools.dialogs.ExceptionDialog;

public final class VCSComparePreferencesPanel$1
implements ActionListener
{

    public void actionPerformed(ActionEvent ae)
    {
        try
        {
            if(VCSComparePreferencesPanel.getRbIntegratedCompare(panel).isSelected())
                VCSComparePreferencesPanel.getClientPanel(panel).setEnabled(false);
            else
            if(VCSComparePreferencesPanel.getRbClientCompare(panel).isSelected())
                VCSComparePreferencesPanel.getClientPanel(panel).setEnabled(true);
        }
        catch(RuntimeException re)
        {
            // Runtime failures are shown in a dialog over the panel instead of escaping the
            // listener.
            ExceptionDialog.showExceptionDialog(panel, re);
        }
    }

    public VCSComparePreferencesPanel$1(VCSComparePreferencesPanel panel)
    {
        this.panel = panel;
    }

    final VCSComparePreferencesPanel panel;
    
}
