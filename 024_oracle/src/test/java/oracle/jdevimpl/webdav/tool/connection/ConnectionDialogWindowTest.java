package oracle.jdevimpl.webdav.tool.connection;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.webdav.LocalDavServer;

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
}
