/*
 * Checks the design-time URL protocol. Its factory makes a handler for that protocol alone, and
 * URLs built with the handler resolve relative references against a page's file path, then read
 * the files they reach and report content type and length. It also checks that the HTML editor's
 * handler reads a resource given by its absolute path from a page URL.
 */
package oracle.jdevimpl.webapp.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import oracle.jdevimpl.webapp.html.HtmlEditorStreamHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The design-time renderer's resources: a page's relative references resolved and read from its files. */
class DesignTimeStreamHandlerTest
{
  @TempDir
  File dir;

  @Test
  void aResourceOfAPageIsResolvedAndRead() throws Exception
  {
    File image = new File(dir, "web/img/logo.gif");
    image.getParentFile().mkdirs();
    Files.write(image.toPath(), new byte[] { 'G', 'I', 'F', '8' });
    File pageFile = new File(dir, "web/pages/index.jsp");
    pageFile.getParentFile().mkdirs();
    Files.writeString(pageFile.toPath(), "<img src='../img/logo.gif'>");
    // URL paths need forward slashes, so the file separator is replaced; the result is the file
    // part of the base URL.
    String page = pageFile.getPath().replace(File.separatorChar, '/');

    DesignTimeStreamHandlerFactory factory = new DesignTimeStreamHandlerFactory();
    // Any other protocol gets null, which leaves that protocol to the platform's own handler.
    assertNull(factory.createURLStreamHandler("http"));
    URL base = new URL("orajdevdte", "", -1, page, factory.createURLStreamHandler("orajdevdte"));
    // Resolution is URL path arithmetic: from web/pages/index.jsp, ../img/logo.gif lands on
    // web/img/logo.gif and keeps the same protocol and handler.
    URL logo = new URL(base, "../img/logo.gif");
    assertEquals("orajdevdte", logo.getProtocol());
    try (InputStream in = logo.openStream())
    {
      assertEquals("GIF8", new String(in.readAllBytes()));
    }
    // The gif type and the length of four match the four bytes written above.
    assertEquals("image/gif", logo.openConnection().getContentType());
    assertEquals(4, logo.openConnection().getContentLength());
    // an anchor of the same page leaves the page
    assertTrue(new URL(base, "#top").getFile().endsWith("index.jsp"));
    // A file that does not exist fails with an IOException when it is opened.
    assertThrows(IOException.class, () -> new URL(base, "missing.css").openStream());

    // the HTML editor's pages read their resources alike
    URL viewed = new URL("htmleditor", "", -1, page, new HtmlEditorStreamHandler());
    // A leading slash plus the file's full path replaces the page's path, so the resource is read
    // by its absolute location.
    try (InputStream in = new URL(viewed, "/" + image.getPath().replace(File.separatorChar, '/')).openStream())
    {
      assertEquals(4, in.readAllBytes().length);
    }
  }
}
