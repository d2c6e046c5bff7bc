/*
 * Resolves a stylesheet link from a page URL through IdeHelper: getRealBaseURL gives the page's
 * base, newURL resolves a relative name against it, and getReader opens the result for reading.
 */
package oracle.jdevimpl.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IdeHelperTest
{
  /** A page's style sheet link: relative to the page's folder, read through the helper. */
  @Test
  void resolvesALinkRelativeToThePageAndReadsIt(@TempDir File dir) throws Exception
  {
    File css = new File(dir, "site.css");
    Files.writeString(css.toPath(), "p { color: red }");
    // The page file is never created; only its folder is used to resolve the link.
    URL page = URLFactory.newFileURL(new File(dir, "index.html").getPath());
    URL base = IdeHelper.getRealBaseURL(page);
    URL link = IdeHelper.newURL(base, "site.css");
    // Canonical files are compared so that differences in URL spelling or a linked temp folder do
    // not matter.
    assertEquals(css.getCanonicalFile(), new File(link.toURI()).getCanonicalFile());
    try (BufferedReader r = new BufferedReader(IdeHelper.getReader(link)))
    {
      assertEquals("p { color: red }", r.readLine());
    }
    // A null page gives a null base rather than an exception.
    assertNull(IdeHelper.getRealBaseURL(null));
  }
}
