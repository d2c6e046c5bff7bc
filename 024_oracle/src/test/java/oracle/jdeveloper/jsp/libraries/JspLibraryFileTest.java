/*
 * Round-trips tag library settings through the loader's XML file. One user library and one history
 * item, which records changes made to an add-in library, are saved and read back from the same
 * file. The history item is then applied to a freshly built add-in library with the same
 * descriptor, so settings made on the old object reach a new one.
 */
package oracle.jdeveloper.jsp.libraries;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.jsp.libraries.JspLibraryLoader;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraries;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraryHistoryItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The user's tag libraries and the settings changed on add-in libraries survive a restart. */
class JspLibraryFileTest
{
  @Test
  void userLibrariesAndHistoryAreSavedAndReadBack(@TempDir File dir) throws Exception
  {
    // The arguments are the descriptor's place inside a jar, the URI, a display name and the Java
    // library names.
    JspLibrary mine = new JspLibrary("/libs/mine.jar!/META-INF/m.tld", "http://example.org/m", "Mine", "Mine Runtime");
    mine.setVersion("1.1");
    mine.setPrefix("m");
    mine.setRunInEditor(true);
    mine.setCustomizedRunInEditorTagNames(new String[] { "a", "b" });
    // A null list of Java library names is accepted.
    JspLibrary addins = new JspLibrary("/home/jlib/x.jar!/META-INF/x.tld", "http://example.org/x", "X", null);
    addins.setPrefix("xx");
    addins.setShowInPalette(false);

    // The settings folder does not exist yet in the fresh temporary folder, and the save still
    // succeeds.
    URL file = URLFactory.newFileURL(new File(dir, "settings/jsp-libraries.xml"));
    // User libraries go in as a list and history items as an array.
    JspLibraryLoader.save(List.of(mine), new JspLibraryHistoryItem[] { new JspLibraryHistoryItem(addins) }, file);
    JspLibraries back = JspLibraryLoader.getLibraries(file);

    JspLibrary read = back.getUserLibraries()[0].getJspLibrary();
    // The short label joins name and version, so Mine and 1.1 give Mine 1.1.
    assertEquals("Mine 1.1", read.getShortLabel());
    assertEquals("http://example.org/m", read.getURI());
    assertEquals("m", read.getPrefix());
    assertTrue(read.getRunInEditor());
    assertArrayEquals(new String[] { "a", "b" }, read.getCustomizedRunInEditorTagNames());

    JspLibrary fresh = new JspLibrary("/home/jlib/x.jar!/META-INF/x.tld", "http://example.org/x", "X", null);
    // Applying the history item carries the changed prefix and palette flag over to the new
    // object.
    back.getHistory()[0].apply(fresh);
    assertEquals("xx", fresh.getPrefix());
    assertFalse(fresh.getShowInPalette());
    // Tag names were never set on the add-in library, so they stay null after apply.
    assertNull(fresh.getCustomizedRunInEditorTagNames());
  }
}
