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
}
