/*
 * Opens a project whose one file lacks a closing parenthesis and switches to the Structure tab. It
 * then finds the showing tree whose root is the same object as the root of the path to Errors.
 * rows flattens that tree into indented lines, and the test requires a parse error under Errors
 * and no Shop class.
 */
package oracle.jdevimpl.java.explorer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class JavaErrorsWindowTest
{
  /** A Java file that does not parse shows its syntax errors in the Structure window's Errors folder, in place of its classes. */
  @Test
  void theStructureOfAFileThatDoesNotParseListsItsErrors(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Broken", "src/com/acme/Shop.java",
      "package com.acme;\n\nimport java.util.List;\n\npublic class Shop\n{\n  int total(\n}\n");
    project.edit("Shop.java");
    WindowUser.tab("Structure");
    TreePath errors = WindowUser.path("Errors");
    // The search runs on the EDT over every JTree in the main window; the root is compared by
    // identity.
    String rows = WindowUser.onEdt(() -> {
      for (JTree tree : WindowUser.all(Ide.getMainWindow(), JTree.class))
        if (tree.isShowing() && tree.getModel().getRoot() == errors.getPathComponent(0))
          return rows(tree, tree.getModel().getRoot(), "");
      return null;
    });
    // The root itself is not listed, so Errors has no indent and its first child is indented two
    // spaces.
    assertTrue(rows.startsWith("Errors\n  Parse error") && !rows.contains("Shop"), rows);
  }

  /** The labels of node's descendants, a line each, indented by depth. */
  private static String rows(JTree tree, Object node, String indent)
  {
    TreeModel model = tree.getModel();
    StringBuilder sb = new StringBuilder();
    // Depth-first, parent before children; a leaf adds only its own line, and each level adds two
    // spaces.
    for (int i = 0; i < model.getChildCount(node); i++)
    {
      Object child = model.getChild(node, i);
      sb.append(indent).append(WindowUser.label(tree, child)).append('\n').append(rows(tree, child, indent + "  "));
    }
    return sb.toString();
  }
}
