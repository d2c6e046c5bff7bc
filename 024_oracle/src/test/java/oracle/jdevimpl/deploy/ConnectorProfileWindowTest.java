/*
 * Drives the IDE's windows through WindowUser to create a RAR deployment profile, change its
 * archive path and compression in the properties dialog, and save it. The saved profile is then
 * read from disk and checked as XML text for the compressed flag and the new file URL. The project
 * is restored in finally so that later window tests start from the same state.
 */
package oracle.jdevimpl.deploy;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Deployment Profiles > RAR File: its settings open on RAR Options, where the RAR file
 * is renamed and compression turned off; OK, then File > Save on the profile's row writes them.
 */
class ConnectorProfileWindowTest
{
  @TempDir
  File dir;

  @Test
  void rarOptionsGoIntoTheProfile() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      menu("File", "New", "Deployment Profiles...");
      Window chooser = dialog("Deployment Profiles");
      choose(chooser, "RAR File");
      press(chooser, "OK");
      Window create = dialog("Create Deployment Profile");
      press(create, "OK");
      closed(create);
      Window settings = dialog("RAR Deployment Profile Properties");
      JTextComponent rar = field(settings, "RAR File");
      File store = new File(project.folder(), "deploy/store.rar");
      // Ctrl+A selects the field's current text on the event thread, so the typed path replaces it
      // instead of being added to it.
      onEdt(() -> {
        key(rar, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
        return null;
      });
      type(rar, store.getPath());
      // One press toggles the checkbox; the saved value false shows that it starts checked.
      press(settings, "Compress Archive");
      press(settings, "OK");
      closed(settings);

      select("Application1.jws", "Project1.jpr", "connector1.deploy");
      menu("File", "Save");
      File profile = new File(project.folder(), "connector1.deploy");
      // The file is polled until the new name appears. read gives empty text while the file is
      // missing or unreadable, so those cases simply poll again.
      waitFor(() -> read(profile).contains("store.rar"), "the RAR file in " + profile);
      // Removing whitespace between tags lets the contains checks match whatever indentation and
      // line breaks the writer used.
      String saved = read(profile).replaceAll(">\\s+<", "><");
      assertTrue(saved.contains("<void property=\"compressed\"><boolean>false</boolean>")
                 && saved.contains("<string>" + store.toURI().toURL() + "</string>"), saved);
    }
    finally
    {
      project.restore();
    }
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (Exception e)
    {
      // Any read failure becomes empty text, which keeps the waitFor condition false instead of
      // throwing out of the poll.
      return "";
    }
  }
}
