/*
 * Starts the IDE and checks that the deployment add-in registered its options, with
 * compile-before-deploy on, and a preferences page for DeploymentOptionsPanel labelled Deployment.
 * It then drives the page through onEntry and onExit with the first checkbox cleared, and checks
 * that the option was written back. The option is then reset, because the deployment options are
 * shared IDE settings.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import oracle.ide.config.ClientSetting;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/**
 * The deployment add-in, started by the IDE start: deployment options in the IDE settings, their
 * preferences page, which edits them.
 */
class DeployAddinTest
{
  @Test
  void deployAddinSetsUpOptionsAndTheirPage() throws Exception
  {
    assertEquals("{}", IdeTestStart.start().getFailures().toString());
    DeploymentOptions options = Deployment.getDeploymentOptions();
    assertNotNull(options);
    assertTrue(options.isCompileBeforeDeploy());

    Navigable page = null;
    for (Navigable n : ClientSetting.getRegisteredUI())
      if (n.getPageClass() == DeploymentOptionsPanel.class)
        page = n;
    assertNotNull(page);
    assertEquals("Deployment", page.getLabel());

    DeploymentOptionsPanel panel = (DeploymentOptionsPanel) page.createTraversable();
    // The checkbox is changed between onEntry and onExit; the assertion below expects the change
    // to reach the options once the page is left.
    panel.onEntry(new TraversableContext());
    ((javax.swing.JCheckBox) panel.getComponent(0)).setSelected(false);
    panel.onExit(new TraversableContext());
    assertFalse(Deployment.getDeploymentOptions().isCompileBeforeDeploy());
    // Restores the default for later tests; this line is not reached if an assertion above fails.
    options.setCompileBeforeDeploy(true);
  }
}
