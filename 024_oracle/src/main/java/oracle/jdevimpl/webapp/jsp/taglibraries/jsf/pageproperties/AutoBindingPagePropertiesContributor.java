/*
 * Supplies the auto component binding contribution for a context only when that contribution
 * reports the context as supported, and returns null otherwise.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.pageproperties;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContribution;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContributor;

public class AutoBindingPagePropertiesContributor extends PagePropertiesContributor
{
  public PagePropertiesContribution createContextContribution(Context context)
  {
    if (AutoBindingPagePropertiesContribution.supported(context))
    {
      return new AutoBindingPagePropertiesContribution(context);
    }
    else
    {
      return null;
    }
  }
}
