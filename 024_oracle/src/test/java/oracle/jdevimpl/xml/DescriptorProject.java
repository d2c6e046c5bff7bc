package oracle.jdevimpl.xml;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTabbedPane;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;

/**
 * A project of its own in the start's workspace (File > Open on its .jpr), with descriptor files
 * opened into it by File > Open (rows under the project); a file's Properties... on its row opens
 * its editor, File > Save on its row writes it.
 */
public final class DescriptorProject
{
  private final File folder;
  private final String jpr;

  public DescriptorProject(File dir, String name) throws Exception
  {
    WindowUser.start();
    folder = new File(dir, name);
    jpr = name + ".jpr";
    File file = new File(folder, jpr);
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(file));
    ProjectContent.initializeContentSets(project);
    project.save();
    NodeFactory.uncache(project.getURL());
    open(file);
  }

  /** Writes text into name (beside the project, outside its sources) and opens it into the project. */
  public void add(String name, String text) throws Exception
  {
    File file = new File(folder, "descriptors/" + name);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    WindowUser.select("Application1.jws", jpr);
    open(file);
  }

  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  /** Properties... on the file's row; the editor titled title. */
  public Window properties(String name, String title) throws Exception
  {
    WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", jpr, name), "Properties...");
    return WindowUser.dialog(title);
  }

  /** File > Save on the file's row, once the file on disk holds text; returns what it holds. */
  public String save(String name, String text) throws Exception
  {
    WindowUser.select("Application1.jws", jpr, name);
    WindowUser.menu("File", "Save");
    File file = new File(folder, "descriptors/" + name);
    WindowUser.waitFor(() -> read(file).contains(text), text + " in " + file);
    return read(file);
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /** Types text into the field labelled label of c. */
  public static void type(Container c, String label, String text) throws Exception
  {
    WindowUser.type(WindowUser.field(c, label), text);
  }

  /** Clicks the tab titled title of a tabbed pane in c. */
  public static void tab(Container c, String title) throws Exception
  {
    WindowUser.onEdt(() -> {
      for (JTabbedPane pane : WindowUser.all(c, JTabbedPane.class))
        if (pane.isShowing() && pane.indexOfTab(title) >= 0)
        {
          java.awt.Rectangle r = pane.getBoundsAt(pane.indexOfTab(title));
          WindowUser.mouse(pane, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        }
      return null;
    });
    WindowUser.idle();
  }
}
