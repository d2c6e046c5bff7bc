// Stand-in for the IDE host's generic wizard launcher: a wizard of pages named by their classes (each a Traversable), sharing the launcher's values; shown as a state-machine wizard, or, without a display, each page entered and left in turn as Next and Finish would.
package oracle.jdevimpl.wizard;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;

public class GenericWizardLauncher
{
  private final Namespace data = new Namespace();
  private final List<Step> steps = new ArrayList<Step>();
  private final String title;
  private boolean showStepNumber;

  public GenericWizardLauncher(Context initContext)
  {
    this(initContext, null);
  }

  public GenericWizardLauncher(Context initContext, String wizardTitle)
  {
    title = wizardTitle;
    data.put("Context", initContext);
  }

  /** A value the wizard's pages share. */
  public Object get(String key)
  {
    return data.get(key);
  }

  public void put(String key, Object value)
  {
    data.put(key, value);
  }

  public boolean contains(String key)
  {
    return data.containsKey(key);
  }

  public Object find(String key)
  {
    return data.find(key);
  }

  /** The welcome page's title and text; the stand-in's wizard opens on the first page. */
  public void addWelcomePage(String welcomeTitle, String description, String key, String helpID)
  {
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

  /** A summary finish page (title, text) or, when traversableClassName is given, a page of that class. */
  public void addFinishPage(String finishTitle, String description, String traversableClassName, String helpID)
  {
    if (traversableClassName != null)
      addPage(traversableClassName, helpID, finishTitle);
  }

  public void setShowStepNumber(boolean show)
  {
    showStepNumber = show;
  }

  /** Runs the wizard; true when it was finished. */
  public boolean runGenericWizard()
  {
    FSMBuilder builder = new FSMBuilder();
    for (int i = 0; i < steps.size(); i++)
    {
      String next = String.valueOf(i + 1);
      if (i == 0)
        builder.newStartState(steps.get(i), steps.size() > 1 ? next : null);
      else if (i < steps.size() - 1)
        builder.newState(String.valueOf(i), steps.get(i), next);
      else
        builder.newFinalState(String.valueOf(i), steps.get(i));
    }
    FSMWizard wizard;
    try
    {
      wizard = new FSMWizard(builder.getFSM(), data);
    }
    catch (oracle.ide.wizard.FSMInvalidException e)
    {
      throw new IllegalStateException(e);
    }
    wizard.setWizardTitle(title);
    wizard.setShowStepNumber(showStepNumber);
    if (!java.awt.GraphicsEnvironment.isHeadless() && Ide.getMainWindow() != null)
      return WizardLauncher.runDialog(wizard.getDialog(Ide.getMainWindow()));
    TraversableContext context = wizard.getTraversableContext();
    try
    {
      for (int i = 0; i < steps.size(); i++)
      {
        Traversable page = wizard.getTraversable(i);
        page.onEntry(context);
        page.onExit(context);
      }
    }
    catch (TraversalException e)
    {
      return false;
    }
    return true;
  }
}
