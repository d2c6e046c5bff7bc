/*
 * Validates the wizard's first page: the data control name must pass the wizard's name check and
 * must not already be a definition in MetaDef "jdev". It then enables page two only when the
 * chosen source connection equals resource string 41, and page three only when the query has
 * parameters. It copies query, name and source connection into the type panel so the later pages
 * can use them.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.util.List;

import oracle.adf.model.adapter.MetaDef;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.dialogs.MessageDialog;

public final class URLDCWizard$4
  implements WizardValidateListener
{
  final URLDCWizard wizard;

  public void wizardValidatePage(WizardEvent event)
  {
    String dcName = URLDCWizard.getUrlSourcePanel(this.wizard).getDCName();
    if (!URLDCWizard.checkValidDCName(this.wizard, dcName))
    {
      MessageDialog.error(URLDCWizard.getUrlSourcePanel(this.wizard), URLDtRes.getString(18), URLDtRes.getString(19), null);

      ((Cancelable)event).cancel();
      return;
    }

    if (new MetaDef("jdev").getDataControlDefinition(dcName) != null)
    {
      MessageDialog.error(URLDCWizard.getUrlSourcePanel(this.wizard), URLDtRes.getString(20), URLDtRes.getString(19), null);

      ((Cancelable)event).cancel();
      return;
    }
    String srcConnection = URLDCWizard.getUrlSourcePanel(this.wizard).getSrcConnection();
    // Page two needs an exact, case-sensitive match with the resource string; a null or blank
    // source disables it.
    if ((srcConnection == null) || (srcConnection.trim().length() == 0) || (!srcConnection.equals(URLDtRes.getString(41))))
    {
      URLDCWizard.getWizPageTwo(this.wizard).setEnabled(false);
    }
    else URLDCWizard.getWizPageTwo(this.wizard).setEnabled(true);

    // Page three is reset here, so a query that has lost its parameters disables it again.
    URLDCWizard.getWizPageThree(this.wizard).setEnabled(false);
    String srcQuery = URLDCWizard.getUrlSourcePanel(this.wizard).getSrcQuery();
    if ((srcQuery != null) && (srcQuery.trim().length() != 0))
    {
      List paramList = Utility.getParamList(srcQuery);
      if (!paramList.isEmpty())
      {
        URLDCWizard.getWizPageThree(this.wizard).setEnabled(true);
        URLDCWizard.getUrlParamPanel(this.wizard).setParamList(paramList);
        URLDCWizard.getUrlParamPanel(this.wizard).addTableRows();
      }
    }
    URLDCWizard.getUrlTypePanel(this.wizard).setUrlQuery(srcQuery);

    URLDCWizard.getUrlTypePanel(this.wizard).setName(dcName);

    // This source location can be overwritten later by the connection page with the new
    // connection's name.
    URLDCWizard.getUrlTypePanel(this.wizard).setSrcLoc(srcConnection);
  }

  public URLDCWizard$4(URLDCWizard wizard)
  {
    this.wizard = wizard;
  }
}
