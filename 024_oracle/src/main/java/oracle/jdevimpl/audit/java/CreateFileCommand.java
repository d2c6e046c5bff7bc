/*
 * Provides an undoable command that creates one file at a URL, with subclasses supplying the
 * content through doCreateContents. doit first closes and deletes an existing regular file,
 * creates any missing parent directories and records them, then calls doCreateContents and saves
 * the resulting node. undo closes and deletes the file, then deletes the recorded directories. The
 * done flag controls whether getAffectedNodes reports the file's node.
 */
package oracle.jdevimpl.audit.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

public abstract class CreateFileCommand extends Command {

  private Workspace workspace;
  private Project project;
  private URL url;
  private boolean done;
  private List createdDirectories;

  /**
   * The command carries its own context, which names the given workspace and project.
   */
  protected CreateFileCommand(int cmdId, String name, URL url, Project project, Workspace workspace){
    super(cmdId, 3, name);
    this.workspace = workspace;
    this.project = project;
    this.url = url;
    this.context = new Context();
    this.context.setWorkspace(workspace);
    this.context.setProject(project);
    setContext(this.context);
  }

  protected abstract void doCreateContents(URL url, Project project, Workspace workspace) throws Exception;

  /**
   * Reports nothing until doit has finished, then reports the node for the created file.
   */
  public Node[] getAffectedNodes(){
    if (!done){
      return new Node[0];
    }
    else{
      return new Node[]{NodeFactory.find(url)};
    }
  }

  public int doit() throws Exception{

    // An existing regular file is closed and deleted before being replaced; any other existing
    // entry at the URL makes doit return 1 without changing anything.
    if (URLFileSystem.exists(url)){
      if (URLFileSystem.isRegularFile(url)){
        Node node = NodeFactory.find(url);
        if (node != null){
          node.close();
        }
        URLFileSystem.delete(url);
      }
      else{
        return 1;
      }
    }

    this.createdDirectories = new ArrayList();

    try{
      createDirectories(url, createdDirectories);

      doCreateContents(url, project, workspace);
      Node node = NodeFactory.find(url);
      // If the subclass produced no node at the URL, the partial work is undone and 1 is returned.
      if (node == null){
        undo();
        return 1;
      }
      node.save();
      done = true;
    }
    catch (Exception e){
      // Any failure rolls back the file and the new directories before the exception propagates.
      undo();
      throw e;
    }

    return 0;
  }

  public int undo() throws Exception{
    Node node = NodeFactory.find(url);
    if (node != null){
      node.close();
    }
    URLFileSystem.delete(url);

    // Directories are listed deepest first, so each child is deleted before its parent.
    for (int i = 0; i < this.createdDirectories.size(); i++){
      URL url = (URL)this.createdDirectories.get(i);
      URLFileSystem.delete(url);
    }
    this.createdDirectories = null;

    done = false;
    return 0;
  }

  /**
   * Walks up from the file's parent until a directory exists, recording each missing one before it
   * is created. For /a/b/c/f.txt where only /a exists, the list becomes [/a/b/c, /a/b], /a/b is
   * made first and then /a/b/c.
   */
  private static void createDirectories(URL url, List createdDirectories) throws Exception{

    url = URLFileSystem.getParent(url);

    if (URLFileSystem.exists(url)){
      return;
    }

    createdDirectories.add(url);
    createDirectories(url, createdDirectories);

    // mkdir runs after the recursive call, so every ancestor already exists.
    boolean created = URLFileSystem.mkdir(url);

    if (!created){
      // For file URLs, a failed mkdir is retried through java.io.File before an IOException is
      // thrown.
      if ("file".equals(url.getProtocol())){
        created = (new File(URLFileSystem.getPlatformPathName(url))).mkdir();
      }
      if (!created){
        throw new IOException(new StringBuffer().append("directory ").append(URLFileSystem.getPlatformPathName(url)).append(" not created").toString());
      }
    }
  }
}
