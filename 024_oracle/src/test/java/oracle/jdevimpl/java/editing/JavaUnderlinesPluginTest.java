package oracle.jdevimpl.java.editing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.java.JavaParserPlugin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Once the Java editor has compiled its text in the background (JavaParserPlugin), the separator
 * plug-in draws a line above each class but the first and above each member but the first of its
 * class, keeping adjacent fields together; the options turn them off.
 */
class JavaUnderlinesPluginTest
{
  private static final String TEXT = "package com.acme;\n\npublic class Job\n{\n  int a;\n  int b;\n\n"
    + "  void run()\n  {\n  }\n}\n\nclass Helper\n{\n}\n";

  @Test
  void drawsSeparatorsAfterTheBackgroundCompile(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File file = new File(dir, "Job.java");
    Files.writeString(file.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaUnderlinesOptions options = new JavaUnderlinesOptions();
      ClientSetting.findOrCreate("oracle.jdeveloper").putData("JavaUnderlinesOptions", options);
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(file));
      // the editor's pane gets the Java add-in's plug-ins, this one among them
      CodeEditor editor = new CodeEditor(node);
      BasicEditorPane pane = editor.getFocusedEditorPane();
      // the compile timer runs only while the editor shows: here it fires at once
      JavaParserPlugin parser = (JavaParserPlugin) pane.getProperty(JavaParserPlugin.class.getName());
      parser.actionPerformed(null);

      Map<Integer, ?> lines = waitForSeparators(pane);
      // "void run()" is on line 7 (from 0) and "class Helper" on line 12: the line above each
      assertEquals(Set.of(6, 11), lines.keySet());

      // both kinds off: the next compile clears them
      options.setShowClassSeparators(false);
      options.setShowMemberSeparators(false);
      parser.actionPerformed(null);
      HighlightLayer layer = pane.getHighlightLayers().get(0);
      for (int i = 0; i < 100 && !layer.getLineHighlights().isEmpty(); i++)
      {
        SwingUtilities.invokeAndWait(() -> { });
        Thread.sleep(100);
      }
      assertEquals(0, layer.getLineHighlights().size());
      editor.close();
      assertEquals(0, pane.getHighlightLayers().size());
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  private static Map<Integer, ?> waitForSeparators(BasicEditorPane pane) throws Exception
  {
    for (int i = 0; i < 100; i++)
    {
      SwingUtilities.invokeAndWait(() -> { });
      List<HighlightLayer> layers = pane.getHighlightLayers();
      if (!layers.isEmpty() && !layers.get(0).getLineHighlights().isEmpty())
        return layers.get(0).getLineHighlights();
      Thread.sleep(100);
    }
    throw new AssertionError("no separators drawn");
  }
}
