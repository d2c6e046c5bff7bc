/*
 * Tests HtmlGenerator on two paths: writing an applet page from its default template, and saving
 * its settings as XML and reading them back. generator() builds the same settings for both tests.
 * It includes a second archive, a width and two params, one of whose values holds double quotes
 * that the page must escape.
 */
package oracle.jdevimpl.webapp.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.NodeFactory;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An applet page written from the default template, and the generator's settings saved and read
 * back.
 */
class HtmlGeneratorTest
{
  @TempDir
  Path dir;

  private static HtmlGenerator generator()
  {
    HtmlGenerator gen = new HtmlGenerator();
    gen.setCode("foo.Bar");
    gen.setArchive("bar.jar");
    gen.setAdditionalArchives(new String[] { "lib/extra.jar" });
    gen.setWidth(300);
    // A TreeMap keeps the params in key order, Bar then Foo, so the PARAM lines have a fixed order
    // to match.
    Map params = new TreeMap();
    params.put("Bar", "say \"hi\"");
    params.put("Foo", "10");
    gen.setParams(params);
    return gen;
  }

  @Test
  void appletPageFromDefaultTemplate() throws Exception
  {
    // The page file is created empty first, so generation fills an existing file.
    File page = Files.createFile(dir.resolve("FooApplet.html")).toFile();
    URL url = page.toURI().toURL();
    assertTrue(generator().generateDefaultHtmlFile(url));
    // The generated text is written to disk only when the page's node is saved.
    NodeFactory.findOrCreate(HtmlSourceNode.class, url).save();

    String html = Files.readString(page.toPath(), StandardCharsets.UTF_8);
    // The extra archive is joined to the main one with a comma, and quotes in a value become
    // &quot;; height is the default 200.
    assertTrue(html.contains("<APPLET CODE=\"foo.Bar\" ARCHIVE=\"bar.jar,lib/extra.jar\" HEIGHT=\"200\" WIDTH=\"300\">"
                             + "\n<PARAM NAME=\"Bar\" VALUE=\"say &quot;hi&quot;\">"
                             + "\n<PARAM NAME=\"Foo\" VALUE=\"10\"></APPLET>"), html);
    assertTrue(html.startsWith("<HTML>\n<HEAD>\n<TITLE>"), html);
  }

  @Test
  void settingsSavedAndReadBack() throws Exception
  {
    URL url = dir.resolve("applet.xml").toUri().toURL();
    // Object2Dom writes the generator's settings as XML, and createHtmlGenerator builds a new
    // generator from that file.
    Object2Dom.newInstance().save(url, generator());
    HtmlGenerator read = HtmlGenerator.createHtmlGenerator(url);
    assertEquals("foo.Bar", read.getCode());
    assertEquals(300, read.getWidth());
    assertEquals("say \"hi\"", read.getParams().get("Bar"));
    assertEquals("lib/extra.jar", read.getAdditionalArchives()[0]);
  }
}
