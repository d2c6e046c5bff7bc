package oracle.jdevimpl;

import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;

/**
 * A project a user keeps on disk (its files under the project's folder, listed in its .jpr, in a workspace of its
 * own), opened in the IDE start's main window by File > Open, and its files opened by a double-click in the tree.
 * A test class extended with it leaves Application1 the active workspace when each test ends (the row
 * clicked), as the other window tests expect.
 */
public final class UserProject implements org.junit.jupiter.api.extension.AfterEachCallback
{
  private final File folder;
  private final String name;

  private UserProject(File folder, String name)
  {
    this.folder = folder;
    this.name = name;
  }

  /** The extension (JUnit makes it). */
  public UserProject()
  {
    this(null, null);
  }

  public void afterEach(org.junit.jupiter.api.extension.ExtensionContext context) throws Exception
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return; // the test was skipped: no main window
    WindowUser.select("Application1.jws");
  }

  /**
   * Writes the project name.jpr under dir with the files (pairs of a path under the project's folder and a text), in
   * a workspace name.jws beside it, then opens the workspace from File > Open and selects the project.
   */
  public static UserProject open(File dir, String name, String... files) throws Exception
  {
    WindowUser.start(); // its add-ins recognize the files
    File folder = new File(dir, name);
    File jpr = new File(folder, name + ".jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    for (int i = 0; i < files.length; i += 2)
    {
      File file = new File(folder, files[i]);
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), files[i + 1]);
      project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(file)));
    }
    project.save();
    File jws = new File(dir, name + ".jws");
    Workspace workspace = (Workspace) NodeFactory.findOrCreate(URLFactory.newFileURL(jws));
    workspace.add(project);
    workspace.save();
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(workspace.getURL());

    WindowUser.menu("File", "Open...");
    java.awt.Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jws.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    UserProject opened = new UserProject(folder, name);
    opened.select();
    WindowUser.waitFor(() -> (name + ".jpr").equals(Ide.getActiveProject().getShortLabel()), "the project to be active");
    return opened;
  }

  public File file(String path)
  {
    return new File(folder, path);
  }

  /** The text of the file at path under the project's folder. */
  public String read(String path) throws Exception
  {
    return Files.readString(file(path).toPath());
  }

  /** Compiles the files at paths under the project's folder with javac into its classes folder; fails with javac's messages. */
  public void compile(String... paths) throws Exception
  {
    java.util.List<String> args = new java.util.ArrayList<String>(java.util.List.of("-d", file("classes").getPath()));
    for (String path : paths)
      args.add(file(path).getPath());
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    org.junit.jupiter.api.Assertions.assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, out, out,
      args.toArray(new String[0])), out.toString());
  }

  /** The tree path of a row under the project (the project itself with no labels). */
  public String[] row(String... labels)
  {
    String[] path = new String[labels.length + 2];
    path[0] = name + ".jws";
    path[1] = name + ".jpr";
    System.arraycopy(labels, 0, path, 2, labels.length);
    return path;
  }

  /** Selects the project's row in the tree. */
  public void select() throws Exception
  {
    WindowUser.select(row());
  }

  /** Double-clicks the file's row and returns the code editor's text pane once it shows. */
  public BasicEditorPane edit(String fileLabel) throws Exception
  {
    WindowUser.doubleClick(row(fileLabel));
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
                       && fileLabel.equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the code editor of " + fileLabel);
    return WindowUser.onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
  }

  /** Selects the first occurrence of text in the editor pane (as a user drags over it). */
  public static void selectText(JTextComponent pane, String text) throws Exception
  {
    WindowUser.onEdt(() -> {
      int at = pane.getText().indexOf(text);
      pane.requestFocusInWindow();
      pane.select(at, at + text.length());
      return null;
    });
    WindowUser.idle();
  }

  /** Puts the caret just inside the first occurrence of text in the pane (plus offset characters). */
  public static void caret(JTextComponent pane, String text, int offset) throws Exception
  {
    WindowUser.onEdt(() -> {
      pane.requestFocusInWindow();
      pane.setCaretPosition(pane.getText().indexOf(text) + offset);
      return null;
    });
    WindowUser.idle();
  }

  /**
   * Starts the IDE on the work directory dir (its system directory dir/system) in a JVM of its own, which runs the
   * main of steps with the step and args and ends; the test fails unless it ends normally within 3 minutes.
   */
  public static void startIn(File dir, Class<?> steps, String step, String... args) throws Exception
  {
    org.junit.jupiter.api.Assumptions.assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "the main window needs a display");
    java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Djava.awt.headless=false", "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"),
      "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"), "-cp", System.getProperty("java.class.path"),
      steps.getName(), step));
    command.addAll(java.util.List.of(args));
    ProcessBuilder builder = new ProcessBuilder(command);
    builder.redirectErrorStream(true);
    builder.redirectOutput(new File(dir, step + ".log"));
    Process process = builder.start();
    if (!process.waitFor(3, java.util.concurrent.TimeUnit.MINUTES))
      process.destroyForcibly();
    String log = Files.readString(new File(dir, step + ".log").toPath());
    org.junit.jupiter.api.Assertions.assertEquals(0, process.waitFor(), step + ": " + log.substring(Math.max(0, log.length() - 4000)));
  }
}
