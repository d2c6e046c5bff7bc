/*
 * Commits library edits made through JLibraryModel and LibraryModel back to a MutableLibraryList.
 * A rename onto an unlocked existing name replaces that library and keeps the edited class path
 * and deploy flag. A rename onto a locked library, or to a blank name, makes commit throw and
 * reports through showError, which the tests override to collect messages.
 */
package oracle.jdeveloper.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryAdapter;
import oracle.jdeveloper.library.MutableLibraryList;

import org.junit.jupiter.api.Test;

/** Committing edits of a library to its list. */
class LibraryModelTest
{
  @Test
  void renamingReplacesAnUnlockedNamesakeAndKeepsPaths() throws Exception
  {
    MutableLibraryList list = new MutableLibraryList("User", false);
    JLibrary old = list.addLibrary("Old");
    old.setClassPath(new URLPath(URLFactory.newFileURL(new File("/lib/a.jar"))));
    list.addLibrary("Taken");

    JLibraryModel model = new JLibraryModel(old, list, null);
    // " Taken " with spaces still lands on the existing "Taken" entry, as the findLibrary check
    // below shows.
    model.setName(" Taken ");
    model.setClassPath(old.getClassPath());
    model.setDeployedByDefault(true);
    JLibrary renamed = (JLibrary) model.commit();

    // The old name is gone, and "Taken" now resolves to the object commit returned, not the
    // library added earlier.
    assertNull(list.findLibrary("Old"));
    assertSame(renamed, list.findLibrary("Taken"));
    assertEquals(List.of(URLFactory.newFileURL(new File("/lib/a.jar"))), List.of(renamed.getClassPath().asArray()));
    assertEquals(Boolean.TRUE, renamed.getDeployedByDefault());
  }

  @Test
  void aLockedNamesakeOrABlankNameIsRefused()
  {
    MutableLibraryList list = new MutableLibraryList("User", false);
    JLibrary lib = list.addLibrary("Mine");
    ((JLibraryAdapter) list.addLibrary("System")).setLocked(true);

    List<String> shown = new java.util.ArrayList<>();
    LibraryModel toLocked = new LibraryModel(lib, list, null)
    {
      @Override
      protected void showError(String errMsg, String title) { shown.add(errMsg); }
    };
    toLocked.setName("System");
    // The refused rename leaves the library in the list under "Mine".
    assertThrows(Exception.class, toLocked::commit);
    assertSame(lib, list.findLibrary("Mine"));

    LibraryModel blank = new LibraryModel(lib, list, null)
    {
      @Override
      protected void showError(String errMsg, String title) { shown.add(errMsg); }
    };
    blank.setName("  ");
    assertThrows(Exception.class, blank::commit);
    // Each refused commit passed one message to showError, two in all.
    assertEquals(2, shown.size());
  }
}
