// Stand-in for the IDE's wizard: its pages in order; Next and Finish validate the current page first and skip disabled pages.
package oracle.bali.ewt.wizard;

import java.util.ArrayList;
import java.util.List;

public class Wizard
{
  private final List<WizardPage> pages = new ArrayList<WizardPage>();
  private int current;

  public void addPage(WizardPage page)
  {
    pages.add(page);
  }

  public WizardPage getSelectedPage()
  {
    return pages.get(current);
  }

  /** Validates the current page and moves to the next enabled one; false when vetoed or at the last page. */
  public boolean doNext()
  {
    int next = current + 1;
    while (next < pages.size() && !pages.get(next).isEnabled())
      next++;
    if (next >= pages.size() || !getSelectedPage().validatePage(this))
      return false;
    current = next;
    return true;
  }

  /** Validates the current page; true when the wizard may finish. */
  public boolean doFinish()
  {
    return getSelectedPage().validatePage(this);
  }
}
