// Stand-in for the IDE's Ant API: the IDE's Ant manager; its implementation is found through META-INF/services/oracle.jdeveloper.ant.AntManager.
package oracle.jdeveloper.ant;

import java.net.URL;
import java.util.ServiceLoader;

import oracle.ide.model.Project;

public abstract class AntManager
{
  private static AntManager instance;

  public static synchronized AntManager getAntManager()
  {
    if (instance == null)
      instance = ServiceLoader.load(AntManager.class, AntManager.class.getClassLoader()).findFirst().orElse(null);
    return instance;
  }

  /** What is known of the build file at url, read for project; null when it cannot be read. */
  public abstract AntContext getAntContext(URL url, Project project);

  /**
   * Starts a build of configuration in context and returns at once; listeners (AntListener, may
   * be null) hear of its start and end; with reloadBuffers the open files are reloaded after it.
   */
  public abstract void runAntNonBlocking(oracle.ide.Context context, AntRunConfiguration configuration,
                                         java.util.List listeners, boolean reloadBuffers);

  /** Starts a build of configuration in context (files the build changes are reloaded after it). */
  public void runAntNonBlocking(oracle.ide.Context context, AntRunConfiguration configuration, java.util.List listeners)
  {
    runAntNonBlocking(context, configuration, listeners, true);
  }

  /** Starts a build of one target (null: the default one) of buildfile, with the settings of the context's project. */
  public void runAntNonBlocking(oracle.ide.Context context, URL buildfile, String target, java.util.List listeners)
  {
    AntRunConfiguration config = new AntRunConfiguration();
    Project project = context != null ? context.getProject() : null;
    if (project != null)
      AntRunConfiguration.getInstance(project).copyTo(config);
    config.setBuildfile(buildfile);
    config.setTargetList(target == null ? null : java.util.Collections.singletonList(target));
    runAntNonBlocking(context, config, listeners);
  }

  /** The project's own buildfile (its Ant settings), or null. */
  public abstract URL getProjectBuildfile(Project project);

  /** The target the project's buildfile is run with by default, or null for the buildfile's own default. */
  public abstract String getDefaultTarget(Project project);

  /** The targets of the project's buildfile offered on the Run menu. */
  public abstract java.util.List getTargetList(Project project);

  // a build of one target of buildfile (XDoclet's ejbdoclet)
  public void runAnt(oracle.ide.Context context, URL buildfile, String target)
  {
    runAntNonBlocking(context, buildfile, target, null);
  }
}
