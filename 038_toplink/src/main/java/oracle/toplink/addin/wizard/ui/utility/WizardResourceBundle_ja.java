package oracle.toplink.addin.wizard.ui.utility;

import java.util.ListResourceBundle;

public final class WizardResourceBundle_ja extends ListResourceBundle
{
  /**
   * Cache of the resources
   */
  private Object[][] contents;

  void initializeContents()
  {
    // Keys must stay identical to WizardResourceBundle's. A key missing here falls back to the
    // parent bundle under standard lookup.
    contents = new Object[][] {  new Object[]{ "topLinkMapCreationPanel.newButton", "\u65b0\u898f(&.)..."}, //$NON-NLS-1$ //$NON-NLS-2$

                                 new Object[]{ "tlMapCreation.progressMonitor.title", "TopLink\u30de\u30c3\u30d7\u4f5c\u6210\u4e2d"} //$NON-NLS-1$ //$NON-NLS-2$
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
  public WizardResourceBundle_ja()
  {
    // contents must be set here, before ListResourceBundle first calls getContents.
    initializeContents();
  }
}
