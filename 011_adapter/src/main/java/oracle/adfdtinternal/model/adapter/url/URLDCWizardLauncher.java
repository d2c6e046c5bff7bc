package oracle.adfdtinternal.model.adapter.url;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.wizard.Wizard;

/**
 * The gallery item (File > New) that runs the URL data-control wizard in a dialog; its Finish
 * binds the new connection and adds the data control.
 */
public class URLDCWizardLauncher extends Wizard
{
  public String getShortLabel()
  {
    return "URL Data Control";
  }

  public boolean invoke(Context context)
  {
    URLDCWizard wizard = new URLDCWizard();
    WizardDialog dialog = new WizardDialog(wizard.getWizard(), Ide.getMainWindow());
    dialog.setTitle("Create URL Data Control");
    try
    {
      return dialog.runDialog() && wizard.finish();
    }
    catch (Exception e)
    {
      MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), getShortLabel(), null);
      return false;
    }
    finally
    {
      dialog.dispose();
    }
  }
}
