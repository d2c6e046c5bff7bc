package oracle.jdevimpl.webapp.common.pageproperties;

import oracle.ide.Context;

/**
 * Contributes to the page properties dialog: for each page the dialog is opened on, the
 * contribution (a tab) for that page, or null when it has none for it.
 */
public abstract class PagePropertiesContributor
{
  public abstract PagePropertiesContribution createContextContribution(Context context);
}
