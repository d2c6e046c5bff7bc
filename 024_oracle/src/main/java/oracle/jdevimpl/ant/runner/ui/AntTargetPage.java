/*
 * Edits the targets of a configuration through an AntTargetSelector: loadFrom offers the
 * buildfile's targets and preselects the configured ones in the configuration's order, and saveTo
 * writes the selected targets' names back in selector order.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;

/**
 * Page for the targets an Ant run builds: the buildfile's targets offered, the chosen ones run in
 * the order shown (none chosen: the buildfile's default).
 */
public class AntTargetPage extends AntRunConfigurationPage
{
  private final AntTargetSelector selector = new AntTargetSelector();

  public AntTargetPage()
  {
    setLayout(new BorderLayout());
    add(selector, BorderLayout.CENTER);
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    List available = new ArrayList();
    List selected = new ArrayList();
    AntManager manager = AntManager.getAntManager();
    // Without an Ant manager or a buildfile both lists stay empty, so the selector offers nothing.
    AntContext context = (manager != null && antConfiguration.getBuildfile() != null)
      ? manager.getAntContext(antConfiguration.getBuildfile(), null) : null;
    if (context != null)
    {
      available.addAll(context.getTargets());
      for (Iterator it = antConfiguration.getTargetList().iterator(); it.hasNext(); )
      {
        Target target = context.getTarget((String) it.next());
        // Configured names the buildfile lacks are dropped here, so a later saveTo no longer
        // contains them.
        if (target != null)
          selected.add(target);
      }
    }
    selector.setAvailableTargets(available);
    selector.setSelectedTargets(selected);
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    List names = new ArrayList();
    for (Iterator it = selector.getSelectedTargets().iterator(); it.hasNext(); )
      names.add(((Target) it.next()).getName());
    antConfiguration.setTargetList(names);
  }
}
