package oracle.jdevimpl.bookmarks;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Across File > Exit and a new start on one system directory: the bookmarks toggled on two lines of a Java file are
 * listed again by Go to Bookmark..., whose Go reaches them. Each start is the IDE start in a JVM of its own doing one
 * step of the class Step.
 */
class BookmarkRestartWindowTest
{
  @TempDir
  File dir;

  @Test
  void bookmarksLastIntoTheNextStart() throws Exception
  {
    UserProject.startIn(dir, Step.class, "first");
    UserProject.startIn(dir, Step.class, "again");
  }

  /** The steps, each worked in the main window of a start of its own. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        oracle.ide.WindowUser.start();
        if (args[0].equals("first"))
          first();
        else
          again();
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }

    /** Navigate > Toggle Bookmark on the class's line and on its return's line, then File > Exit. */
    private static void first() throws Exception
    {
      BasicEditorPane pane = shop().edit("Shop.java");
      UserProject.caret(pane, "public class", 0);
      menu("Navigate", "Toggle Bookmark");
      UserProject.caret(pane, "    return", 0);
      menu("Navigate", "Toggle Bookmark");
      menu("File", "Exit");
    }

    /** Go to Bookmark... lists both bookmarks; Go on the second puts the caret on the return's line. */
    private static void again() throws Exception
    {
      BasicEditorPane pane = shop().edit("Shop.java");
      UserProject.caret(pane, "package", 0);
      menu("Navigate", "Go to Bookmark...");
      Window go = dialog(BookmarkArb.getString(BookmarkArb.PANEL_TITLE));
      assertEquals(List.of("Shop.java, line 3", "Shop.java, line 7"), onEdt(() -> {
        JList list = all(go, JList.class).get(0);
        List<Object> entries = new ArrayList<Object>();
        for (int i = 0; i < list.getModel().getSize(); i++)
          entries.add(list.getModel().getElementAt(i));
        return entries;
      }));
      choose(go, "Shop.java, line 7");
      press(go, "Go");
      closed(go);
      waitFor(() -> pane.getText().startsWith("    return", pane.getCaretPosition()), "the caret on the return's line");
    }

    /** The project Shop (one class) opened in the IDE. */
    private static UserProject shop() throws Exception
    {
      return UserProject.open(new File(Ide.getWorkDirectory()), "Shop", "src/com/acme/Shop.java",
        "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    return name.length() * count;\n  }\n}\n");
    }
  }
}
