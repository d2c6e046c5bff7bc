/*
 * Drives the Project from Existing Source wizard headlessly, in the same way as the web project
 * test: pages are picked by index, fields are set directly and Finish is clicked. The callback
 * names the project and adds an old source folder with copying turned on. On the summary page it
 * records every node of the tree into a list that is checked after invoke returns. The checks then
 * cover where the project file went, the copied file, and a source path that holds only the copied
 * folder. A second test checks that the sources page refuses an empty list and a missing folder.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: File > New > Project from Existing Source, its pages worked as a user does, makes a project
 * in the workspace whose Java source path holds the sources, copied under src beside it.
 */
class ProjFromSourceTest
{
  /**
   * Clears the static headless user so that no later wizard in the run is driven by this test's
   * callback.
   */
  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void importsExistingSourcesIntoANewProjectCopyingThem(@TempDir File dir) throws Exception
  {
    File old = new File(dir, "old/src");
    new File(old, "com/acme").mkdirs();
    Files.writeString(new File(old, "com/acme/Hello.java").toPath(), "package com.acme; class Hello {}");
    // The old folder is handed over as a directory URL, the form in which the page's list of roots
    // holds it.
    URL oldURL = URLFactory.newDirURL(old);

    // The gallery entry is picked by type from the started IDE.
    ProjFromSource wizard = null;
    for (Object w : IdeTestStart.start().getGallery())
      if (w instanceof ProjFromSource)
        wizard = (ProjFromSource) w;
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app/app.jws")));
    Context context = new Context(ws, null);
    assertTrue(wizard.isAvailable(context));

    // Filled inside the callback and checked only after invoke has returned.
    List<String> summary = new ArrayList<>();
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      ((ProjectLocationPanel) f.getTraversable(0)).nameField.setText("Imported");
      f.setSelectedIndex(1);
      // sourceRoots and options are fields of the page, set here directly as a user's choices
      // would be.
      AddSourcePanel sources = (AddSourcePanel) f.getTraversable(1);
      sources.sourceRoots.addElement(oldURL);
      sources.options.setCopyFiles(true);
      f.setSelectedIndex(2);
      f.setSelectedIndex(3);
      // The summary tree is found by searching page 3's components. Its nodes are visited in
      // preorder, and each node's toString is kept.
      javax.swing.JTree tree = findTree((java.awt.Container) f.getTraversable(3));
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
      for (java.util.Enumeration e = root.preorderEnumeration(); e.hasMoreElements(); )
        summary.add(e.nextElement().toString());
      finish(f);
    });
    assertTrue(wizard.invoke(context));

    // The summary lists the copy option with its value, and the source folder as its plain file
    // path.
    assertTrue(summary.contains("Copy Files to Project Directory: true"), summary.toString());
    assertTrue(summary.contains(old.getPath()), summary.toString());
    Project project = (Project) ws.getChildren().next();
    // The project file takes the typed name Imported.jpr, while its folder stays Project1.
    assertEquals(URLFactory.newFileURL(new File(dir, "app/Project1/Imported.jpr")), project.getURL());
    File copy = new File(dir, "app/Project1/src/com/acme/Hello.java");
    assertTrue(copy.isFile());
    // The source path holds only the copied src beside the project, not old/src.
    assertArrayEquals(new URL[] { URLFactory.newDirURL(new File(dir, "app/Project1/src")) },
                      PathsConfiguration.getInstance(project).getProjectSourcePath().asArray());
    assertTrue(new File(dir, "app/Project1/Imported.jpr").isFile());
  }

  @Test
  void theSourcePageNeedsADirectory(@TempDir File dir) throws Exception
  {
    TraversableContext context = new TraversableContext();
    // Before onEntry, the page is given a project under the key Project and a project URL.
    context.put("Project", new Project());
    context.put(ProjectWizardLauncher.PROJECT_URL_KEY, URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    AddSourcePanel page = new AddSourcePanel();
    page.onEntry(context);
    // onExit throws first for an empty list and then for a folder that does not exist. After both
    // failures, no copy-files value has been stored in the context.
    assertThrows(TraversalException.class, () -> page.onExit(context));
    page.sourceRoots.addElement(URLFactory.newDirURL(new File(dir, "missing")));
    assertThrows(TraversalException.class, () -> page.onExit(context));
    assertFalse(context.containsKey(ProjFromSource.COPY_FILES_KEY));
  }

  /**
   * Depth-first search that returns the first JTree met, or null when the container holds none.
   */
  private static javax.swing.JTree findTree(java.awt.Container c)
  {
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof javax.swing.JTree)
        return (javax.swing.JTree) child;
      if (child instanceof java.awt.Container)
      {
        javax.swing.JTree t = findTree((java.awt.Container) child);
        if (t != null)
          return t;
      }
    }
    return null;
  }

  /**
   * Clicks every button whose text equals the wizard's Finish text.
   */
  private static void finish(FSMWizard f)
  {
    for (javax.swing.AbstractButton b : buttons(f))
      if (f.getFinishText().equals(b.getText()))
        b.doClick();
  }

  /**
   * Collects every AbstractButton under c, depth first, without looking inside the buttons
   * themselves.
   */
  private static List<javax.swing.AbstractButton> buttons(java.awt.Container c)
  {
    List<javax.swing.AbstractButton> found = new ArrayList<>();
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof javax.swing.AbstractButton)
        found.add((javax.swing.AbstractButton) child);
      else if (child instanceof java.awt.Container)
        found.addAll(buttons((java.awt.Container) child));
    }
    return found;
  }
}
