/*
 * Builds compare models with CompareUtil from file URLs and from an open TextNode, and reads the
 * difference blocks as text to check their kind and ranges. The saved CompareOptions in the IDE
 * settings decide whether whitespace counts, so the options are cleared after each test. Another
 * test checks that copyTo carries the option values.
 */
package oracle.jdevimpl.compare;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.algorithm.sequence.DifferenceBlock;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.jdeveloper.compare.TextNodeContributor;
import oracle.jdeveloper.compare.URLContributor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Compares through CompareUtil as the compare add-in does: two files, and a file with its
 * unsaved buffer; the compare options decide whether whitespace counts.
 */
public class CompareUtilTest
{
  @TempDir
  Path dir;

  @AfterEach
  void dropOptions()
  {
    // Clearing the settings' options restores the defaults, which the first check in the
    // whitespace test relies on.
    Ide.getSettings().setData(CompareOptions.KEY, null);
  }

  private URL file(String name, String text) throws Exception
  {
    Path p = dir.resolve(name);
    Files.writeString(p, text);
    return URLFactory.newFileURL(p.toFile());
  }

  /**
   * Appends each block's text followed by ';', giving one string that a single assertEquals can
   * compare.
   */
  private static String blocks(CompareModel model)
  {
    StringBuilder b = new StringBuilder();
    for (DifferenceBlock d : ((TextCompareModel) model).getDifferenceBlocks())
      b.append(d).append(';');
    return b.toString();
  }

  @Test
  void twoFilesListTheirDifferences() throws Exception
  {
    URL left = file("a.txt", "one\ntwo\nthree\nfour\n");
    URL right = file("b.txt", "one\n2\nthree\nfour\nfive\n");
    CompareModel model = CompareUtil.createCompareModel(new URLContributor(left), new URLContributor(right));
    assertEquals(2, model.getDifferenceCount());
    assertEquals("change 2,1 / 2,1;insert 5,0 / 5,1;", blocks(model));
  }

  @Test
  void fileWithItsUnsavedBuffer() throws Exception
  {
    URL url = file("Hello.java", "class Hello {\n}\n");
    TextNode node = new TextNode(url);
    node.open();
    // Changes the buffer only; the file on disk stays as written, which the last check reads back.
    node.setText("class Hello {\n  int x;\n}\n");
    CompareModel model = CompareUtil.createCompareModel(new URLContributor(url), new TextNodeContributor(node));
    assertEquals("insert 2,0 / 2,1;", blocks(model));
    assertEquals("class Hello {\n}\n", Files.readString(dir.resolve("Hello.java")));
  }

  @Test
  void whitespaceCountsOnlyWhenTheOptionsSaySo() throws Exception
  {
    URL left = file("a.txt", "a b\nc\n");
    // Differs from the left only by one more space inside the first line.
    URL right = file("b.txt", "a  b\nc\n");
    // no options saved: the defaults ignore whitespace
    assertEquals(0, CompareUtil.createCompareModel(new URLContributor(left), new URLContributor(right)).getDifferenceCount());

    CompareOptions options = new CompareOptions();
    options.setIgnoreWhitespace(false);
    // Once saved options say whitespace counts, the same pair gives one difference.
    Ide.getSettings().setData(CompareOptions.KEY, options);
    assertEquals(1, CompareUtil.createCompareModel(new URLContributor(left), new URLContributor(right)).getDifferenceCount());
  }

  @Test
  void optionsCopyIntoATarget()
  {
    CompareOptions options = new CompareOptions();
    options.setIgnoreWhitespace(false);
    options.setShowOnlyDifferences(true);
    // With a null target, copyTo still returns a CompareOptions holding both values.
    CompareOptions copy = (CompareOptions) options.copyTo(null);
    assertEquals(false, copy.getIgnoreWhitespace());
    assertEquals(true, copy.getShowOnlyDifferences());
  }
}
