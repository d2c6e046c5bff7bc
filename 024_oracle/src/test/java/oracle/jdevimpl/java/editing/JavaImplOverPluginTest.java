package oracle.jdevimpl.java.editing;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.java.JavaParserPlugin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * After the Java editor's background compile, the gutter shows which methods implement an
 * interface method and which override a superclass method; removing the plug-in removes its column.
 */
class JavaImplOverPluginTest
{
  private static final String TEXT = "package com.acme;\n\npublic class Job implements Runnable\n{\n"
    + "  public void run()\n  {\n  }\n\n  public String toString()\n  {\n    return \"job\";\n  }\n\n"
    + "  static void helper()\n  {\n  }\n}\n";

  @Test
  void marksImplementedAndOverriddenMethods(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File file = new File(dir, "Job.java");
    Files.writeString(file.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(file));
      CodeEditor editor = new CodeEditor(node);
      // the editor's pane gets the Java add-in's plug-ins: the gutter column is there
      BasicEditorPane pane = editor.getFocusedEditorPane();
      assertNotNull(editor.getGutter().lookupGutterColumn(JavaImplOverPlugin.COLUMN_NAME));
      // the compile timer runs only while the editor shows: here it fires at once
      ((JavaParserPlugin) pane.getProperty(JavaParserPlugin.class.getName())).actionPerformed(null);

      // run() on line 5 (from 1) implements Runnable.run, toString() on line 9 overrides Object.toString
      JavaImplOverPlugin.ImplOverItem run = null;
      for (int i = 0; i < 100 && run == null; i++)
      {
        SwingUtilities.invokeAndWait(() -> { });
        run = JavaImplOverPlugin.getImplOverItem(pane, 5, true);
        if (run == null)
          Thread.sleep(100);
      }
      assertNotNull(run);
      assertNull(JavaImplOverPlugin.getImplOverItem(pane, 5, false));
      assertNotNull(JavaImplOverPlugin.getImplOverItem(pane, 9, false));
      assertNull(JavaImplOverPlugin.getImplOverItem(pane, 14, false));
      assertNull(JavaImplOverPlugin.getImplOverItem(pane, 14, true));

      editor.close();
      assertNull(editor.getGutter().lookupGutterColumn(JavaImplOverPlugin.COLUMN_NAME));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }
}
