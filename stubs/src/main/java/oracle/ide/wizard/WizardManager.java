// Stand-in for the IDE host's wizard manager: one wizard instance per wizard class, run in a context.
package oracle.ide.wizard;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;

public class WizardManager
{
  private static final WizardManager instance = new WizardManager();

  private final Map<Class, Wizard> wizards = new HashMap<Class, Wizard>();

  public static WizardManager getInstance()
  {
    return instance;
  }

  public synchronized void registerWizard(Wizard wizard)
  {
    wizards.put(wizard.getClass(), wizard);
    addMenuItem(wizard);
  }

  private final java.util.Set<Class> menuItems = new java.util.HashSet<Class>();

  /**
   * A wizard with a menu specification gets an item of that label in the Tools menu (once a class),
   * enabled where the wizard is available in the IDE's context and running it there.
   */
  private void addMenuItem(final Wizard wizard)
  {
    oracle.ide.util.MenuSpec spec = wizard.getMenuSpecification();
    if (spec == null || !menuItems.add(wizard.getClass()))
      return;
    oracle.ide.controller.IdeAction action = oracle.ide.controller.IdeAction.get(
      oracle.ide.Ide.findOrCreateCmdID(wizard.getClass().getName()), null, spec.getLabel(), "Tools",
      spec.getMnemonic(), spec.getIcon(), null, true);
    action.addController(new oracle.ide.controller.Controller()
    {
      public boolean handleEvent(oracle.ide.controller.IdeAction a, Context context)
      {
        invokeWizard(wizard, context, new String[0], new String[0]);
        return true;
      }

      public boolean update(oracle.ide.controller.IdeAction a, Context context)
      {
        a.setEnabled(wizard.isAvailable(context));
        return true;
      }
    });
    oracle.ide.controller.MenuManager.getJMenu("Tools").add(oracle.ide.Ide.getMenubar().createMenuItem(action));
  }

  /** The registered wizard of that class, else a new one (public no-arg constructor), else null. */
  public synchronized Wizard getWizard(Class wizardClass)
  {
    Wizard w = wizards.get(wizardClass);
    if (w == null)
    {
      try
      {
        w = (Wizard) wizardClass.getDeclaredConstructor().newInstance();
        wizards.put(wizardClass, w);
      }
      catch (ReflectiveOperationException | ClassCastException e)
      {
        return null;
      }
    }
    return w;
  }

  /** Runs wizard in context when it is available there; techKeys name the technologies it brings. */
  public boolean invokeWizard(Wizard wizard, Context context, String[] params, String[] techKeys)
  {
    return wizard.isAvailable(context) && wizard.invoke(context, params);
  }

  /** The wizard of the named class (as getWizard(Class)), or null when the class is not there. */
  public Wizard getWizard(String wizardClassName)
  {
    try
    {
      return getWizard(Class.forName(wizardClassName));
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
  }

  /** Runs a wizard from within another (as invokeWizard). */
  public boolean invokeSecondaryWizard(Wizard wizard, Context context, String[] params, String[] techKeys)
  {
    return invokeWizard(wizard, context, params, techKeys);
  }
}
