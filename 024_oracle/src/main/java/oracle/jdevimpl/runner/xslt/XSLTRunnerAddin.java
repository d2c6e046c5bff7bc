package oracle.jdevimpl.runner.xslt;

import oracle.ide.Addin;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Runner;

/**
 * The XSLT runner's add-in: puts the XSLT settings page under the launch settings of the run
 * configuration dialog.
 */
public final class XSLTRunnerAddin implements Addin
{
  public void initialize()
  {
    Runner.getRunner().addRunConfigurationLaunchNavigable(
      new Navigable(XSLTArb.getString(5), XSLTRunnerPanel.class));
  }
}
