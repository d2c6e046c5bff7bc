/*
 * Validates the parameter page: each parameter name is paired with the value at the same index, a
 * blank value shows an error dialog and cancels the event, and the resulting map is stored on the
 * parameter panel, where the data-format page's validation reads it.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.dialogs.MessageDialog;

public final class URLDCWizard$2
  implements WizardValidateListener
{
  final URLDCWizard wizard;

  public void wizardValidatePage(WizardEvent event)
  {
    ArrayList parameters = URLDCWizard.getUrlParamPanel(this.wizard).getParameters();
    ArrayList paramsValues = URLDCWizard.getUrlParamPanel(this.wizard).getParamsValues();
    HashMap paramsMap = new HashMap();

    if ((parameters != null) && (parameters.size() > 0))
    {
      // paramsValues is read by parameter position, so it needs at least as many entries as there
      // are parameters.
      for (int i = 0; i < parameters.size(); i++)
      {
        String value = (String)paramsValues.get(i);

        if ((value == null) || (value.trim().length() == 0))
        {
          MessageDialog.error(URLDCWizard.getUrlParamPanel(this.wizard), URLDtRes.getString(61), URLDtRes.getString(60), null);
          ((Cancelable)event).cancel();
          return;
        }

        // If a name appears twice, the later value overwrites the earlier one.
        paramsMap.put((String)parameters.get(i), value);
      }
    }

    // With no parameters an empty map is stored, which replaces any earlier map.
    URLDCWizard.getUrlParamPanel(this.wizard).setParamsMap(paramsMap);
  }

  public URLDCWizard$2(URLDCWizard wizard)
  {
    this.wizard = wizard;
  }
}
