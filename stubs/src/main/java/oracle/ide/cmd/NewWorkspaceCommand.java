// Stand-in for the IDE host's new-workspace command: creates a workspace node at a URL and opens it in the IDE.
package oracle.ide.cmd;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class NewWorkspaceCommand extends oracle.ide.controller.Command
{
  public NewWorkspaceCommand()
  {
  }

  /** Asks for the new workspace's file (File > New > Workspace), then makes, saves and activates the workspace. */
  public int doit() throws Exception
  {
    java.io.File dir = new java.io.File(Ide.getWorkDirectory());
    javax.swing.JFileChooser chooser = new javax.swing.JFileChooser(dir);
    chooser.setDialogTitle("New Workspace");
    chooser.setSelectedFile(new java.io.File(dir, "Workspace1.jws"));
    if (chooser.showSaveDialog(Ide.getMainWindow()) != javax.swing.JFileChooser.APPROVE_OPTION)
      return CANCEL;
    String path = chooser.getSelectedFile().getPath();
    Workspace ws = createEmptyWorkspace(getContext(), oracle.ide.net.URLFactory.newFileURL(path.endsWith(".jws") ? path : path + ".jws"));
    ws.save();
    Ide.setActiveWorkspace(ws);
    return OK;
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
