/*
 * Opens a one-class Java project in the code editor, sets two bookmarks through the Navigate menu
 * with the caret placed on text, and reads the text after the caret to check where Next and
 * Previous land. The caret starts on the package line, before both bookmarks, so the first Next
 * reaches the class line.
 */
package oracle.jdevimpl.bookmarks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class BookmarkWindowTest
{
  /** Navigate > Toggle Bookmark on two lines of a Java file in the code editor; Go to Next and Previous Bookmark move the caret between them. */
  @Test
  void togglesAndGoesToTheBookmarks(@TempDir File dir) throws Exception
  {
    // The class line and the return line are the two bookmarked lines; the package line above both
    // is where the round starts.
    UserProject project = UserProject.open(dir, "Bookmarked", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    return name.length() * count;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    // Puts the caret at the start of the first match of the given text.
    UserProject.caret(pane, "public class", 0);
    WindowUser.menu("Navigate", "Toggle Bookmark");
    UserProject.caret(pane, "    return", 0);
    WindowUser.menu("Navigate", "Toggle Bookmark");
    UserProject.caret(pane, "package", 0);
    WindowUser.menu("Navigate", "Go to Next Bookmark");
    // Reads on the event thread; twelve characters is the length of "public class", just as ten is
    // that of "    return" below.
    assertEquals("public class", WindowUser.onEdt(() -> pane.getText().substring(pane.getCaretPosition()).substring(0, 12)));
    WindowUser.menu("Navigate", "Go to Next Bookmark");
    assertEquals("    return", WindowUser.onEdt(() -> pane.getText().substring(pane.getCaretPosition()).substring(0, 10)));
    // Previous from the return line goes back to the class line, the only bookmark before it.
    WindowUser.menu("Navigate", "Go to Previous Bookmark");
    assertEquals("public class", WindowUser.onEdt(() -> pane.getText().substring(pane.getCaretPosition()).substring(0, 12)));
  }
}
