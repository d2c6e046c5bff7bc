/*
 * Writes one Java file into a temporary project and opens it in a code editor while that project
 * is active. It then drives the HighlightControler's actions against the editor's context and
 * checks the highlights by their start offsets in the pane. The caret is placed at offsets
 * computed from TEXT, so each position follows the text constant exactly. A second file then calls
 * highlightThrows directly through the pane's HighlighPlugin. The previously active project is put
 * back in finally, so a failed assertion does not leave this one active.
 */
package oracle.jdevimpl.refactoring.highlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Highlight Usages in a Java editor (the highlighting add-in, started with the IDE, gives the
 * editor its plug-in): on a method's call it marks the method's declaration and its calls, on a
 * local variable its declaration and uses in its scope only; Next Highlight moves the caret on.
 */
class HighlightControlerTest
{
  /**
   * Both add and twice declare a local named sum, and twice calls add twice, so the highlights
   * show whether the scope of each sum is kept apart.
   */
  private static final String TEXT = "package com.acme;\n\npublic class Job\n{\n"
    + "  int add(int a, int b)\n  {\n    int sum = a + b;\n    return sum;\n  }\n\n"
    + "  int twice(int a)\n  {\n    int sum = add(a, a);\n    return add(sum, 0);\n  }\n}\n";

  @Test
  void highlightsTheUsagesOfTheSymbolAtTheCaret(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // The add-in must be registered once the IDE has started; the editor pane opened below relies
    // on its plug-in.
    assertNotNull(AddinManager.getAddinManager().getAddin(HighlightControler.class));
    File src = new File(dir, "src");
    File job = new File(src, "com/acme/Job.java");
    job.getParentFile().mkdirs();
    Files.writeString(job.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    Project active = Ide.getActiveProject();
    // The editor is opened while this project is active; the earlier active project is saved just
    // above and restored in finally.
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(job));
      CodeEditor editor = new CodeEditor(node);
      // the editor's pane gets the controler's highlight plug-in
      BasicEditorPane pane = editor.getFocusedEditorPane();
      HighlightControler controler = HighlightControler.getInstance();
      // The test uses actions[0] to highlight, actions[1] to clear the highlights and actions[2]
      // to move to the next highlight.
      IdeAction[] actions = controler.getActions();
      Context context = editor.getContext();
      // Before anything is highlighted, the highlight action is enabled and the next-highlight
      // action is not.
      controler.update(actions[0], context);
      assertTrue(actions[0].isEnabled());
      controler.update(actions[2], context);
      assertFalse(actions[2].isEnabled());

      // a call of add: its declaration and both calls
      pane.setCaretPosition(TEXT.indexOf("add(a, a)") + 1);
      assertTrue(controler.handleEvent(actions[0], context));
      // The starts are sorted, and TEXT.indexOf("add(") finds the declaration because it comes
      // before both calls in the text.
      assertEquals(List.of(TEXT.indexOf("add("), TEXT.indexOf("add(a, a)"), TEXT.indexOf("add(sum")), starts(pane));

      // the local sum of twice: not the one of add
      pane.setCaretPosition(TEXT.indexOf("sum, 0") + 1);
      controler.handleEvent(actions[0], context);
      // declared is the offset of sum in "int sum = add(a, a)", the local of twice; add's own sum,
      // at "sum = a + b" and "return sum", must not appear in the list.
      int declared = TEXT.lastIndexOf("sum = add");
      assertEquals(List.of(declared, TEXT.indexOf("sum, 0")), starts(pane));

      // With the caret at 0, before every highlight, the next-highlight action lands on the first
      // one, which is twice's declaration of sum.
      pane.setCaretPosition(0);
      controler.handleEvent(actions[2], context);
      assertEquals(declared, pane.getCaretPosition());
      // After actions[1] the pane's layers hold no highlights, so starts returns an empty list.
      controler.handleEvent(actions[1], context);
      assertEquals(List.of(), starts(pane));

      // throws of several types: in a try body, those of the types its catches leave uncaught
      String io = "package com.acme;\n\npublic class Io\n{\n  void run() throws java.io.IOException, InterruptedException\n  {\n"
        + "    try\n    {\n      read();\n      Thread.sleep(1);\n    }\n    catch (java.io.IOException e)\n    {\n    }\n  }\n\n"
        + "  void read() throws java.io.IOException\n  {\n  }\n}\n";
      File ioFile = new File(src, "com/acme/Io.java");
      Files.writeString(ioFile.toPath(), io);
      // Io.java lies under the same src root, so the node factory and JavaManager find it like
      // Job.java.
      BasicEditorPane ioPane = new CodeEditor((JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(ioFile))).getFocusedEditorPane();
      SourceMethod run = JavaManager.getJavaManager(project).getSourceFile(URLFactory.newFileURL(ioFile)).getPrimaryClass()
        .getSourceMethod("run", new JavaType[0]);
      // run declares IOException and InterruptedException; read() throws IOException, which the
      // catch handles, so only Thread.sleep, which throws InterruptedException, gets a highlight.
      HighlighPlugin.getHighlighPlugin(ioPane).highlightThrows(run, (JavaType[]) run.getExceptions().toArray(new JavaType[0]));
      assertEquals(List.of(io.indexOf("sleep")), starts(ioPane));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  /**
   * Gathers the start offset of every highlight in every layer and sorts them in natural order, so
   * the comparison ignores the order of layers and of insertion; a pane with no highlights gives
   * an empty list.
   */
  private static List<Integer> starts(BasicEditorPane pane)
  {
    List<Integer> starts = new ArrayList<Integer>();
    for (HighlightLayer layer : pane.getHighlightLayers())
      for (HighlightedText h : layer.getHighlights())
        starts.add(h.getStartOffset());
    starts.sort(null);
    return starts;
  }
}
