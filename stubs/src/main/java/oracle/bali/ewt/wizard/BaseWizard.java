// Stand-in for the IDE's base wizard: a card panel of pages with Back / Next / Apply / Finish / Cancel, reporting each step to its listeners.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

public class BaseWizard extends JPanel
{
  private final List<WizardPage> pages = new ArrayList<WizardPage>();
  private final EventListenerList listeners = new EventListenerList();
  private final CardLayout cards = new CardLayout();
  private final JPanel pageArea = new JPanel(cards);
  private final JButton back = new JButton("< Back");
  private final JButton next = new JButton("Next >");
  private final JButton apply = new JButton("Apply");
  private final JButton finish = new JButton("Finish");
  private final JButton cancel = new JButton("Cancel");
  private int selected = -1;
  private boolean canApply;
  private boolean finished;

  public BaseWizard()
  {
    super(new BorderLayout());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(back);
    buttons.add(next);
    buttons.add(apply);
    buttons.add(finish);
    buttons.add(cancel);
    apply.setVisible(false);
    back.addActionListener(e -> doPrevious());
    next.addActionListener(e -> nextPressed());
    apply.addActionListener(e -> doApply());
    finish.addActionListener(e -> finishPressed());
    cancel.addActionListener(e -> doCancel());
    add(pageArea, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /** Adds page before the given page, or at the end when before is null; the first page added is selected. */
  public void addPage(WizardPage page, WizardPage before)
  {
    int at = before == null ? pages.size() : pages.indexOf(before);
    pages.add(at, page);
    if (selected >= at)
      selected++;
    pageArea.add(page.getContent(), String.valueOf(System.identityHashCode(page)));
    if (selected < 0)
      setSelectedIndex(0);
    updateButtons();
  }

  /** Drops page (a page other than the selected one). */
  public void removePage(WizardPage page)
  {
    int at = pages.indexOf(page);
    if (at < 0 || at == selected)
      return;
    pages.remove(at);
    pageArea.remove(page.getContent());
    if (selected > at)
      selected--;
    updateButtons();
  }

  /** Adds page at the end. */
  public void addPage(WizardPage page)
  {
    addPage(page, null);
  }

  public int getPageCount()
  {
    return pages.size();
  }

  public WizardPage getPageAt(int i)
  {
    return pages.get(i);
  }

  public WizardPage getSelectedPage()
  {
    return selected < 0 ? null : pages.get(selected);
  }

  /** Shows page i and sends a selection-changed event for it. */
  public void setSelectedIndex(int i)
  {
    if (i < 0 || i >= pages.size() || i == selected)
      return;
    selected = i;
    cards.show(pageArea, String.valueOf(System.identityHashCode(pages.get(i))));
    updateButtons();
    if (pages.get(i).getInitialFocus() != null)
      pages.get(i).getInitialFocus().requestFocusInWindow();
    processWizardEvent(new WizardEvent(this, WizardEvent.WIZARD_SELECTION_CHANGED, pages.get(i)));
  }

  public void setCanApply(boolean canApply)
  {
    this.canApply = canApply;
    apply.setVisible(canApply);
  }

  public void addWizardListener(WizardListener l)
  {
    listeners.add(WizardListener.class, l);
  }

  public void removeWizardListener(WizardListener l)
  {
    listeners.remove(WizardListener.class, l);
  }

  /** True once the wizard was finished; false when it was cancelled or is still open. */
  public boolean isFinished()
  {
    return finished;
  }

  protected void doApply()
  {
    processWizardEvent(new WizardEvent(this, WizardEvent.WIZARD_APPLY, getSelectedPage()));
  }

  protected void finishWizard()
  {
    finished = true;
    processWizardEvent(new WizardEvent(this, WizardEvent.WIZARD_FINISHED, getSelectedPage()));
  }

  protected void doCancel()
  {
    processWizardEvent(new WizardEvent(this, WizardEvent.WIZARD_CANCELED, getSelectedPage()));
  }

  /** Hands the event to the listeners; subclasses extend it. */
  protected void processWizardEvent(WizardEvent event)
  {
    for (WizardListener l : listeners.getListeners(WizardListener.class))
    {
      switch (event.getID())
      {
        case WizardEvent.WIZARD_SELECTION_CHANGED:
          l.wizardSelectionChanged(event);
          break;
        case WizardEvent.WIZARD_APPLY:
          l.wizardApplyState(event);
          break;
        case WizardEvent.WIZARD_CANCELED:
          l.wizardCanceled(event);
          break;
        case WizardEvent.WIZARD_FINISHED:
          l.wizardFinished(event);
          break;
        default:
          break;
      }
    }
  }

  /** Back and Next as the selected page's place allows (among the wizard's pages, some perhaps not added yet). */
  private void updateButtons()
  {
    back.setEnabled(selected > 0);
    next.setEnabled(selected < getPageCount() - 1);
  }

  /** Shows page (one of the wizard's). */
  public void selectPage(WizardPage page)
  {
    setSelectedIndex(pages.indexOf(page));
  }

  private boolean helpAvailable;

  /** Whether the wizard offers help (the stand-in has no help button). */
  public void setHelpAvailable(boolean helpAvailable)
  {
    this.helpAvailable = helpAvailable;
  }

  /** Drops the wizard's pages. */
  public void dispose()
  {
    pages.clear();
    pageArea.removeAll();
    selected = -1;
  }

  /** What the Finish button does: finishes the wizard; subclasses check first. */
  protected void finishPressed()
  {
    finishWizard();
  }

  /** Sets the Finish button's label (e.g. "OK" for a one-page wizard). */
  public void setFinishText(String text)
  {
    finish.setText(text);
  }

  /** The Finish button's label. */
  public String getFinishText()
  {
    return finish.getText();
  }

  /** Installs the wizard look-and-feel delegate, whose button labels callers read through the ui field. */
  public void updateUI()
  {
    setUI(new oracle.bali.ewt.elaf.EWTWizardUI());
  }

  /** What the Back button does: shows the page before the selected one. */
  protected void doPrevious()
  {
    setSelectedIndex(selected - 1);
  }

  /** What the Next button does: shows the page after the selected one; wizards check first. */
  protected void nextPressed()
  {
    setSelectedIndex(selected + 1);
  }

  /** Shows page, after running its validators when doValidate is set (a veto keeps the current page). */
  protected void selectPage(WizardPage page, boolean doValidate)
  {
    WizardPage current = getSelectedPage();
    if (doValidate && current != null && !current.validatePage(this))
      return;
    selectPage(page);
  }

  /** Its dialog is about to show the wizard (a wizard whose pages are entered enters its page). */
  protected void showing()
  {
  }

  /** Drops every page; the wizard shows none until a page is added. */
  public void removeAllPages()
  {
    pages.clear();
    pageArea.removeAll();
    selected = -1;
    updateButtons();
  }

  /** Starts the wizard again at its first page, unfinished. */
  public void restart()
  {
    finished = false;
    if (getPageCount() > 0)
      selectPage(getPageAt(0), false);
  }

  /** A page's property changed (e.g. whether it can advance): the buttons follow the selected page. */
  protected void pagePropertyChange(WizardPage page, java.beans.PropertyChangeEvent event)
  {
    if (page == getSelectedPage())
      enableButtons();
  }

  /** Enables Back and Next as the selected page allows. */
  protected void enableButtons()
  {
    WizardPage page = getSelectedPage();
    back.setEnabled(page != null && page.canGoBack());
    next.setEnabled(page != null && page.canAdvance());
  }
}
