package oracle.jdevimpl.refactoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The IDE start puts the declared refactorings in the Refactor menu; chosen on an editor's selection, they change the file. */
class RefactorMenuTest
{
  private static final String TEXT =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    int sum = 0;\n" +
    "    for (int i = 0; i < count; i++)\n      sum += name.length() * 2;\n    return sum;\n  }\n}\n";

  @Test
  void introduceVariableFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Map<String, IdeAction> menu = new HashMap<String, IdeAction>();
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if (refactor.getItem(i).getAction() instanceof IdeAction)
        menu.put(refactor.getItem(i).getText(), (IdeAction) refactor.getItem(i).getAction());
    assertTrue(menu.containsKey("Extract Method..."), menu.toString());

    File java = new File(dir, "p/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    int expr = TEXT.indexOf("name.length()");
    editor.setSelectionStart(expr);
    editor.setSelectionEnd(expr + "name.length()".length());
    BaseDialog.setHeadlessUser(dialog -> true); // OK with the suggested name
    try
    {
      assertTrue(menu.get("Introduce Variable...").performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    assertTrue(changed.contains("int length = name.length();\n    for (int i = 0;"), changed);
    assertTrue(changed.contains("sum += length * 2;"), changed);
    assertEquals(1, changed.split("name\\.length\\(\\)", -1).length - 1, changed);
  }
}
