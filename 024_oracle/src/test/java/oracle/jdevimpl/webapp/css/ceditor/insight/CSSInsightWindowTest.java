package oracle.jdevimpl.webapp.css.ceditor.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * In a style sheet's editor the ';' typed after a value ends its completion, so Enter makes a new line; a
 * property name picked from the list with Enter is written.
 */
@ExtendWith(UserProject.class)
class CSSInsightWindowTest
{
  @Test
  void enterAfterAValuesSemicolonMakesANewLine(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Aspen", "public_html/aspen.css", "h1 {\n}\n");
    BasicEditorPane pane = project.edit("aspen.css");
    UserProject.caret(pane, "h1 {\n", 5);
    WindowUser.type(pane, "color: blue;");
    key(pane, KeyEvent.VK_ENTER, 0);
    WindowUser.type(pane, "backg");
    key(pane, KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
    key(pane, KeyEvent.VK_ENTER, 0);
    assertEquals("h1 {\ncolor: blue;\nbackground: }\n", WindowUser.onEdt(pane::getText));
  }

  private static void key(BasicEditorPane pane, int code, int modifiers) throws Exception
  {
    WindowUser.onEdt(() -> {
      WindowUser.key(pane, code, modifiers);
      return null;
    });
    WindowUser.idle();
  }
}
