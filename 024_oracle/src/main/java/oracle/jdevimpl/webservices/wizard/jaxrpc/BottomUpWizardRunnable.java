/*
 * Deferred task that builds a deployment profile from the stored configuration map and adds the
 * wizard's model to it, using the stored generator UI for feedback.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import java.util.Map;

import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;

final  class BottomUpWizardRunnable implements Runnable
{
  private final Map config;
  private final GeneratorUI gui;
  final BottomUpWizard wizard;


  BottomUpWizardRunnable(BottomUpWizard bottomUpWizard, Map deploymentConfig, GeneratorUI generatorUI) {
    super();
    gui = generatorUI;
    config = deploymentConfig;
    wizard = bottomUpWizard;
  }


  public void run() {
    (new WebServicesDeploymentProfile(config)).addToProfile(wizard.m_model, gui);
  }
}
