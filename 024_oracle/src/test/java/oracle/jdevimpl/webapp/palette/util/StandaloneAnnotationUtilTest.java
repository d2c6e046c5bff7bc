/*
 * Runs StandaloneAnnotationUtil's command-line main on a palette file written to a temporary
 * directory and reads back the annotation files it writes. With -d, every jsplibrary prefix gets a
 * file named prefix_annotation.xml in the given directory, listing only that library's tags. With
 * -t and no -d, only the named libraries are written, and they go next to the palette file.
 */
package oracle.jdevimpl.webapp.palette.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StandaloneAnnotationUtilTest
{
  /**
   * The h prefix is padded with spaces, yet the file expected is h_annotation.xml with
   * library="h", so the prefix is trimmed before use.
   */
  private static final String PALETTE =
      "<palette>"
      + "<jsplibrary><prefix> h </prefix><tag>outputText</tag><tag>form</tag></jsplibrary>"
      + "<jsplibrary><prefix>f</prefix><tag>view</tag></jsplibrary>"
      + "</palette>";

  /** Without -t the libraries come from the palette's prefixes: one annotation file each, holding its own tags. */
  @Test
  void writesOneAnnotationFilePerPaletteLibrary(@TempDir Path dir) throws Exception
  {
    Path palette = dir.resolve("palette.xml");
    Files.writeString(palette, PALETTE);
    Path out = dir.resolve("out");

    // The options come first and the palette path comes last.
    StandaloneAnnotationUtil.main(new String[] { "-d", out.toString(), palette.toString() });

    String h = Files.readString(out.resolve("h_annotation.xml"));
    assertTrue(h.contains("library=\"h\""), h);
    assertTrue(h.contains("<tag name=\"outputText\"/>") && h.contains("<tag name=\"form\"/>"), h);
    // The f library's view tag must not leak into h's file.
    assertFalse(h.contains("view"), h);
    String f = Files.readString(out.resolve("f_annotation.xml"));
    assertTrue(f.contains("<tag name=\"view\"/>"), f);
  }

  /** -t names the libraries; without -d the file is written next to the palette file. */
  @Test
  void libraryListOptionAndDefaultOutputDirectory(@TempDir Path dir) throws Exception
  {
    Path palette = dir.resolve("palette.xml");
    Files.writeString(palette, PALETTE);

    // Only f is named and no -d is given.
    StandaloneAnnotationUtil.main(new String[] { "-t", "f", palette.toString() });

    assertTrue(Files.exists(dir.resolve("f_annotation.xml")));
    // h is left out because -t limits output to the libraries it names.
    assertFalse(Files.exists(dir.resolve("h_annotation.xml")));
  }
}
