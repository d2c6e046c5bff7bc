// Stand-in for the IDE host's version-control manager: answers for the active version-control system (the one named by the design-time setting "Ide.VCS").
package oracle.ide.vcs;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URL;

import oracle.ide.Ide;

public final class VCSManager
{
  private static final VCSManager INSTANCE = new VCSManager();

  private VCSManager()
  {
  }

  public static VCSManager getVCSManager()
  {
    return INSTANCE;
  }

  /** The active system, or null. */
  public VCS getActiveVCS()
  {
    Object id = Ide.getDTCache().getData("Ide.VCS");
    return id != null ? VCSRegistry.lookup(id.toString()) : null;
  }

  /** Whether the active system has url under version control (its status of url says versioned). */
  public boolean isVersioned(URL url)
  {
    VCS vcs = getActiveVCS();
    if (vcs == null)
      return false;
    try
    {
      Method getStatus = vcs.getClass().getMethod("getStatus", URL[].class);
      Object statuses = getStatus.invoke(vcs, (Object) new URL[] { url });
      Object status = statuses != null && Array.getLength(statuses) > 0 ? Array.get(statuses, 0) : null;
      return status != null && Boolean.TRUE.equals(status.getClass().getMethod("isVersioned").invoke(status));
    }
    catch (ReflectiveOperationException e)
    {
      return false;
    }
  }

  /** Checks the node's file out of the active system (its working file made writable); false when no system is active or the file can't be made writable. */
  public boolean checkOutNode(oracle.ide.model.Node node)
  {
    if (getActiveVCS() == null || !"file".equals(node.getURL().getProtocol()))
      return false;
    return new java.io.File(node.getURL().getPath()).setWritable(true);
  }

  /** Whether the file at url can be checked out of the active system (a versioned local file). */
  public boolean canCheckOut(URL url)
  {
    return url != null && "file".equals(url.getProtocol()) && isVersioned(url);
  }
}
