/*
 * Checks how javadoc pages are found along a path of documentation roots. A class name becomes a
 * page path that is looked up root by root, and a separate call reorders the roots so that local
 * folders are tried before web addresses.
 */
package oracle.jdeveloper.help;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Finding the javadoc page of a class along a documentation path. */
class JavadocUtilTest
{
  @Test
  void findsTheClassPageInTheFirstDocFolderThatHasIt(@TempDir File dir) throws Exception
  {
    File empty = new File(dir, "empty");
    empty.mkdirs();
    File docs = new File(dir, "docs");
    // The page path follows the package, so com.acme.Greeter becomes com/acme/Greeter.html.
    File page = new File(docs, "com/acme/Greeter.html");
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html></html>");
    // The empty folder comes first, so the lookup has to move past a root that lacks the page.
    URLPath path = new URLPath(new URL[] { URLFactory.newDirURL(empty), URLFactory.newDirURL(docs) });

    URL found = JavadocUtil.resolveJavadocURL(path, "com.acme.Greeter");

    // Both sides go through canonical files and URI paths, so different spellings of the same
    // temporary path compare equal.
    assertEquals(page.getCanonicalFile().toURI().getPath(), new File(found.getPath()).getCanonicalFile().toURI().getPath());
  }

  /** Web documentation is searched after the local folders. */
  @Test
  void ordersWebDocFoldersLast() throws Exception
  {
    URL web = new URL("http://docs.example/api/");
    URL local = new URL("file:/opt/docs/");
    URL[] urls = { web, local };
    // The array is reordered in place and then read back.
    JavadocUtil.orderPathsHttpLast(urls);
    assertEquals("file:/opt/docs/", urls[0].toExternalForm());
    assertEquals("http://docs.example/api/", urls[1].toExternalForm());
  }
}
