package oracle.jdevimpl.webapp.wizards.delegating;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.Namespace;

/**
 * The wizards the "Create Page" wizard offers (one per kind of page: HTML, JSP ...), registered by
 * their add-ins.
 */
public class NestedWizardManager
{
  private static final NestedWizardManager INSTANCE = new NestedWizardManager();

  private final List _wizards = new ArrayList();

  private NestedWizardManager()
  {
  }

  public static NestedWizardManager getNestedWizardManager()
  {
    return INSTANCE;
  }

  /** Registers wizard, once. */
  public synchronized void registerNestedWizard(NestedWizard wizard)
  {
    if (!_wizards.contains(wizard))
      _wizards.add(wizard);
  }

  /** The registered wizards that take part for ns, in the order they were registered. */
  public synchronized List getParticipatingWizards(Namespace ns)
  {
    List wizards = new ArrayList();
    for (Iterator i = _wizards.iterator(); i.hasNext(); )
    {
      NestedWizard wizard = (NestedWizard) i.next();
      if (wizard.nestedWizardParticipates(ns))
        wizards.add(wizard);
    }
    return wizards;
  }
}
