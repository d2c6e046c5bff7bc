// Stand-in for the IDE's wizard: its pages in order; Next and Finish validate the current page first and skip disabled pages.
package oracle.bali.ewt.wizard;

import java.util.ArrayList;
import java.util.List;

public class Wizard extends BaseWizard
{
  private final List<WizardPage> pages = new ArrayList<WizardPage>();
  private int current;

  public void addPage(WizardPage page)
  {
    page.index = pages.size();
    pages.add(page);
    addPage(page, null);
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
    if (next >= pages.size() || !getSelectedPage().canAdvance() || !getSelectedPage().validatePage(this))
      return false;
    // the page's validator may have enabled or disabled the pages after it
    for (next = current + 1; next < pages.size() && !pages.get(next).isEnabled(); next++)
      ;
    if (next >= pages.size())
      return false;
    setSelectedIndex(next);
    return true;
  }

  /** Validates the current page and finishes the wizard; false when a validator vetoed it. */
  public boolean doFinish()
  {
    if (!getSelectedPage().validatePage(this))
      return false;
    finishWizard();
    return true;
  }

  /** Shows page i; the page the wizard goes on from. */
  public void setSelectedIndex(int i)
  {
    super.setSelectedIndex(i);
    if (i >= 0 && i < pages.size())
      current = i;
  }

  /** Shows page i (as setSelectedIndex). */
  public void setCurrentPageIndex(int i)
  {
    setSelectedIndex(i);
  }

  protected void setSelectedPage(WizardPage page)
  {
    selectPage(page);
  }

  private boolean mustFinish;

  /** Whether the user has to go on to Finish; the stand-in only records it. */
  public void setMustFinish(boolean mustFinish)
  {
    this.mustFinish = mustFinish;
  }

  protected void finishPressed()
  {
    doFinish();
  }

  /** The page at index i, in the order the pages were added. */
  public WizardPage getPage(int i)
  {
    return pages.get(i);
  }

  /** Runs the selected page's validators; false when one vetoed leaving it. */
  protected boolean validateSelectedPage()
  {
    return getSelectedPage().validatePage(this);
  }

  /** The Next button validates and moves on (doNext). */
  protected void nextPressed()
  {
    doNext();
  }

  public void removeAllPages()
  {
    super.removeAllPages();
    pages.clear();
    current = 0;
  }
}
