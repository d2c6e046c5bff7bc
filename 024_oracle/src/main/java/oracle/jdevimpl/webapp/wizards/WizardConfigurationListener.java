package oracle.jdevimpl.webapp.wizards;

/**
 * Told when a web-page wizard starts and finishes setting up a project (WizardListenerManager).
 */
public interface WizardConfigurationListener
{
  void startingConfiguration(String projectID);

  void finishedConfiguration(String projectID);
}
