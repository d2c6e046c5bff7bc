/*
 * Builds and saves a project with one EJB on the event thread, opens it through File > Open as a
 * user would, then reads the labels of ejb-jar.xml's context menu and of the EJB Module Editor's
 * tree. Labels are compared as exact strings, and the editor is closed with Cancel.
 */
package oracle.jdeveloper.ejb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTree;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EJB labels a user reads in the IDE start's main window: ejb-jar.xml's context menu (the New
 * EJB submenu and its items, Edit EJB Module...) and the EJB module editor's tree of pages.
 */
class EjbLabelsWindowTest
{
  @TempDir
  File dir;

  @Test
  void ejbJarMenuAndModuleEditorShowTheirLabels() throws Exception
  {
    start();
    File jpr = new File(dir, "Shop/Shop.jpr");
    // The model work runs on the event thread, and the files it saves must exist before the Open
    // dialog is used below.
    onEdt(() -> {
      Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
      ProjectContent.initializeContentSets(project);
      PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "Shop/src")));
      Context context = new Context(null, project);
      NewEjbState state = EjbAppManager.createNewEjbState(context);
      state.setEjbName("Cart");
      state.setEjbVersion(EjbUtils.getEjbVersion(3));
      state.setBeanClass("shop.CartBean");
      state.setRemote(true);
      state.setRemoteInterface("shop.Cart");
      state.setHomeInterface("shop.CartHome");
      assertTrue(new EjbGenerator(context, state).saveToParent(null));
      // Every child node is saved, then the project file, so the disk holds what File > Open will
      // read.
      for (Iterator i = project.getChildren(); i.hasNext(); )
        ((Node) i.next()).save();
      project.save();
      // Dropping the cached project makes File > Open read it from disk instead of reusing the
      // node built here.
      NodeFactory.uncache(project.getURL());
      return null;
    });

    // File > Open of the project, as a user picks its file
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);

    // The row is found by its path of labels from the workspace down to ejb-jar.xml.
    JPopupMenu menu = rightClick("Application1.jws", "Shop.jpr", "ejb-jar.xml");
    assertTrue(labels(menu).contains("Edit EJB Module..."), labels(menu).toString());
    JMenu newEjb = (JMenu) popupItem(menu, "New EJB");
    // The submenu's items must match in this exact order, not just be present.
    assertEquals(List.of("New Session Bean...", "New Entity Bean...", "New Message-Driven Bean...",
                         "New CMP Entity Beans from Tables..."), labels(newEjb));
    popupMenu(menu, "Edit EJB Module...");

    Window editor = dialog("EJB Module Editor");
    List<String> pages = onEdt(() -> {
      JTree tree = all(editor, JTree.class).get(0);
      // getRowCount is read again on each pass, so rows added by an expansion are reached and
      // expanded in turn.
      for (int row = 0; row < tree.getRowCount(); row++)
        tree.expandRow(row);
      List<String> l = new ArrayList<>();
      for (int row = 0; row < tree.getRowCount(); row++)
        l.add(label(tree, tree.getPathForRow(row).getLastPathComponent()));
      return l;
    });
    assertTrue(pages.containsAll(List.of("Cart", "Fields", "Methods", "Environment Entries", "EJB References",
                                         "EJB Local References", "Security Role References", "Resource References",
                                         "Relationships", "Security Roles", "Method Permissions",
                                         "Container Transactions", "Message Destinations")), pages.toString());
    // A row whose label text came out null or empty fails here.
    assertFalse(pages.contains("null") || pages.contains(""), pages.toString());
    press(editor, "Cancel");
    closed(editor);
  }
}
