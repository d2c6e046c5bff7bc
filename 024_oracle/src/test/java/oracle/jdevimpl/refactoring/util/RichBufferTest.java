/*
 * Checks RichBuffer's two import helpers on parsed source: getNecessaryImports for a character
 * range of TEXT, and getMissingImports for a target file and a list of class names.
 */
package oracle.jdevimpl.refactoring.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import oracle.javatools.parser.java.v2.model.SourceFile;
import org.junit.jupiter.api.Test;

/** Copying a piece of a Java file: which imports the copied text needs, and which of them a target file lacks. */
class RichBufferTest
{
  private static final String TEXT =
    "package p;\n" +
    "import java.util.*;\n" +
    "class A\n" +
    "{\n" +
    "  List<String> names = new ArrayList<String>();\n" +
    "  java.io.File file;\n" +
    "  Map.Entry entry;\n" +
    "  int count;\n" +
    "}\n";

  /**
   * Finds the piece's first occurrence in TEXT and passes its start and end offsets; the piece
   * must occur in TEXT exactly as written.
   */
  private static String[] importsOf(String piece)
  {
    int from = TEXT.indexOf(piece);
    return RichBuffer.getNecessaryImports(new SourceFile(TEXT), from, from + piece.length());
  }

  @Test
  void copiedTextNeedsTheImportsOfTheTypesItNamesSimply()
  {
    assertArrayEquals(new String[] { "java.util.ArrayList", "java.util.List" },
                      importsOf("List<String> names = new ArrayList<String>();"));
    // fully qualified, primitive: nothing; a nested class: its outer class
    assertArrayEquals(new String[0], importsOf("java.io.File file;"));
    assertArrayEquals(new String[0], importsOf("int count;"));
    assertArrayEquals(new String[] { "java.util.Map" }, importsOf("Map.Entry entry;"));
  }

  @Test
  void aTargetFileLacksWhatItNeitherImportsNorHasInItsPackage()
  {
    // The target is in package q and imports List and File, so of the four names only java.net.URL
    // is missing; q.C needs no import.
    SourceFile target = new SourceFile("package q;\nimport java.util.List;\nimport java.io.File;\nclass B { }\n");
    assertArrayEquals(new String[] { "java.net.URL" },
                      RichBuffer.getMissingImports(target, new String[] { "java.util.List", "java.io.File", "java.net.URL", "q.C" }));
  }
}
