/*
 * Tests for the Override Methods wizard on a Job class written into a fresh project. The action is
 * enabled only when the context has a project, and it is offered in the menu only under a code
 * editor view. The wizard state picks the class and gives a tree model, either flat or grouped by
 * declaring type. Methods are chosen by clicks, and committing writes stubs that call super into
 * the source node's text. A file holding only an interface yields no state.
 */
package oracle.jdeveloper.wizard.method;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Override Methods: the methods a class can override are listed by the class declaring them, and the chosen ones are added. */
class OverrideMethodWizardTest
{
  private static Context contextFor(File dir, String source) throws Exception
  {
    // The IDE must be running before a project or node is made.
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    File java = new File(dir, "p/src/com/acme/Job.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), source);
    // The cast relies on a .java URL giving a JavaSourceNode.
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    // A context with no workspace, holding the project and the Job node.
    return new Context(null, project, node);
  }

  /**
   * Only the root's direct children are collected, so this suits the flat tree, where those
   * children are the methods.
   */
  private static List<MethodTreeNode> methods(MethodsTreeModel model)
  {
    List<MethodTreeNode> methods = new ArrayList<MethodTreeNode>();
    for (Enumeration e = ((TreeNode) model.getRoot()).children(); e.hasMoreElements(); )
      methods.add((MethodTreeNode) e.nextElement());
    return methods;
  }

  /**
   * Matches the tree's signature text, such as "cancel() : boolean", and gives null when the
   * method is not listed.
   */
  private static MethodTreeNode method(MethodsTreeModel model, String signature)
  {
    for (MethodTreeNode m : methods(model))
      if (m.getSignature().equals(signature))
        return m;
    return null;
  }

  @Test
  void chosenMethodsAreOverriddenInTheClass(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir,
      "package com.acme;\n\nimport java.util.TimerTask;\n\npublic class Job extends TimerTask\n{\n"
      + "  public void run()\n  {\n  }\n}\n");
    // the IDE start registered the Code menu action; it is enabled on a writable Java file of a project
    IdeAction action = IdeAction.find(OverrideMethodWizard.OVERRIDE_METHODS_CMD_ID);
    // With the same node but no project, the action stays disabled.
    action.updateAction(new Context(null, null, context.getNode()));
    assertFalse(action.isEnabled());
    action.updateAction(context);
    assertTrue(action.isEnabled());
    OverrideMethodWizard wizard = new OverrideMethodWizard();
    OverrideMethodState state = (OverrideMethodState) wizard.buildState(context);
    assertEquals("com.acme.Job", state.getSelectedClass().getQualifiedName());

    MethodsTreeModel model = state.getTreeModel(state.getSelectedClass());
    // false loads the flat list of methods.
    model.loadModel(false);
    // run() is declared in Job already; final and static methods can't be overridden
    assertNull(method(model, "run() : void"));
    assertNull(method(model, "getClass() : java.lang.Class"));
    // A click selects a method, so two clicks make a selection count of 2.
    method(model, "cancel() : boolean").handleMouseClick();
    method(model, "toString() : String").handleMouseClick();
    assertEquals(2, model.getSelectionCount());

    // Commit reports success and writes both stubs into the node's text.
    assertTrue(state.commitWizardState());
    String text = ((JavaSourceNode) context.getNode()).getText();
    // The tree lists the return type as String, but the stub writes java.lang.String. Bodies are
    // indented four spaces under a two-space method.
    assertTrue(text.contains("public boolean cancel() {\n    return super.cancel();\n  }"), text);
    assertTrue(text.contains("public java.lang.String toString() {\n    return super.toString();\n  }"), text);
    // The existing code, including run(), is kept unchanged at the start, so the stubs come after
    // it.
    assertTrue(text.startsWith("package com.acme;\n\nimport java.util.TimerTask;\n\npublic class Job extends TimerTask\n{\n"
                               + "  public void run()\n  {\n  }\n"), text);
  }

  @Test
  void groupedTreeListsEachSupertypeWithItsMethods(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir, "package com.acme;\npublic class Job extends java.util.TimerTask {\n}\n");
    OverrideMethodState state = (OverrideMethodState) new OverrideMethodWizard().buildState(context);
    MethodsTreeModel model = state.getTreeModel(state.getSelectedClass());
    // true groups the methods under the type that declares them.
    model.loadModel(true);
    TreeNode root = (TreeNode) model.getRoot();
    List<String> classes = new ArrayList<String>();
    for (int i = 0; i < root.getChildCount(); i++)
      classes.add(root.getChildAt(i).toString());
    // TimerTask, then Object; Runnable, which TimerTask implements, is left out: its only method, run(), is
    // listed once, under TimerTask
    assertEquals(List.of("java.util.TimerTask", "java.lang.Object"), classes);
    ClassTreeNode timerTask = (ClassTreeNode) root.getChildAt(0);
    assertFalse(timerTask.isSelected());
    // Clicking a type node selects every method under it, so the selection count equals its child
    // count.
    timerTask.handleMouseClick();
    assertTrue(timerTask.isSelected());
    assertEquals(timerTask.getChildCount(), model.getSelectionCount());
  }

  @Test
  void clickingTheRootOfTheGroupedTreeChoosesTheMethodsOfEverySupertype(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir, "package com.acme;\npublic class Job extends java.util.TimerTask {\n}\n");
    OverrideMethodState state = (OverrideMethodState) new OverrideMethodWizard().buildState(context);
    MethodsTreeModel model = state.getTreeModel(state.getSelectedClass());
    model.loadModel(true);
    // In the grouped tree the root is itself a ClassTreeNode; clicking it selects the methods of
    // both groups, and the count is their sum.
    ClassTreeNode root = (ClassTreeNode) model.getRoot();
    root.handleMouseClick();
    assertTrue(root.isSelected());
    assertEquals(root.getChildAt(0).getChildCount() + root.getChildAt(1).getChildCount(), model.getSelectionCount());
  }

  @Test
  void aFileWithOnlyAnInterfaceHasNothingToOverride(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir, "package com.acme;\npublic interface Job {\n  void run();\n}\n");
    OverrideMethodWizard wizard = new OverrideMethodWizard();
    // The wizard reports itself available for the file, yet it builds no state because there is no
    // class to override into.
    assertTrue(wizard.isAvailable(context));
    assertNull(wizard.buildState(context));
  }

  @Test
  void itsItemIsOfferedInTheSourceMenuOnlyForAJavaFileInACodeEditor(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir, "package com.acme;\npublic class Job {\n}\n");
    IdeAction action = IdeAction.find(OverrideMethodWizard.OVERRIDE_METHODS_CMD_ID);
    // Without a view the item is not offered; once a CodeEditor on the node is the view, it is.
    assertFalse(offers(context, action));
    context.setView(new oracle.ide.ceditor.CodeEditor(context.getNode()));
    assertTrue(offers(context, action));
  }

  /**
   * Looks among the dynamic menu components for a button bound to this same action instance.
   */
  private static boolean offers(Context context, IdeAction action)
  {
    for (javax.swing.JComponent c : oracle.ide.IdeMainWindow.gatherDynamicActions(context))
      if (c instanceof javax.swing.AbstractButton && ((javax.swing.AbstractButton) c).getAction() == action)
        return true;
    return false;
  }
}
