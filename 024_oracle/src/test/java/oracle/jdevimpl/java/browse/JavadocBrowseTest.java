package oracle.jdevimpl.java.browse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Go to Javadoc at the caret: the browse support the javadoc add-in registers finds the class of the symbol there. */
class JavadocBrowseTest
{
  private static final String TEXT =
    "package com.acme;\n\nimport java.util.List;\n\npublic class Job\n{\n  List items = java.util.Collections.emptyList();\n  int count;\n}\n";

  @Test
  void theClassOfTheSymbolAtTheCaretHasItsJavadoc(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Job.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
      // the file is open, and shown in a code editor
      node.acquireTextBuffer();
      node.releaseTextBuffer();
      CodeEditor editor = new CodeEditor(node);
      BrowseSupport support = BrowseAddin.getSupport(JavaSourceNode.class);

      caret(editor, TEXT.indexOf("List items") + 2);
      assertTrue(support.canBrowseAtCursor(editor));
      HelpInfo help = support.getHelpInfoAtCursor(editor);
      assertEquals("java.util.List", help.getHelpTopicID());
      // the symbol found is selected in the editor
      assertEquals(TEXT.indexOf("List items"), editor.getSelectionStart());
      assertEquals(TEXT.indexOf(" items"), editor.getSelectionEnd());

      // a qualified call: its class
      caret(editor, TEXT.indexOf("emptyList") + 1);
      assertEquals("java.util.Collections", support.getHelpInfoAtCursor(editor).getHelpTopicID());

      // a field: the class declaring it; white space can't be browsed
      caret(editor, TEXT.indexOf("count") + 1);
      assertEquals("com.acme.Job", support.getHelpInfoAtCursor(editor).getHelpTopicID());
      caret(editor, TEXT.indexOf("{\n  List") + 2);
      assertFalse(support.canBrowseAtCursor(editor));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  private static void caret(CodeEditor editor, int offset)
  {
    editor.setSelectionStart(offset);
    editor.setSelectionEnd(offset);
  }
}
