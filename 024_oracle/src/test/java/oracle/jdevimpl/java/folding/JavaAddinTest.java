/*
 * Starts the IDE and checks that the Java add-in and DocCommenter are initialized. It opens a Java
 * file through EditorManager, fires the JavaParserPlugin compile at once, and polls the folding
 * margin until it has a root block. The class's child blocks must be the doc comment and the two
 * methods, with their ids. After the editor closes, a renamed copy of the file gets Add Javadoc
 * Comments on add, and its text must gain @param and @return tags. The active project is swapped
 * for a new one and restored in finally.
 */
package oracle.jdevimpl.java.folding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.java.JavaAddin;
import oracle.jdevimpl.java.JavaParserPlugin;
import oracle.jdevimpl.javadoc.audit.DocCommenter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Java editor add-in, started with the IDE, gives a Java editor its plug-ins; the folding
 * plug-in folds the class, its methods and their doc comments after the background compile; Add
 * Javadoc Comments (DocCommenter, started with the IDE) documents the method it is given.
 */
class JavaAddinTest
{
  private static final String TEXT = "package com.acme;\n\npublic class Job\n{\n"
    + "  /** Runs. */\n  public void run()\n  {\n  }\n\n  public int add(int a, int b)\n  {\n    return a + b;\n  }\n}\n";

  @Test
  void javaEditorFoldsAndDocumentsItsCode(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // The Java add-in must already be registered with the add-in manager, and DocCommenter
    // initialized, once the IDE starts.
    assertNotNull(AddinManager.getAddinManager().getAddin(JavaAddin.class));
    assertTrue(DocCommenter.isAddinInitialized());
    File file = new File(dir, "Job.java");
    Files.writeString(file.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(file));
      // opened in a code editor, the file's pane gets the plug-ins the Java add-in gives
      CodeEditor editor = (CodeEditor) EditorManager.getEditorManager().openEditorInFrame(CodeEditor.class, Context.newIdeContext(node));
      BasicEditorPane pane = editor.getFocusedEditorPane();
      ((JavaParserPlugin) pane.getProperty(JavaParserPlugin.class.getName())).actionPerformed(null);
      // The margin is read from the pane property "code-folding-margin".
      CodeFoldingMargin margin = (CodeFoldingMargin) pane.getProperty("code-folding-margin");
      JavaFileBlock root = null;
      // Up to 100 rounds: invokeAndWait with an empty task lets the EDT finish the events queued
      // before it, then a 100 ms sleep, about 10 seconds in all.
      for (int i = 0; i < 100 && root == null; i++)
      {
        SwingUtilities.invokeAndWait(() -> { });
        root = (JavaFileBlock) margin.getModel().getRoot();
        if (root == null)
          Thread.sleep(100);
      }
      assertNotNull(root);
      // The root's first child is the block of class Job.
      JavaClassBlock job = (JavaClassBlock) root.getChildren().next();
      List kinds = new ArrayList();
      for (Iterator it = job.getChildren(); it.hasNext(); )
      {
        AbstractJavaFoldingBlock b = (AbstractJavaFoldingBlock) it.next();
        kinds.add(b.getClass().getSimpleName() + " " + b.getId());
      }
      // The doc comment block's id is "@run()", and add(int, int) spells its two int parameters as
      // II.
      assertEquals("[JavadocBlock @run(), JavaMethodBlock run(), JavaMethodBlock add(II)]", kinds.toString());
      EditorManager.getEditorManager().closeEditor(editor);

      // Add Javadoc Comments on add(int, int), in a copy of the file no editor holds
      File copy = new File(dir, "Calc.java");
      // "Job" occurs only as the class name, so the copy declares class Calc in the same package.
      Files.writeString(copy.toPath(), TEXT.replace("Job", "Calc"));
      JavaSourceNode calc = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(copy));
      // The method is looked up in the project's parse model of the copy, and the context comes
      // from a fresh CodeEditor on it.
      DocCommenter.addJavadocComments((oracle.javatools.parser.java.v2.model.SourceMember) JavaManager.getJavaManager(project)
        .getSourceFile(calc.getURL()).getSourceClass("Calc").getSourceMethods("add").get(0), new CodeEditor(calc).getContext());
      String text = calc.getText();
      // The text is read back from the node and must now document parameter a and the return
      // value.
      assertTrue(text.contains("@param a") && text.contains("@return"), text);
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }
}
