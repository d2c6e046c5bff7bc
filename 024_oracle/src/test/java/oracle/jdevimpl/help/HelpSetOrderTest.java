/*
 * Registers help sets made on disk with JDevHelpSystemImpl and checks what its library answers.
 * helpSet writes a map, one page and an .hs file under a folder named after the set. Two sets map
 * the same topic id, so the one placed first is the one that answers. A malformed set only adds an
 * error to the system's list. A language-help id maps a javadoc page's URL to itself.
 */
package oracle.jdevimpl.help;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Help sets registered by name, one placed relative to another; a broken one is reported. */
class HelpSetOrderTest
{
  @TempDir
  Path dir;

  /**
   * Each set maps shared_topic to its own page, so the page the library returns shows which set
   * answered.
   */
  private URL helpSet(String name, String page) throws Exception
  {
    Path d = Files.createDirectories(dir.resolve(name));
    Files.writeString(d.resolve("map.xml"), "<map><mapID target='shared_topic' url='" + page + "'/></map>");
    Files.writeString(d.resolve(page), "<html><head><title>" + name + "</title></head></html>");
    Path hs = d.resolve(name + ".hs");
    Files.writeString(hs, "<helpset><title>" + name + "</title><maps><mapref location='map.xml'/></maps></helpset>");
    return hs.toUri().toURL();
  }

  @Test
  void helpSetPlacedBeforeAnotherAnswersFirst() throws Exception
  {
    JDevHelpSystemImpl helpSystem = new JDevHelpSystemImpl();
    // b is registered first with no anchor, so a can be placed relative to it.
    helpSystem.registerHelpSetURL("b", 0, helpSet("b", "b.html"), null, -1);
    // "a" asks to stand before "b" (relative location 0), so its page of the shared id wins
    helpSystem.registerHelpSetURL("a", 0, helpSet("a", "a.html"), "b", 0);
    // broken.hs holds only an unclosed helpset tag. Registering it throws nothing, and the failure
    // is recorded with the file's name.
    helpSystem.registerHelpSetURL("broken", 0, Files.writeString(dir.resolve("broken.hs"), "<helpset>").toUri().toURL(), null, -1);
    assertTrue(helpSystem.getLibrary().mapIDToURL("shared_topic").toString().endsWith("/a/a.html"));
    assertEquals(1, helpSystem.getErrors().size());
    assertTrue(((String) helpSystem.getErrors().get(0)).contains("broken.hs"));
  }

  @Test
  void languageHelpBookMapsJavadocURLs() throws Exception
  {
    JDevHelpSystemImpl helpSystem = new JDevHelpSystemImpl();
    String page = new File(dir.toFile(), "String.html").toURI().toURL().toString();
    // The id is LANGUAGE_HELP_BOOK_NAME, a colon and a file URL. It maps to the same URL even
    // though String.html was never written.
    URL url = helpSystem.getLibrary().mapIDToURL(JDevHelpSystemImpl.LANGUAGE_HELP_BOOK_NAME + ":" + page);
    assertEquals(page, url.toString());
    assertNull(helpSystem.getLibrary().mapIDToURL("no_such_topic"));
  }
}
