/*
 * Drives the IDE's menus on a one-class project. The caret goes into a method name, Source > Add
 * Javadoc Comments writes a comment skeleton, and File > Save writes it out before the file is
 * read back. The expected skeleton has an empty description line, one @param per parameter in
 * declaration order, and an @return for the int result.
 */
package oracle.jdevimpl.javadoc.audit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class AddJavadocCommentsWindowTest
{
  /** Source > Add Javadoc Comments with the caret in a method writes its doc comment: a description line, its parameter, its result. */
  @Test
  void writesTheDocCommentOfTheMethodAtTheCaret(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Documented", "src/com/acme/Shop.java",
      "package com.acme;\n\n/**\n * A shop.\n */\npublic class Shop\n{\n  public int total(String name, int count)\n  {\n    return name.length() * count;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    UserProject.caret(pane, "total(", 2);
    WindowUser.menu("Source", "Add Javadoc Comments");
    // The check reads the file by its path, so the edit has to be saved first.
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Shop.java");
    assertTrue(text.contains("  /**\n   *\n   * @param name\n   * @param count\n   * @return\n   */\n  public int total("), text);
  }
}
