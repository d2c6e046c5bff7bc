/*
 * Launches the tag handler wizard from the IDE. start builds a TagWizard for the given context and
 * shows it in a 600x400 dialog owned by the main window. It registers itself as the wizard's
 * listener, so a finished wizard runs TagWizard.finish and each page change retitles the dialog
 * with that page's label.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.resource.WizardsArb;

public class TagWizardInvoker extends Wizard implements WizardListener
{
	private TagWizard 			_wizard;
    private WizardDialog 		_dlg;
    private Icon 				_icon;

	public TagWizardInvoker()
	{}

	public String getShortLabel()
	{
		return "Tag Wizard";
	}

	public boolean isAvailable(Context context)
	{
		// Offered only when there is a context with a project; TagWizard's constructor also casts
		// the context node to TaglibNode.
		return (context != null && context.getProject() != null);
	}

	public boolean invoke( Context context )
	{
		return start(context);
	}

	public Icon getIcon()
	{
    	// Loaded on first request and then cached for later calls.
    	if(_icon == null)
        	_icon = WizardsArb.getIcon(108);
    	return _icon;
	}

	public boolean start( Context context )
	{
	    try
	    {
	        // If building the wizard throws IOException, no dialog is shown and start reports
	        // false.
	        _wizard = new TagWizard( context);
	    }catch(IOException e){return false;}
	    // Registration must happen before runDialog, or wizardFinished would never reach finish.
	    _wizard.addWizardListener( this );
	    _dlg = new WizardDialog( _wizard, Ide.getMainWindow() );
		// A hidden welcome page gets the welcome title, otherwise the general wizard title; page
		// changes then override it.
		if (_wizard.isHidden())
		{
			_dlg.setTitle( WizardsArb.getString(387));
		}
		else
		{
	   		_dlg.setTitle( WizardsArb.getString(389) );
		}
	    _dlg.setSize(new Dimension(600,400));
	    _dlg.runDialog();
	    return true;
	}

    public void wizardApplyState( WizardEvent wizardevent )
    {

    }

    public void wizardCanceled( WizardEvent wizardevent )
    {

    }

    public void wizardFinished( WizardEvent wizardevent )
    {
       _wizard.finish();
    }

    public void wizardSelectionChanged( WizardEvent wizardevent )
    {
        // A selection event without a page leaves the current title unchanged.
        if( wizardevent.getPage() == null )
            return;
        int index = wizardevent.getPage().getIndex() + 1;
        _dlg.setTitle( wizardevent.getPage().getLabel() );
    }

}
