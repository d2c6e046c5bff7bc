/*
 * Exercises the Java editor's completion and parameter-hint plugins directly, without menus or
 * popups. Each test writes a source file, makes a new project active and opens a code editor on
 * the node. It then rebinds the pane to a BasicDocument over the node's text buffer, installs a
 * plugin and calls showInsight with the caret placed by string index. The shown insight data is
 * inspected and completed, and the document text is checked. Both tests save the active project
 * first and restore it in finally, because setActiveProject changes IDE-wide state.
 */
package oracle.jdevimpl.java.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Completion lists the members of the class before a dot and narrows as one types; picking one
 * writes it. Parameter hints show the parameter lists of the called method and the parameter the
 * caret is at, and go when the caret leaves the call.
 */
class CompletionInsightTest
{
  /**
   * The method body stops at "Math.ab" with no semicolon, giving completion the prefix ab to
   * filter Math's members by. The Collections import is used later by the parameter-hint part.
   */
  private static final String TEXT = "package com.acme;\n\nimport java.util.Collections;\n\npublic class Job\n{\n"
    + "  int f()\n  {\n    return Math.ab\n  }\n}\n";

  @Test
  void completesMembersAndShowsParameters(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File job = new File(dir, "Job.java");
    Files.writeString(job.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(job));
      CodeEditor editor = new CodeEditor(node);
      BasicEditorPane pane = editor.getFocusedEditorPane();
      TextBuffer buffer = node.acquireTextBuffer();
      // the document stand-in shows the buffer's changes only: the text is written again
      buffer.remove(0, buffer.getLength());
      BasicDocument document = new BasicDocument("Job.java", buffer);
      buffer.insert(0, TEXT.toCharArray());
      // The pane is switched to this document so the plugins installed next read the buffer-backed
      // text.
      pane.setDocument(document);

      CompletionInsight completion = new CompletionInsight();
      pane.installPlugin(completion);
      // The caret sits right after "ab". That prefix keeps abs and drops max, as the next two
      // asserts check.
      pane.setCaretPosition(TEXT.indexOf("Math.ab") + "Math.ab".length());
      completion.showInsight();
      ListInsightData data = (ListInsightData) completion.getShownInsightData();
      assertTrue(names(data).contains("abs"), names(data).toString());
      assertFalse(names(data).contains("max"));
      // getDefault is the first match. Completing a method writes its name with empty parentheses
      // and closes the list, hence the isInsightShowing check.
      completion.completeWith(data.getDefault());
      String text = document.getText(0, document.getLength());
      assertTrue(text.contains("return Math.abs()\n"), text);
      assertFalse(completion.isInsightShowing());

      // "Collections.max(a, " : the second parameter of max's lists
      ParameterInsight parameters = new ParameterInsight();
      pane.installPlugin(parameters);
      // text was read after completion, so its offsets match the buffer. at lies just before the
      // "()" of abs, and inserting "(Collections.max(a, " there opens a call that is left
      // unclosed.
      int at = text.indexOf("Math.abs") + "Math.abs".length();
      buffer.insert(at, "(Collections.max(a, ".toCharArray());
      pane.setCaretPosition(at + "(Collections.max(a, ".length());
      parameters.showInsight();
      ParameterInsight.ParameterData hint = (ParameterInsight.ParameterData) parameters.getShownInsightData();
      // Counting from zero, the one comma before the caret, in "a, ", makes parameter 1 current.
      assertEquals(1, hint.getCurrentParameter());
      assertTrue(List.of(hint.getData()).contains("max(Collection, Comparator)"), List.of(hint.getData()).toString());
      // at - 2 falls inside the name "Math.abs", outside every argument list, so no hint is shown
      // and the data is null.
      pane.setCaretPosition(at - 2);
      assertNull(parameters.getShownInsightData());
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  /**
   * In a file that parses but for the name typed, "s." of a String variable lists its methods from
   * the source model, and picking one writes the call; after "extends" the classes the file sees
   * that can be extended are listed.
   */
  @Test
  void completesMembersAndClassesFromTheSourceModel(@TempDir File dir) throws Exception
  {
    // The class header stops at "AbstractLi" and the statement at "s.le", giving two places to
    // complete in one file. The java.util.* import is what makes AbstractList visible.
    String text = "import java.util.*;\n\npublic class Job extends AbstractLi\n{\n  int f()\n  {\n    String s = \"x\";\n    s.le;\n  }\n}\n";
    IdeTestStart.start();
    File job = new File(dir, "Job.java");
    Files.writeString(job.toPath(), text);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(job));
      BasicEditorPane pane = new CodeEditor(node).getFocusedEditorPane();
      TextBuffer buffer = node.acquireTextBuffer();
      // This is the same rebinding as in the first test: the buffer is emptied, a document is
      // built on it, and the text is inserted again.
      buffer.remove(0, buffer.getLength());
      BasicDocument document = new BasicDocument("Job.java", buffer);
      buffer.insert(0, text.toCharArray());
      pane.setDocument(document);
      CompletionInsight completion = new CompletionInsight();
      pane.installPlugin(completion);

      pane.setCaretPosition(text.indexOf("s.le") + "s.le".length());
      completion.showInsight();
      ListInsightData data = (ListInsightData) completion.getShownInsightData();
      // MemberInsightData is expected here because the members come from the declared type of s,
      // not from a class name written before the dot.
      assertTrue(data instanceof MemberInsightData, String.valueOf(data));
      // The prefix le leaves exactly one of String's members, length.
      assertEquals(List.of("length"), names(data));
      completion.completeWith(data.getDefault());
      assertTrue(document.getText(0, document.getLength()).contains("    s.length();\n"), document.getText(0, document.getLength()));

      // Offsets are taken from the original text. The completion above changed the file only after
      // "AbstractLi", so its offset is unchanged.
      pane.setCaretPosition(text.indexOf("AbstractLi") + "AbstractLi".length());
      completion.showInsight();
      data = (ListInsightData) completion.getShownInsightData();
      assertTrue(data instanceof ClassInsightData, String.valueOf(data));
      // Only classes that the file sees, that can be extended and that start with AbstractLi are
      // listed, which leaves AbstractList.
      assertEquals(List.of("AbstractList"), names(data));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  private static List<String> names(ListInsightData data)
  {
    List<String> names = new ArrayList<String>();
    // Collects the names of the entries still matching the typed prefix, in list order, so the
    // asserts can compare plain strings.
    for (Object item : data.getMatchingData())
      names.add(((ListDataItem) item).getName());
    return names;
  }
}
