// Start of the IDE host stand-in: loads the listed add-ins, opens the nodes named on the command line, and shows the main window.
package oracle.ide;

import java.io.File;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.ideimpl.ClassNode;

public final class IdeMain
{
  private IdeMain()
  {
  }

  /**
   * Opens each argument as a node of the active project: a file path as the node the Recognizer
   * picks for it (read from the file), any other argument as the name of a class on the class
   * path (a form class opens as its container).
   */
  public static void main(final String[] args) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      IdeMainWindow window = new IdeMainWindow();
      AddinLoader loader = new AddinLoader();
      try
      {
        loader.loadAddins(Thread.currentThread().getContextClassLoader());
        // the default project, made before the add-ins registered their content sets, gets them now
        oracle.ide.model.ProjectContent.initializeContentSets(Ide.getDefaultProject());
        Ide.openFirstWorkspace();
        for (String arg : args)
          open(arg);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      window.refresh();
      window.setStatus(loader.getAddins().size() + " add-ins initialized, " + loader.getFailures().size() + " failed");
      window.setVisible(true);
      Ide.fireMainWindowOpened();
      if (!loader.getFailures().isEmpty())
      {
        StringBuilder sb = new StringBuilder("These add-ins failed to load:\n");
        for (Map.Entry<String, Throwable> f : loader.getFailures().entrySet())
          sb.append(f.getKey()).append(": ").append(f.getValue()).append('\n');
        JOptionPane.showMessageDialog(window, sb.toString(), "Add-ins", JOptionPane.WARNING_MESSAGE);
      }
    });
  }

  /**
   * Opens arg (a file path or a class name) as a node: a workspace joins the open workspaces, a
   * project the active workspace, each then the active one; any other node is added to the active
   * project; the workspaces' observers are told.
   */
  public static Node open(String arg) throws Exception
  {
    Node node;
    File file = new File(arg);
    if (file.exists())
    {
      node = NodeFactory.findOrCreate(URLFactory.newFileURL(file));
      node.open();
    }
    else
    {
      node = new ClassNode(arg);
    }
    if (node instanceof oracle.ide.model.Workspace)
    {
      Ide.getWorkspaces().add(node);
      Ide.setActiveWorkspace((oracle.ide.model.Workspace) node);
    }
    else if (node instanceof oracle.ide.model.Project)
    {
      Ide.getActiveWorkspace().add(node, true);
      Ide.setActiveProject((oracle.ide.model.Project) node);
    }
    else
    {
      Ide.getActiveProject().add(node);
      // the workspaces' observers hear of the project's new child, as of a workspace's new project
      Ide.getWorkspaces().notifyObservers(Ide.getActiveProject(), new oracle.ide.model.UpdateMessage(
        oracle.ide.model.UpdateMessage.CHILD_ADDED, Ide.getActiveProject(), java.util.Collections.singletonList(node), null, null));
    }
    return node;
  }

  /** The host's naming context: in memory and shared, unless the command line names another. */
  static
  {
    if (System.getProperty("java.naming.factory.initial") == null)
    {
      System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
      System.setProperty("org.osjava.sj.jndi.shared", "true");
      System.setProperty("org.osjava.sj.delimiter", "/");
      System.setProperty("jndi.syntax.separator", "/");
    }
  }
}
