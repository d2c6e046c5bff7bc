package oracle.jdevimpl.ant.runner;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * Makes the run configuration of a build file: the run settings of its
 * project, for the build file of the context.
 */
public final class AntRunConfigurationManager
{
  private static final AntRunConfigurationManager INSTANCE = new AntRunConfigurationManager();

  private AntRunConfigurationManager()
  {
  }

  public static AntRunConfigurationManager getInstance()
  {
    return INSTANCE;
  }

  /**
   * A new configuration running the context's node with its project's
   * settings.
   */
  public AntRunConfiguration getAntRunConfiguration(Context context)
  {
    AntRunConfiguration config = new AntRunConfiguration();
    Project project = context.getProject();
    if (project != null)
      AntRunConfiguration.getInstance(project).copyTo(config);
    Node node = context.getNode();
    if (node != null)
      config.setBuildfile(node.getURL());
    return config;
  }
}
