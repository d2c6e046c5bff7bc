/*
 * Drives the IDE's Connections tab like a user to create a file system connection through its
 * wizard, then checks that the new connection appears in the tree. The system directory property
 * points at a temporary folder during the run. The finally block removes every
 * CustomConnectionFolder left behind, so later tests see no leftover connections.
 */
package oracle.jdeveloper.samples.extension.basic21.wizard;

import static oracle.ide.WindowUser.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.jdeveloper.samples.extension.basic21.connections.CustomConnectionFolder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Connections node's own row: its New File System Connection... makes a connection that shows at once. */
class FileSystemConnectionWindowTest
{
  @TempDir
  Path dir;

  @Test
  void newConnectionFromTheConnectionsRowShowsAtOnce() throws Exception
  {
    start();
    // The old value is kept for the finally block; if it was unset, it stays null and the
    // temporary path remains.
    String systemDir = System.getProperty("ide.system.dir");
    System.setProperty("ide.system.dir", Files.createDirectories(dir.resolve("system")).toString());
    Path data = Files.createDirectories(dir.resolve("fsdata/sub"));
    tab("Connections");
    try
    {
      popupMenu(rightClick("Connections"), "New File System Connection...");
      Window wizard = dialog("Custom Connection");
      fill(wizard, "Connection name:", "fs52");
      // The wizard gets data's parent, fsdata, so the tree should show fsdata, and sub inside it,
      // under fs52.
      fill(wizard, "Directory:", data.getParent().toString());
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);
      path("File System Connections", "fs52", "fsdata", "sub");
    }
    finally
    {
      tab("Applications");
      // Cleanup walks all children of the Connections node and removes only custom connection
      // folders.
      Connections connections = (Connections) Ide.getSystem().getChild(Connections.class);
      for (Iterator i = connections.getChildren(); i.hasNext(); )
      {
        Object o = i.next();
        if (o instanceof CustomConnectionFolder)
          connections.remove((CustomConnectionFolder) o);
      }
      if (systemDir != null)
        System.setProperty("ide.system.dir", systemDir);
    }
  }
}
