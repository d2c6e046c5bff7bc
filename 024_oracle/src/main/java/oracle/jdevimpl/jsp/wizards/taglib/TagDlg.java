package oracle.jdevimpl.jsp.wizards.taglib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * This is the main dialog of the TagWizard.
 */
public class TagDlg extends Wizard implements VetoableChangeListener
{

/**
 * @return the label of this action
 */
	public String getShortLabel() {
		return "New Tag";
	}

	private TagPnl  _panel;
	private JEWTDialog   _dlg;
	private Icon         _icon;
	private TagBuilder   _builder;
	private Context _context;

	/**
	 * The wizard is offered only when the selected node is a tag library descriptor node.
	 */
	public boolean isAvailable( final Context context )
	{
		context.getProject();
		if (context.getNode() instanceof TaglibNode) {
			return true;
		}
		return false;
	}

/**
 * Creates the panel for the wizard.
 * @param context the current context
 * @return true if the wizards was invoked successfully
 */
	public boolean invoke( final Context context )
	{
		// The context is kept because the tag is built later, when the dialog closes.
		_context = context;
		_panel  = new TagPnl( context );
		_dlg    = new JEWTDialog( Ide.getMainWindow(), "New JSP Tag",
								  7 );
		// Listening for vetoable changes lets validation and tag creation run in vetoableChange
		// when the dialog closes.
		_dlg .addVetoableChangeListener( this );
		_dlg .setContent( _panel );
		HelpSystem.getHelpSystem().registerTopic( (JComponent) _dlg .getContent(), "f1_jsptagnewtag_html" );
		return _dlg .runDialog();
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.ide.wizard.Wizard#getIcon()
	 */
    public Icon getIcon(){
	    // The icon is loaded on first request and then cached.
	    if (_icon == null){
	        _icon = WizardsArb.getIcon(108);
	    }
	    return _icon;
    }

/**
 * Handles the close event of the main dialog, runs a validity check
 * and creates the new tag if valid entries by the user.
 */
	public void vetoableChange( final PropertyChangeEvent  evt )
	throws PropertyVetoException
	{
		if (JEWTDialog.isDialogClosingEvent( evt )) {
				final TagModel  tagModel = _panel.getTagModel();
				Validator.isValidClassName( tagModel.getTagClassName(), _panel, evt );
				if (tagModel.getTeiClassName() != null ){
					Validator.isValidClassName( tagModel.getTeiClassName(), _panel, evt );
				}
				Validator.isValidName( tagModel.getTagName(), _panel, evt );
				final TlTag tg;
				// The model's has-body flag decides the tag kind: BodyTag when set, SimpleTag
				// otherwise.
				if (tagModel .getHasBody() ) {
					tg = new BodyTag( tagModel ) ;
				} else {
					tg = new SimpleTag( tagModel ) ;
				}
				// The builder gets the tag so create can read the tag's model and imports.
				_builder = new TagBuilder( _context, tg );
				try {
					_builder.create((( TaglibNode)_context.getNode()).getTaglib());
				} catch (IOException e) {
					ExceptionDialog.showExceptionDialog(_context, e);
				}
		}
	}

}
