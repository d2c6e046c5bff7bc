// Stand-in for the IDE host's new-workspace command: creates a workspace node at a URL and opens it in the IDE.
package oracle.ide.cmd;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class NewWorkspaceCommand
{
  private NewWorkspaceCommand()
  {
  }

  /** A new, empty workspace at url, added to the IDE's open workspaces. */
  public static Workspace createEmptyWorkspace(Context context, URL url) throws Exception
  {
    Workspace ws = (Workspace) NodeFactory.findOrCreate(Workspace.class, url);
    Ide.getWorkspaces().add(ws);
    return ws;
  }

  /** Asks for a project for workspace; this IDE has no such prompt, so no project is made. */
  public static Project createProject(Context context, Workspace workspace) throws Exception
  {
    return null;
  }
}
