/*
 * A closing wizard page that shows a single multi-line message. On entry it sets the wizard's
 * three buttons to true, false and true, in the order wizardEnableButtons takes them.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdevimpl.resource.WizardsArb;

public class DefaultFinishPage extends DefaultTraversablePanel
{

    public void onEntry(TraversableContext dataContext)
    {
        WizardCallbacks callbacks = 
            dataContext.getWizardCallbacks();
        callbacks.wizardEnableButtons(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE);
        // Passing null names no component for initial focus.
        callbacks.wizardSetInitialFocus(null);
    }

    public void onExit(TraversableContext dataContext)
        throws TraversalException
    {
    }

    public Object getExitTransition()
    {
        // A null exit transition names no follow-on page.
        return null;
    }
    
    public Component getComponent()
    {
        JPanel panel = new JPanel();
        // Each call builds a new panel and also resets the page's default title as a side effect.
        setDefaultTitle(WizardsArb.getString(10));
        panel.setLayout(new BorderLayout());
        JMultiLineLabel lbl = new JMultiLineLabel(WizardsArb.getString(11));
        panel.add(lbl, BorderLayout.NORTH);
        return panel;
    }
}
