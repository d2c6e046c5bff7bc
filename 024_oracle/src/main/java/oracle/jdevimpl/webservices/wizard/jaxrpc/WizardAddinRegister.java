package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages (RegisterableStep) add-ins add to the web service wizards, by wizard name ("Proxy",
 * "Top-Down" ...).
 */
public final class WizardAddinRegister
{
  private static final Map s_pages = new HashMap();

  private WizardAddinRegister()
  {
  }

  /**
   * The pages added to the wizard of that name, in the order they were added, or null when none
   * were.
   */
  public static synchronized List getCustomPagesForWizard(String wizardName)
  {
    return (List) s_pages.get(wizardName);
  }
}
