package oracle.jdevimpl.webdav.tool.connection;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.jdevimpl.webdav.LocalDavServer;
import oracle.jdevimpl.webdav.api.DAVConnectionList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConnectionDialogWindowTest
{
  /**
   * The messages say what is wrong: File > Open of a file that does not exist, and New WebDAV Connection... on a
   * web folder that is not a WebDAV location (the dialog stays, with what was typed).
   */
  @Test
  void openOfAMissingFileAndAConnectionToAPlainWebFolderSayWhatIsWrong(@TempDir File dir) throws Exception
  {
    start();
    String missing = new File(dir, "Gone.jws").getPath();
    menu("File", "Open...");
    Window open = dialog("Open");
    try
    {
      type(field(open, "File Name:"), missing);
      press(open, "Open");
      closed(open);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        open.dispose();
        return null;
      });
    }
    Window said = windowShowing("does not exist");
    String text = onEdt(() -> texts(said));
    press(said, "OK");
    closed(said);
    assertTrue(text.contains("The file " + missing + " does not exist."), text);

    try (LocalDavServer server = new LocalDavServer(dir.toPath()))
    {
      tab("Connections");
      popupMenu(rightClick("Connections", "WebDAV Connection"), "New WebDAV Connection...");
      Window create = dialog("Create WebDAV Connection");
      try
      {
        type(field(create, "Connection Name:"), "Plain");
        type(field(create, "URL Location:"), server.url("/plain/"));
        press(create, "OK");
        Window failed = windowShowing("Connection test failed");
        text = onEdt(() -> texts(failed));
        press(failed, "OK");
        closed(failed);
        assertTrue(text.contains("Connection test failed: " + server.url("/plain/") + " is not a WebDAV location."), text);
        press(create, "Cancel");
        closed(create);
      }
      finally
      {
        onEdt(() -> {
          create.dispose();
          return null;
        });
        tab("Applications");
      }
    }
  }

  /**
   * A WebDAV connection's Properties... shows it in the connection dialog; OK keeps a changed name and URL (also in
   * the connections' file), and a double-click on the connection shows it again with them.
   */
  @Test
  void propertiesOfAWebDAVConnectionKeepItsChangedNameAndURL(@TempDir File dir) throws Exception
  {
    start();
    String shelf = "Shelf " + dir.getName(), ledger = "Ledger " + dir.getName(); // the connections' file outlives a run
    try (LocalDavServer first = new LocalDavServer(dir.toPath()); LocalDavServer second = new LocalDavServer(dir.toPath()))
    {
      tab("Connections");
      popupMenu(rightClick("Connections", "WebDAV Connection"), "New WebDAV Connection...");
      Window create = dialog("Create WebDAV Connection");
      type(field(create, "Connection Name:"), shelf);
      type(field(create, "URL Location:"), first.url());
      press(create, "OK");
      closed(create);

      popupMenu(rightClick("Connections", "WebDAV Connection", shelf), "Properties...");
      Window edit = dialog("WebDAV Connection Properties");
      assertEquals(shelf, onEdt(field(edit, "Connection Name:")::getText));
      retype(field(edit, "Connection Name:"), ledger);
      retype(field(edit, "URL Location:"), second.url());
      press(edit, "OK");
      closed(edit);

      // the double-click opens the dialog as a modal one, so it is dispatched without waiting for its end
      TreePath row = select("Connections", "WebDAV Connection", ledger);
      onEdt(() -> {
        for (JTree tree : all(Ide.getMainWindow(), JTree.class))
          if (tree.isShowing() && tree.getModel().getRoot() == row.getPathComponent(0))
          {
            Rectangle r = tree.getPathBounds(row);
            SwingUtilities.invokeLater(() -> mouse(tree, r.x + 10, r.y + r.height / 2, 2, false));
          }
        return null;
      });
      Window again = dialog("WebDAV Connection Properties");
      assertEquals(second.url(), onEdt(field(again, "URL Location:")::getText));
      press(again, "Cancel");
      closed(again);
      Properties saved = new Properties();
      try (Reader in = Files.newBufferedReader(DAVConnectionList.getStoreFile().toPath()))
      {
        saved.load(in);
      }
      assertTrue(saved.containsValue(ledger) && saved.containsValue(second.url()) && !saved.containsValue(shelf), saved.toString());
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        for (Window w : Window.getWindows())
          if (w instanceof Dialog && w.isShowing() && w.getOwner() == Ide.getMainWindow())
            w.dispose();
        return null;
      });
      tab("Applications");
    }
  }

  /** New WebDAV Connection... on a URL with a space in its path: the message says why, and the dialog stays. */
  @Test
  void aConnectionToAURLWithASpaceSaysWhatIsWrong() throws Exception
  {
    start();
    tab("Connections");
    popupMenu(rightClick("Connections", "WebDAV Connection"), "New WebDAV Connection...");
    Window create = dialog("Create WebDAV Connection");
    try
    {
      clickOn(field(create, "Connection Name:"));
      type(field(create, "Connection Name:"), "Spaced");
      clickOn(field(create, "URL Location:"));
      type(field(create, "URL Location:"), "http://127.0.0.1:1/my dav/");
      press(create, "OK");
      Window failed = windowShowing("Connection test failed");
      String text = onEdt(() -> texts(failed));
      press(failed, "OK");
      closed(failed);
      assertTrue(text.contains("Connection test failed: Illegal character in path"), text);
      press(create, "Cancel");
      closed(create);
    }
    finally
    {
      onEdt(() -> {
        create.dispose();
        return null;
      });
      tab("Applications");
    }
  }

  /** Selects the field's text with Ctrl+A and types text over it. */
  private static void retype(JTextComponent field, String text) throws Exception
  {
    onEdt(() -> {
      field.requestFocusInWindow();
      key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    type(field, text);
  }
}
