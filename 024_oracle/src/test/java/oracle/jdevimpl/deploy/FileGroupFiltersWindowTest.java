/*
 * Drives a WAR profile's settings dialog through the IDE's windows with WindowUser, then checks
 * the saved profile and the deployed archive. FirstProject points Project1's HTML root into the
 * test's temporary folder, the test writes four web files there, and restore() in the finally
 * block puts the project back even when an assertion fails. The steps follow a user's order: make
 * the profile, set its filters, OK, save, deploy. The checks then poll the files the IDE writes
 * instead of reading them at once.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTabbedPane;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A WAR profile's settings, File Groups > web-files > Filters: on its Files tab old.html is unticked, on its
 * Patterns tab an exclude of every .bak file typed and added; OK, File > Save and Deploy to WAR file: the WAR holds
 * neither, the .deploy file keeps both rules.
 */
class FileGroupFiltersWindowTest
{
  /**
   * JUnit makes a fresh folder for the test and removes it afterwards; FirstProject makes it
   * Project1's sources, classes and HTML root.
   */
  @TempDir
  File dir;

  @Test
  void filtersDecideTheWarsFilesAndAreSaved() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      for (String file : new String[] { "index.html", "old.html", "draft.bak", "img/older.bak" })
      {
        // mkdirs makes img/ for img/older.bak; public_html itself already exists, made by
        // FirstProject for WEB-INF/web.xml. Each file holds its own name as text.
        new File(dir, "public_html/" + file).getParentFile().mkdirs();
        Files.writeString(new File(dir, "public_html/" + file).toPath(), file);
      }
      WindowUser.menu("File", "New", "Deployment Profiles...");
      Window chooser = WindowUser.dialog("Deployment Profiles");
      WindowUser.choose(chooser, "WAR File");
      WindowUser.press(chooser, "OK");
      Window create = WindowUser.dialog("Create Deployment Profile");
      WindowUser.press(create, "OK");
      WindowUser.closed(create);
      Window settings = WindowUser.dialog("WAR Deployment Profile Properties");
      WindowUser.select(settings, "File Groups", "web-files", "Filters");
      // The dialog's tree can hold several tabbed panes, including those of hidden pages, so only
      // the one showing is taken as the Filters page's; null if none shows.
      JTabbedPane tabs = WindowUser.onEdt(() -> {
        for (JTabbedPane t : WindowUser.all(settings, JTabbedPane.class))
          if (t.isShowing())
            return t;
        return null;
      });
      // The tab order is checked because index 1 is clicked below as the Patterns tab.
      assertEquals(List.of("Files", "Patterns"), WindowUser.onEdt(() -> List.of(tabs.getTitleAt(0), tabs.getTitleAt(1))));
      WindowUser.onEdt(() -> { // old.html's box on the Files tab unticked
        // The renderer draws each file as a button, so its label is read from the rendered
        // component, not from the model element; the click lands 5 pixels in from the cell's left
        // edge, at mid-height.
        for (JList files : WindowUser.all(settings, JList.class))
          for (int i = 0; files.isShowing() && i < files.getModel().getSize(); i++)
            if ("old.html".equals(((AbstractButton) files.getCellRenderer().getListCellRendererComponent(files, files.getModel().getElementAt(i), i, false, false)).getText()))
            {
              Rectangle r = files.getCellBounds(i, i);
              WindowUser.mouse(files, r.x + 5, r.y + r.height / 2, 1, false);
            }
        // Clicks the middle of tab 1 in the same task on the event thread, right after the untick.
        Rectangle r = tabs.getBoundsAt(1);
        WindowUser.mouse(tabs, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        return null;
      });
      WindowUser.choose(settings, "Exclude old.html"); // the Files tab's choice, listed on the Patterns tab
      WindowUser.press(settings, "Exclude");
      // The field is focused first so the typed keys go into it.
      WindowUser.clickOn(WindowUser.field(settings, "Pattern:"));
      WindowUser.type(WindowUser.field(settings, "Pattern:"), "**/*.bak");
      WindowUser.press(settings, "Add...");
      WindowUser.choose(settings, "Exclude **/*.bak");
      WindowUser.press(settings, "OK");
      WindowUser.closed(settings);

      // File > Save acts on the navigator's selection, so the profile's node is selected first.
      WindowUser.select("Application1.jws", "Project1.jpr", "webapp1.deploy");
      WindowUser.menu("File", "Save");
      File profile = new File(project.folder(), "webapp1.deploy");
      // The file can appear some time after File > Save returns, so this polls; read gives ""
      // while the file can't be read, which keeps the condition false.
      WindowUser.waitFor(() -> profile.exists() && read(profile).contains("<string>**/*.bak</string>"), "the pattern in " + profile);
      // Read only after the pattern is found, so the whole saved file is checked.
      assertTrue(read(profile).contains("<string>old.html</string>"), read(profile));
      WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Project1.jpr", "webapp1.deploy"), "Deploy to WAR file");
      // Polls until the WAR holds WEB-INF/web.xml, written by FirstProject under the HTML root,
      // because the archive is written by a job of its own.
      List<String> entries = FirstProject.entries(new File(project.folder(), "deploy/webapp1.war"), "WEB-INF/web.xml");
      assertTrue(entries.contains("index.html") && !entries.contains("old.html") && !entries.contains("draft.bak")
                 && !entries.contains("img/older.bak"), entries.toString());
    }
    finally
    {
      project.restore();
    }
  }

  /**
   * Returns the whole file as text, or "" on any failure, so the wait above keeps polling instead
   * of throwing while the file is missing.
   */
  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
