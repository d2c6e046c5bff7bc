package oracle.jdevimpl.audit.java;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

/**
 * Moves the file at one URL to another (making its missing parent directories); the project
 * then holds the moved file in place of the old one. Undo moves it back.
 */
public class MoveFileCommand extends Command {

  private final URL sourceURL;
  private final URL targetURL;
  private final Project project;

  public MoveFileCommand(String name, URL sourceURL, URL targetURL, Project project, Workspace workspace) {
    super(Ide.findOrCreateCmdID("oracle.jdevimpl.audit.java.MoveFileCommand"), 3, name);
    this.sourceURL = sourceURL;
    this.targetURL = targetURL;
    this.project = project;
    Context context = new Context();
    context.setWorkspace(workspace);
    context.setProject(project);
    setContext(context);
  }

  /** The moved file's node once doit has run. */
  public Node[] getAffectedNodes() {
    Node node = NodeFactory.find(targetURL);
    return node == null ? new Node[0] : new Node[] { node };
  }

  public int doit() throws Exception {
    return move(sourceURL, targetURL);
  }

  public int undo() throws Exception {
    return move(targetURL, sourceURL);
  }

  /** Returns 1 without changes when from is missing or to exists already. */
  private int move(URL from, URL to) throws Exception {
    if (!URLFileSystem.exists(from) || URLFileSystem.exists(to))
      return 1;
    Node old = NodeFactory.find(from);
    if (old != null) {
      old.save();
      old.close();
    }
    URLFileSystem.mkdirs(URLFileSystem.getParent(to));
    if (!URLFileSystem.renameTo(from, to))
      return 1;
    if (project != null && old != null && project.containsOwnedChild(old)) {
      project.remove(old, true);
      project.add(NodeFactory.findOrCreate(to), true);
    }
    return 0;
  }
}
