package oracle.jdevimpl.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ToDoTagHighlightWindowTest
{
  /** A file opened in the code editor shows the tag of each of its tasks painted in the task color, the task's text not. */
  @Test
  void theEditorPaintsTheTagsOfTheFilesTasks(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Tagged", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total; // FIXME count the taxes\n  // TODO check the input\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    Color marked = new Color(200, 225, 255);
    WindowUser.waitFor(() -> marked.equals(shown(pane, "TODO")), "the TODO tag painted");
    assertEquals(marked, shown(pane, "FIXME"));
    assertEquals(pane.getBackground(), shown(pane, "check the input"));
  }

  /** The color the pane shows just inside the first occurrence of text (at the top left of its second character). */
  private static Color shown(BasicEditorPane pane, String text)
  {
    try
    {
      return WindowUser.onEdt(() -> {
        BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
        pane.paint(image.getGraphics());
        Rectangle r = pane.modelToView(pane.getText().indexOf(text) + 1);
        return new Color(image.getRGB(r.x + 1, r.y + 1));
      });
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
