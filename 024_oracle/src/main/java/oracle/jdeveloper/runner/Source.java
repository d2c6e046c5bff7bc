package oracle.jdeveloper.runner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The debugger's and run log's way to source files: the code editor and line of a context, the
 * package and file name of a node, finding a class's source file on a project's source path, and
 * showing a file at a line. Lines are numbered from 1, as in class files and stack traces.
 */
public final class Source
{
  private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

  private Source()
  {
  }

  /** The code editor of the context's view, or null. */
  public static CodeEditor getCodeEditorFromContext(Context context)
  {
    View view = context == null ? null : context.getView();
    return view instanceof CodeEditor ? (CodeEditor) view : null;
  }

  /** The line (from 1) of the caret of the context's code editor; 0 without one. */
  public static int getLineFromCodeEditor(Context context)
  {
    CodeEditor editor = getCodeEditorFromContext(context);
    return editor == null ? 0 : editor.getLineFromOffset(editor.getCaretPosition());
  }

  /** The node the context's code editor shows, or null. */
  public static Node getNodeFromCodeEditor(Context context)
  {
    CodeEditor editor = getCodeEditorFromContext(context);
    if (editor == null)
      return null;
    Context c = editor.getContext();
    return c == null ? context.getNode() : c.getNode();
  }

  /** The file name of node ("App.java"), or null. */
  public static String getFilenameFromNode(Node node)
  {
    URL url = node == null ? null : node.getURL();
    return url == null ? null : URLFileSystem.getFileName(url);
  }

  /** The package a Java source node declares ("" for the default package), or null when it can't be read. */
  public static String getPackageFromNode(Node node, Project project)
  {
    URL url = node == null ? null : node.getURL();
    if (url == null)
      return null;
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      Matcher m = PACKAGE.matcher(text);
      return m.find() ? m.group(1) : "";
    }
    catch (IOException e)
    {
      return null;
    }
  }

  /** Whether node is in package pkg. */
  public static boolean packageMatches(String pkg, Node node, Project project)
  {
    String nodePackage = getPackageFromNode(node, project);
    return nodePackage != null && nodePackage.equals(pkg == null ? "" : pkg);
  }

  private static final java.util.List finders = new java.util.concurrent.CopyOnWriteArrayList();
  private static final java.util.List finderManagers = new java.util.concurrent.CopyOnWriteArrayList();

  /** Adds a finder asked for sources the project's source path does not hold. */
  public static void addSourceFinder(SourceFinder finder)
  {
    if (finder != null && !finders.contains(finder))
      finders.add(finder);
  }

  public static void removeSourceFinder(SourceFinder finder)
  {
    finders.remove(finder);
  }

  public static void addSourceFinderManager(SourceFinderManager manager)
  {
    if (manager != null)
      finderManagers.add(manager);
  }

  public static void removeSourceFinderManager(SourceFinderManager manager)
  {
    finderManagers.remove(manager);
  }

  /** The source file filename of package pkg on the project's source path, or from an added finder, or null. */
  public static URL findSourceFile(Workspace workspace, Project project, String pkg, String filename)
  {
    if (filename == null)
      return null;
    String relative = (pkg == null || pkg.length() == 0 ? "" : pkg.replace('.', '/') + "/") + filename;
    URL[] roots = project == null ? new URL[0] : PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
    for (int i = 0; i < roots.length; i++)
    {
      URL url = URLFactory.newURL(roots[i], relative);
      if (url != null && URLFileSystem.exists(url))
        return url;
    }
    for (java.util.Iterator it = finders.iterator(); it.hasNext();)
    {
      URL url = ((SourceFinder)it.next()).findSourceFile(workspace, project, pkg, filename);
      if (url != null)
        return url;
    }
    return null;
  }

  /**
   * Shows the source of a class (package pkg, file filename) at line. sourcePath, when given, is
   * searched after the project's source path.
   */
  public static boolean showSourceFile(Workspace workspace, Project project, String pkg, String className,
                                       String filename, int line, boolean executionPoint, URL[] sourcePath)
  {
    URL url = findSourceFile(workspace, project, pkg, filename);
    if (url == null && sourcePath != null)
    {
      String relative = (pkg == null || pkg.length() == 0 ? "" : pkg.replace('.', '/') + "/") + filename;
      for (int i = 0; url == null && i < sourcePath.length; i++)
      {
        URL candidate = URLFactory.newURL(sourcePath[i], relative);
        if (candidate != null && URLFileSystem.exists(candidate))
          url = candidate;
      }
    }
    return url != null && showSourceFile(workspace, project, url, line, executionPoint);
  }

  public static boolean showSourceFile(Workspace workspace, Project project, String pkg, String className,
                                       String filename, int line, boolean executionPoint)
  {
    return showSourceFile(workspace, project, pkg, className, filename, line, executionPoint, null);
  }

  /** Opens the file in its editor with the caret at the start of line. */
  public static boolean showSourceFile(Workspace workspace, Project project, URL url, int line, boolean executionPoint)
  {
    if (url == null)
      return false;
    Object editor = EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    if (editor instanceof CodeEditor && line > 0)
    {
      CodeEditor codeEditor = (CodeEditor) editor;
      int offset = codeEditor.getLineStartOffset(line);
      if (offset >= 0)
        codeEditor.setCaretPosition(offset);
    }
    return editor != null;
  }
}
