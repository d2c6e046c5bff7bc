// Stand-in for the IDE's XML editor configuration tasks: one step that sets a project up for a tag namespace.
package oracle.bali.xml.addin.config;

import java.util.Map;

import oracle.ide.model.Project;

public abstract class ConfigurationTask
{
  /** What the step does, shown while it runs. */
  public abstract String getTaskDescription();

  /** Runs the step; options are shared with the other steps of the same run. */
  public void configureProject(Project project, Map options) throws ConfigurationException
  {
    try
    {
      configureProjectImpl(project, options);
    }
    catch (ConfigurationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new ConfigurationException(getTaskDescription() + ": " + e, e);
    }
  }

  protected abstract void configureProjectImpl(Project project, Map options) throws Exception;
}
