// Stand-in for the IDE host's state-machine wizard: a wizard shown in a wizard dialog owned by a frame or dialog.
package oracle.ide.wizard;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;

public class FSMWizard extends BaseWizard
{
  /** A dialog over owner that shows the wizard under its title. */
  public WizardDialog getDialog(Frame owner)
  {
    WizardDialog dialog = new WizardDialog(this, owner);
    dialog.setTitle(wizardTitle);
    return dialog;
  }

  public WizardDialog getDialog(Dialog owner)
  {
    return getDialog(oracle.ide.dialogs.DialogUtil.getAncestorFrame(owner));
  }

  private FSM fsm;
  private oracle.ide.panels.TraversableContext context;
  private final java.util.List<oracle.ide.panels.Traversable> traversables = new java.util.ArrayList<oracle.ide.panels.Traversable>();
  private final java.util.List<oracle.ide.panels.CommitListener> commitListeners = new java.util.ArrayList<oracle.ide.panels.CommitListener>();
  private String wizardTitle;
  private java.awt.Image image;
  private boolean welcomePageAdded;
  private boolean finishPageAdded;
  private boolean showStepNumber;

  public FSMWizard()
  {
  }

  /** A wizard with a page per step of fsm, its pages sharing the values of namespace. */
  public FSMWizard(FSM fsm, oracle.ide.util.Namespace namespace)
  {
    this.fsm = fsm;
    context = new oracle.ide.panels.TraversableContext(namespace);
    context.setWizardCallbacks(new WizardCallbacks()
    {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
        // the stand-in wizard's buttons follow the page order; the finish button stays as it is
      }
    });
    for (Step step : fsm.getSteps())
    {
      oracle.ide.panels.Traversable t = step.getTraversable();
      traversables.add(t);
      addPage(new oracle.bali.ewt.wizard.WizardPage(t.getComponent(), step.getTitle()), null); // the page shows its component
    }
    built = true;
  }

  /** The values the pages share. */
  public oracle.ide.panels.TraversableContext getTraversableContext()
  {
    return context;
  }

  /** The page of step i. */
  public oracle.ide.panels.Traversable getTraversable(int i)
  {
    return traversables.get(i);
  }

  public void addCommitListener(oracle.ide.panels.CommitListener listener)
  {
    commitListeners.add(listener);
  }

  /** The page being left keeps the wizard on it when it refuses its values; the page shown is told so (the first once the dialog shows the wizard). */
  public void setSelectedIndex(int i)
  {
    int current = traversables.isEmpty() ? -1 : indexOfSelected();
    context.setDirection(i < current ? 2 : 1);
    if (current >= 0 && i != current && !leave(current))
      return;
    if (current >= 0 && i == current + 1 && fsm != null && fsm.leave(current, traversables.get(current).getExitTransition()))
      follow(current);
    super.setSelectedIndex(i);
    if (built && i >= 0 && i < traversables.size() && indexOfSelected() == i)
    {
      entered = true;
      traversables.get(i).onEntry(context);
    }
  }

  /** The pages after current become those of the steps the machine now has after it. */
  private void follow(int current)
  {
    while (getPageCount() > current + 1)
    {
      removePage(getPageAt(current + 1));
      traversables.remove(current + 1);
    }
    java.util.List<Step> steps = fsm.getSteps();
    for (int j = current + 1; j < steps.size(); j++)
    {
      oracle.ide.panels.Traversable t = steps.get(j).getTraversable();
      traversables.add(t);
      addPage(new oracle.bali.ewt.wizard.WizardPage(t.getComponent(), steps.get(j).getTitle()), null);
    }
  }

  /** The pages are all added (the first, selected as it was added, is not entered before the wizard shows); a page was entered. */
  private boolean built, entered;

  /** The dialog shows the wizard: its page is entered unless one was already. */
  protected void showing()
  {
    if (!entered)
      setSelectedIndex(indexOfSelected());
  }

  private int indexOfSelected()
  {
    for (int i = 0; i < getPageCount(); i++)
      if (getPageAt(i) == getSelectedPage())
        return i;
    return -1;
  }

  private boolean leave(int page)
  {
    try
    {
      traversables.get(page).onExit(context);
      return true;
    }
    catch (oracle.ide.panels.TraversalException e)
    {
      if (e.getMessage() != null)
        e.showMessageDialog(this);
      return false;
    }
  }

  /** Finish: the shown page gives its values, then each commit listener checks and commits; one that refuses keeps the wizard open. */
  protected void doFinish()
  {
    int current = indexOfSelected();
    context.setDirection(1);
    if (current >= 0 && !leave(current))
      return;
    oracle.ide.panels.ApplyEvent event = new oracle.ide.panels.ApplyEvent(context);
    try
    {
      for (oracle.ide.panels.CommitListener l : commitListeners)
        l.checkCommit(event);
      for (oracle.ide.panels.CommitListener l : commitListeners)
        l.commit(event);
    }
    catch (oracle.ide.panels.TraversalException e)
    {
      if (e.getMessage() != null)
        e.showMessageDialog(this);
      return;
    }
    finishWizard();
  }

  protected void doCancel()
  {
    oracle.ide.panels.ApplyEvent event = new oracle.ide.panels.ApplyEvent(context);
    for (oracle.ide.panels.CommitListener l : commitListeners)
      l.cancel(event);
    super.doCancel();
  }

  public void setWizardTitle(String title)
  {
    wizardTitle = title;
  }

  public String getWizardTitle()
  {
    return wizardTitle;
  }

  public void setWelcomePageAdded(boolean added)
  {
    welcomePageAdded = added;
  }

  public void setFinishPageAdded(boolean added)
  {
    finishPageAdded = added;
  }

  public void setShowStepNumber(boolean show)
  {
    showStepNumber = show;
  }

  /** The image shown beside the pages. */
  public void updateImage(java.awt.Image image)
  {
    this.image = image;
  }

  protected void finishPressed()
  {
    doFinish();
  }

  /** A wizard with a page per step, in the order given. */
  public FSMWizard(Step[] steps, oracle.ide.util.Namespace namespace)
  {
    this(new FSM(java.util.Arrays.asList(steps)), namespace);
  }

  private boolean mustFinish;

  /** Whether the user has to go on to Finish; the stand-in only records it. */
  public void setMustFinish(boolean mustFinish)
  {
    this.mustFinish = mustFinish;
  }
}
