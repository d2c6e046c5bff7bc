/*
 * Runs the custom connections sample end to end with the IDE started. It points ide.system.dir at
 * a temp directory, builds a data directory and opens the wizard from the navigator command. It
 * then drives a second wizard directly, which refuses an empty name or a missing directory and
 * adds the connection under the File System Connections folder when both are valid. Refresh
 * Connection must pick up a file added afterwards, and the Settings wizard renames the connection.
 * The saved list read back holds that one renamed connection, and the property is restored in
 * finally.
 */
package oracle.jdeveloper.samples.extension.basic21.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.jdeveloper.samples.extension.basic21.connections.AddConnection;
import oracle.jdeveloper.samples.extension.basic21.connections.ConnectionHelper;
import oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection;
import oracle.jdeveloper.samples.extension.basic21.connections.CustomConnectionFolder;
import oracle.jdeveloper.samples.extension.basic21.connections.RefreshConnection;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The custom connections sample from the IDE start: the wizard adds a connection to a directory
 * under the File System Connections folder and saves it; Refresh Connection reloads its tree;
 * the Settings wizard on the connection updates it.
 */
class CustomConnectionWizardTest
{
  /**
   * JUnit injects a fresh temp directory, which holds both the data tree and the system directory.
   */
  @TempDir
  Path dir;

  private static Context selecting(Element element)
  {
    Context context = new Context();
    context.setSelection(new Element[] { element });
    return context;
  }

  /**
   * Short labels of an element's direct children, in iteration order.
   */
  private static List<String> labels(Element folder)
  {
    List<String> labels = new ArrayList<String>();
    for (Iterator i = folder.getChildren(); i.hasNext(); )
      labels.add(((Element) i.next()).getShortLabel());
    return labels;
  }

  /**
   * Fills the connection page's two fields, then Next (which validates them) and Finish must both
   * return true.
   */
  private static void finish(CustomConnectionWizard wizard, String name, String path)
  {
    CustomConnectionWizard.ConnectionPanel panel =
      (CustomConnectionWizard.ConnectionPanel) wizard.connectionPage.getInteractiveArea();
    panel.nameField.setText(name);
    panel.pathField.setText(path);
    assertTrue(wizard.doNext());
    assertTrue(wizard.doFinish());
  }

  @Test
  void connectionIsAddedRefreshedAndUpdated() throws Exception
  {
    // A null entry means the extension loaded without a recorded failure.
    Map failures = IdeTestStart.start().getFailures();
    assertNull(failures.get(AddConnection.class.getName()));
    assertNull(failures.get(RefreshConnection.class.getName()));
    String systemDir = System.getProperty("ide.system.dir");
    // Points the system directory at the temp dir, where the test finds CustomConnections.xml at
    // the end; the old value is restored in finally.
    System.setProperty("ide.system.dir", dir.resolve("system").toString());
    try
    {
      // Creates data/sub and writes a.txt beside sub in data.
      Path data = Files.createDirectories(dir.resolve("data/sub"));
      Files.writeString(data.resolve("a.txt"), "a");
      // The IDE's Connections node, parent of the folder the wizard adds to.
      Connections connections = (Connections) Ide.getSystem().getChild(Connections.class);

      // the navigator's New File System Connection... command opens the wizard
      assertTrue(IdeAction.find(AddConnection.ADD_CONN_MENU_COMMAND_ID).performAction(selecting(connections)));

      // an empty name or a path that is no directory keeps the page
      CustomConnectionWizard wizard = new CustomConnectionWizard(selecting(connections), connections);
      // With the name left empty, Next is refused although the path is a directory; a name with a
      // path that does not exist is refused too.
      CustomConnectionWizard.ConnectionPanel panel =
        (CustomConnectionWizard.ConnectionPanel) wizard.connectionPage.getInteractiveArea();
      panel.pathField.setText(dir.resolve("data").toString());
      assertFalse(wizard.doNext());
      panel.nameField.setText("docs");
      panel.pathField.setText(dir.resolve("missing").toString());
      assertFalse(wizard.doNext());
      // A valid name and directory: Next and Finish both succeed.
      finish(wizard, "docs", dir.resolve("data").toString());

      CustomConnectionFolder folder = null;
      // The last CustomConnectionFolder among the children of Connections is taken.
      for (Iterator i = connections.getChildren(); i.hasNext(); )
      {
        Object o = i.next();
        if (o instanceof CustomConnectionFolder)
          folder = (CustomConnectionFolder) o;
      }
      assertEquals("File System Connections", folder.getShortLabel());
      CustomConnection connection = (CustomConnection) folder.getChildren().next();
      assertEquals(List.of("docs"), labels(folder));
      // The connection's first child is the root element for the data directory, labeled with its
      // last path segment.
      Element root = (Element) connection.getChildren().next();
      assertEquals("data", root.getShortLabel());
      assertEquals(List.of("sub"), labels(root));

      // Refresh Connection reloads the directory tree
      Files.writeString(dir.resolve("data/b.txt"), "b");
      // The refresh command is found by its registered name; the root is read again afterwards
      // rather than reusing the old element.
      assertTrue(IdeAction.find(Ide.findCmdID("J2MEProxy.REFRESH_CONN_MENU_COMMAND").intValue())
                   .performAction(selecting(connection)));
      root = (Element) connection.getChildren().next();
      // containsAll, not equality, so the check holds whatever else the refreshed listing
      // includes.
      assertTrue(labels(root).containsAll(List.of("sub", "b.txt")), labels(root).toString());

      // the Settings wizard edits the selected connection
      CustomConnectionWizard settings = new CustomConnectionWizard(selecting(connection), connections);
      panel = (CustomConnectionWizard.ConnectionPanel) settings.connectionPage.getInteractiveArea();
      assertEquals("docs", panel.nameField.getText());
      // Renames to subdocs with the same data directory; the folder still holds one connection,
      // now relabeled.
      finish(settings, "subdocs", data.toString());
      assertEquals(List.of("subdocs"), labels(folder));

      // what was saved reads back
      Vector saved = ConnectionHelper.getSystemConnectionList();
      assertEquals(1, saved.size());
      CustomConnection read = (CustomConnection) saved.get(0);
      assertEquals("subdocs", read.getShortLabel());
      assertEquals(data.toString(), read.getURLString());
      assertTrue(new File(dir.toFile(), "system/CustomConnections.xml").isFile());
    }
    finally
    {
      // Cleared when it was unset, since System.setProperty rejects a null value.
      if (systemDir == null)
        System.clearProperty("ide.system.dir");
      else
        System.setProperty("ide.system.dir", systemDir);
    }
  }
}
