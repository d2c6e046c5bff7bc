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
}
