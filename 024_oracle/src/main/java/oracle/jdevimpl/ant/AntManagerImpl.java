package oracle.jdevimpl.ant;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.runner.RunProcessListener;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.runner.AntProcess;
import oracle.jdevimpl.ant.generator.CopyGenerator;
import oracle.jdevimpl.ant.generator.JavaCompilationGenerator;
import oracle.jdevimpl.ant.generator.LibraryGenerator;

/**
 * The IDE's Ant manager: the generators that add to build files generated from projects, and
 * the contexts of build files.
 */
public class AntManagerImpl extends AntManager
{
  private final List m_generators = new ArrayList();

  /**
   * The Ant support's own generators come first: the library paths, which the compile
   * target's class path refers to, then the compile and resource-copy targets.
   */
  public AntManagerImpl()
  {
    addGenerator(new LibraryGenerator());
    addGenerator(new JavaCompilationGenerator());
    addGenerator(new CopyGenerator());
  }

  /** The registered generators (AntGenerator), in registration order. */
  public List getGenerators()
  {
    return m_generators;
  }

  public void addGenerator(AntGenerator generator)
  {
    m_generators.add(generator);
  }

  public AntContext getAntContext(URL url, Project project)
  {
    try
    {
      return new AntContextImpl(url);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public void runAntNonBlocking(Context context, AntRunConfiguration configuration,
                                List listeners, boolean reloadBuffers)
  {
    AntProcess process = new AntProcess(configuration, context);
    process.setListeners(listeners != null ? listeners : Collections.EMPTY_LIST);
    if (reloadBuffers)
    {
      // as for external programs: files changed by the build are reloaded once it ends
      final HashMap timestampMap = new HashMap();
      NodeUtil.storeAllTimestamps(timestampMap);
      process.setRunProcessListener(new RunProcessListener()
      {
        public void processFinished(int exitCode)
        {
          NodeUtil.reloadBuffers(timestampMap);
        }
      });
    }
    process.start();
  }

  public URL getProjectBuildfile(Project project)
  {
    return oracle.jdeveloper.compiler.ant.AntConfiguration.getAntConfiguration(project).getProjectBuildfile();
  }

  /** The project's make target (null: the build file's own default). */
  public String getDefaultTarget(Project project)
  {
    return oracle.jdeveloper.compiler.ant.AntConfiguration.getAntConfiguration(project).getMakeTarget();
  }

  public List getTargetList(Project project)
  {
    List targets = oracle.jdeveloper.compiler.ant.AntConfiguration.getAntConfiguration(project).getTargetList();
    return targets != null ? targets : Collections.EMPTY_LIST;
  }
}
