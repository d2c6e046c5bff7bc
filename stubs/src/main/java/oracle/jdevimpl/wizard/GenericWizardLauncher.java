// Stand-in for the IDE's generic wizard launcher: a welcome page, pages made from panel classes, a finish page, all sharing the launcher itself as their namespace (the context under "Context"); without a display only a headless user (WizardDialog) can work and finish it.
package oracle.jdevimpl.wizard;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;

import oracle.bali.ewt.wizard.WizardDialog;

public class GenericWizardLauncher extends Namespace
{
  private final String title;
  private final List<Step> steps = new ArrayList<Step>();
  private String[] welcome;
  private String[] finish;
  private Image image;
  private boolean showStepNumber = true;

  public GenericWizardLauncher(Context context)
  {
    this(context, null);
  }

  public GenericWizardLauncher(Context context, String title)
  {
    this.title = title;
    put("Context", context);
  }

  /** The first page: a title, a description, the key its "skip" choice is kept under, a help topic. */
  public void addWelcomePage(String title, String description, String saveKey, String helpID)
  {
    welcome = new String[] { title, description, saveKey, helpID };
  }

  /** A page: the step's panel, made when the wizard shows. */
  public void addStep(Step step)
  {
    steps.add(step);
  }

  /** Whether a value is kept under key. */
  public boolean contains(String key)
  {
    return containsKey(key);
  }

  /** A page of the class named (a Traversable with a public no-argument constructor). */
  public void addPage(String traversableClassName, String helpID)
  {
    addPage(traversableClassName, helpID, null);
  }

  public void addPage(String traversableClassName, String helpID, String pageTitle)
  {
    try
    {
      steps.add(new Step(pageTitle, Class.forName(traversableClassName), helpID));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** The last page: a title, a description, a summary text, a help topic. */
  public void addFinishPage(String title, String description, String summary, String helpID)
  {
    finish = new String[] { title, description, summary, helpID };
  }

  // the last page as a panel of the class named (a Traversable with a public no-argument constructor)
  public void addFinishPage(String traversableClassName, String helpID, String pageTitle)
  {
    addPage(traversableClassName, helpID, pageTitle);
  }

  public void setWizardImage(Image image)
  {
    this.image = image;
  }

  public void setShowStepNumber(boolean show)
  {
    showStepNumber = show;
  }

  /** Shows the wizard modally over the main window; true when the user finished it. */
  public boolean runGenericWizard()
  {
    if (steps.isEmpty())
      return false;
    FSMBuilder builder = new FSMBuilder();
    builder.newStartState(steps.get(0), steps.size() > 1 ? "1" : null);
    for (int i = 1; i < steps.size(); i++)
    {
      if (i == steps.size() - 1)
        builder.newFinalState(String.valueOf(i), steps.get(i));
      else
        builder.newState(String.valueOf(i), steps.get(i), String.valueOf(i + 1));
    }
    FSM fsm;
    try
    {
      fsm = builder.getFSM();
    }
    catch (FSMInvalidException e)
    {
      throw new IllegalStateException(e);
    }
    FSMWizard wizard = new FSMWizard(fsm, this);
    wizard.setWizardTitle(title);
    wizard.setShowStepNumber(showStepNumber);
    wizard.updateImage(image);
    // the welcome text is kept, not shown: the stand-in wizard's pages are its steps
    wizard.setWelcomePageAdded(welcome != null);
    // the finish page's text is kept, not shown; the Finish button keeps its own label
    wizard.setFinishPageAdded(finish != null);
    // no display: nothing is shown; the wizard is finished only by whoever works its pages
    // headless (WizardDialog's headless user), as WizardLauncher.runDialog
    if (java.awt.GraphicsEnvironment.isHeadless())
      return wizard.getDialog((java.awt.Frame) null).runDialog();
    if (Ide.getMainWindow() == null)
      return false;
    WizardDialog dialog = wizard.getDialog(Ide.getMainWindow());
    dialog.setTitle(title);
    try
    {
      return dialog.runDialog();
    }
    finally
    {
      dialog.dispose();
    }
  }
}
