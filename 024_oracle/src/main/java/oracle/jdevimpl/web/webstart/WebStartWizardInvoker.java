/*
 * Gallery entry point that launches the Web Start wizard. invoke stores the context and calls
 * start, which builds a WebStartWizard, wraps it in a WizardDialog over the IDE main window,
 * registers itself as the wizard's listener and runs the dialog. The listener callbacks keep the
 * dialog title in step with the current page and, on finish, hand control back to the wizard's
 * finish.
 */
package oracle.jdevimpl.web.webstart;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.jsp.JspArb;

public class WebStartWizardInvoker extends Wizard implements WizardListener
{
  private WebStartWizard _wizard;
  private WizardDialog _dlg;
  private Icon _icon;
  private Context _context;

  public WebStartWizardInvoker()
  {
  }

  public String getShortLabel()
  {
    return GalleryArb.getString( 110 );
  }

  public String getLongLabel()
  {
    return GalleryArb.getString( 111 );
  }

  public boolean isAvailable(Context context)
  {
    // Offered only when the context has a project, because the wizard writes its files into that
    // project.
    return (context != null && context.getProject() != null);
  }

  public Icon getIcon()
  {
    // The icon is looked up on the first call and cached in _icon.
    if ( _icon == null )
    {
      _icon = DeployArb.getIcon(DeployArb.GENERIC_DESCRIPTOR_ICON);
    }
    return _icon;
  }

  // Invoked to start the wizard.
  public boolean invoke(Context context)
  {
    _context = context;
    return start(context);
  }

  public boolean start(Context context)
  {
    // Construct the wizard
    _wizard = new  WebStartWizard( context );

    // Create wizard dialog
    _dlg = new WizardDialog(_wizard, Ide.getMainWindow());

    // Registered before runDialog so that wizardFinished can reach finish.
    _wizard.addWizardListener( this );

    // The title names the first page shown: the welcome page when preferences show it, otherwise
    // the application info page the wizard skips to.
    if ( _wizard.hasWelcomePage() )
      _dlg.setTitle(JspArb.format(JspArb.WEBSTART_WIZARD_TITLE, JspArb.getString(JspArb.WELCOME_LABEL)));
    else
      _dlg.setTitle(JspArb.format(JspArb.WEBSTART_WIZARD_TITLE, JspArb.getString(JspArb.APPLICATION_INFO)));

    WizardLauncher.runDialog( _dlg );
    return true;
  }

// Implementation of methods for WizardListener.
  public void wizardApplyState(WizardEvent wizardEvent)
  {
    ;
  }
  public void wizardCanceled(WizardEvent wizardEvent)
  {
    ;
  }
  public void wizardFinished(WizardEvent wizardEvent)
  {
    // Delegates the creation of the JNLP and HTML files and the web.xml MIME mapping to the
    // wizard.
    _wizard.finish();
  }
  public void wizardSelectionChanged(WizardEvent wizardEvent)
  {
    WizardPage page = wizardEvent.getPage();
    // A null page leaves the title unchanged.
    if ( page != null )
    {
      _dlg.setTitle(JspArb.format(JspArb.WEBSTART_WIZARD_TITLE, page.getLabel() ));
    }
  }
}
