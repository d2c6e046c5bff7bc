package oracle.toplink.addin.wizard.ui.utility;

import java.util.ListResourceBundle;

/**
 * Default-locale strings for this package, keyed by dotted names.
 */
public final class WizardResourceBundle extends ListResourceBundle
{
  /**
   * Cache of the resources
   */
  private Object[][] contents;

  void initializeContents()
  {
    // Keys are matched exactly. A null key or value makes the first lookup throw
    // NullPointerException.
    contents = new Object[][] {  new Object[]{ "topLinkMapCreationPanel.newButton", "New&..."}, //$NON-NLS-1$ //$NON-NLS-2$

                                 new Object[]{ "tlMapCreation.progressMonitor.title", "Creating TopLink Map"} //$NON-NLS-1$ //$NON-NLS-2$
                              };
  }

  /**
   * Return the contents of the resource bundle
   * 
   * @return The contents of the resource bundle
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Constructs the resource bundle content
   */
  public WizardResourceBundle()
  {
    // contents must be filled before the first lookup, or the lookup fails on null.
    initializeContents();
  }
}
