package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.common.Interdependency;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdevimpl.deploy.res.LogArb;

/**
 * Determines the deployment order of deployment profile dependencies.
 */
class DependencyGraph
  extends ProfileDeployer
{
  private final URL                     _profileURL;
  /**
   * Cycles and exceptions are collected instead of thrown and are read back through getCycles and
   * getExceptions.
   */
  private transient ArrayList           _cyclesDetected;
  private transient ArrayList           _exceptions;
  private transient boolean             _usingBuildSystemFacade;
  private transient Project[]           _projects;   // Deployment order.
  private transient Node[]              _profiles;   // " "


  DependencyGraph(final Project project, final URL profileURL)
  {
    super(project);
    _profileURL = profileURL;
  }


  public void deploy(final DeployShell dsh)
  {
    // Only the first call computes the order. Nothing shown resets _projects, so later calls keep
    // the first result, including the cycles and exceptions found then.
    if (_projects == null)
    {
      // If caller executes us multiple times, then only the
      // first invocation does the actual dependency calculation.
      _cyclesDetected = null; // Reset
      _exceptions = null;     // Reset

      final ArrayList order = new ArrayList();
      final ArrayList descent = new ArrayList();

      _usingBuildSystemFacade =
        dsh.getFlag("usingBuildSystemFacade");
      // With the build system facade, no dependent projects are walked, and the Interdependency
      // check below skips nested dependencies too.
      if (!_usingBuildSystemFacade)
      {
        // Calculate order based on project dependencies.
        final ArrayList tmpProjects = new ArrayList();
        final ArrayList tmpProfiles = new ArrayList();

        // The order list is shared across all calls, so a profile reached from several projects is
        // placed once.
        final ProfileDepIterator depIter =
          new ProfileDepIterator(getProject());
        while (depIter.hasNext())
        {
          ProfileDep profileDep = depIter.next();
          calcDeploymentOrder( profileDep, order, descent,
                               tmpProjects, tmpProfiles, dsh.getLog());
        }
      } // !_usingBuildSystemFacade

      // Construct profile dependency for current project.
      final ProfileDep root = new ProfileDep(getProject().getURL(), _profileURL);
      final ArrayList projects = new ArrayList();
      final ArrayList profiles = new ArrayList();
      calcDeploymentOrder(root, order, descent, projects, profiles, dsh.getLog());

      // Convert deployment-order lists to simple object arrays.
      _projects = (Project[]) projects.toArray(new Project[projects.size()]);
      _profiles = (Node[]) profiles.toArray(new Node[profiles.size()]);
    } // _projects == null
  }

  Project[] getProjects()
  {
    return _projects;
  }

  Node[] getProfiles()
  {
    return _profiles;
  }

  /**
   * Returns a copy, or null when no cycle was found.
   */
  List getCycles()
  {
    if (_cyclesDetected != null)
      return (List)_cyclesDetected.clone();
    return null;
  }

  /**
   * Returns a copy, or null when nothing failed.
   */
  List getExceptions()
  {
    if (_exceptions != null)
      return (List)_exceptions.clone();
    return null;
  }

  /*
   * Calculates the order in which profiles of interdependent projects
   * are deployed.
   * 
   * @param  dep       profile dependency whose own dependencies are
   *             deployed before it; may be null.
   * 
   * @param  order     profile dependencies already placed in order.
   * 
   * @param  descent   profile dependencies on the current recursion path,
   *             used for cycle detection.
   * 
   * @param  projects  receives the projects in deployment order.
   * 
   * @param  profiles  receives the profile nodes in deployment order.
   * 
   * @param  log       log for messages.
   */
  private void calcDeploymentOrder(final ProfileDep dep,
                                   final ArrayList order,
                                   final ArrayList descent,
                                   final ArrayList projects,
                                   final ArrayList profiles,
                                   final PrintWriter log)
  {
    // A null dependency is logged and skipped; the walk continues.
    if (dep == null)
    {
      // This is not a critical error so continue on. 
      log.println(LogArb.getString(LogArb.WARNING_NULL_PROFILE_DEPENDENCY));
    }
    else if (!alreadySeen(order, dep) && !containsCycle(descent, dep))
    {
      push(dep, descent);
      try
      {
        // Single-element arrays act as out-parameters for profileDepExists.
        final Project[] projectOut = new Project[1];
        final Node[] profileOut = new Node[1];

        if (profileDepExists(dep, projectOut, profileOut))
        {
          final Node profileNode = profileOut[0];
          final Object profileObj = profileNode.getData();
          // Dependencies are placed first, depth first. If A needs B and B needs C, the order is
          // C, B, A.
          if (profileObj instanceof Interdependency && !_usingBuildSystemFacade)
          {
            final Interdependency interdep = (Interdependency) profileObj;
            final ProfileDep[] profileDeps = interdep.getProfileDeps();
            if (profileDeps != null)
            {
              for (int i = 0, n = profileDeps.length; i < n; i++)
              {
                final ProfileDep profileDep = profileDeps[i];
                calcDeploymentOrder(profileDep, order, descent, projects, profiles, log);
              }
            }
          }
          // Everything needed by <profileObj> has been put into <order>.
          // So <profileObj> goes last.
          order.add(dep);
          projects.add(projectOut[0]);
          profiles.add(profileNode);
        }
      }
      catch (final Exception e)
      {
        // A failing dependency is recorded and left out of the order; the walk goes on with its
        // siblings.
        cacheException(e);
      }
      finally
      {
        // Always popped, so descent holds exactly the current recursion path.
        pop(descent);
      }
    }
  }

  private void push(final Object dep, final ArrayList list)
  {
    list.add(dep);
  }

  private void pop(final ArrayList list)
  {
    list.remove(list.size() - 1);
  }

  private boolean alreadySeen(final ArrayList order, final ProfileDep dep)
  {
    return order.contains(dep);
  }

  private boolean containsCycle(final ArrayList descent, final ProfileDep dep)
  {
    // The cycle runs from the earlier occurrence to the end of the path. With path [A, B, C] and
    // dep B, the cycle recorded is [B, C].
    final int last = descent.lastIndexOf(dep);
    if (last >= 0)
    {
      if (_cyclesDetected == null)
        _cyclesDetected = new ArrayList();
      final List cycleList = descent.subList(last, descent.size());
      final ProfileDep[] cycle =
        (ProfileDep[]) cycleList.toArray(new ProfileDep[cycleList.size()]);
        _cyclesDetected.add(cycle);
      return true;
    }
    return false;
  }

  private void cacheException(final Exception e)
  {
    if (_exceptions == null)
      _exceptions = new ArrayList();
    _exceptions.add(e);
  }
}
