package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JTabbedPane;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JAR profile's settings, File Groups > project-output > Filters: the page shows its Files and Patterns tabs. */
class FileGroupFiltersWindowTest
{
  @TempDir
  File dir;

  @Test
  void filtersPageShowsItsTabs() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      WindowUser.menu("File", "New", "Deployment Profiles...");
      Window chooser = WindowUser.dialog("Deployment Profiles");
      WindowUser.choose(chooser, "JAR File");
      WindowUser.press(chooser, "OK");
      Window create = WindowUser.dialog("Create Deployment Profile");
      WindowUser.press(create, "OK");
      WindowUser.closed(create);
      Window settings = WindowUser.dialog("JAR Deployment Profile Properties");
      WindowUser.select(settings, "File Groups", "project-output", "Filters");
      JTabbedPane tabs = WindowUser.onEdt(() -> {
        for (JTabbedPane t : WindowUser.all(settings, JTabbedPane.class))
          if (t.isShowing())
            return t;
        return null;
      });
      assertEquals(List.of("Files", "Patterns"), WindowUser.onEdt(() -> List.of(tabs.getTitleAt(0), tabs.getTitleAt(1))));
      WindowUser.onEdt(() -> {
        Rectangle r = tabs.getBoundsAt(1);
        WindowUser.mouse(tabs, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        return null;
      });
      WindowUser.choose(settings, "Include **"); // the group's pattern, listed on the tab's page
      WindowUser.press(settings, "OK");
      WindowUser.closed(settings);
    }
    finally
    {
      project.restore();
    }
  }
}
