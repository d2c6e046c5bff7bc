package oracle.jdeveloper.samples.extension.basic8;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Tools > Invoke Great Wizard...: what was typed on a page shows again after < Back and Next, and Finish greets with it. */
@ExtendWith(UserProject.class)
class GreatWizardWindowTest
{
  @Test
  void typedWordsAreKeptOnBack(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Greetings");
    assertTrue(menuItem("Tools", "Invoke Great Wizard...").isEnabled());
    menu("Tools", "Invoke Great Wizard...");
    Window wizard = dialog("Create a Java Class");
    press(wizard, "Next >");
    retype(field(wizard, "Word saying hello:"), "Hi there");
    press(wizard, "< Back");
    press(wizard, "Next >");
    assertEquals("Hi there", field(wizard, "Word saying hello:").getText());
    press(wizard, "Next >");
    retype(field(wizard, "Name to greet:"), "Cy");
    press(wizard, "< Back");
    press(wizard, "Next >");
    assertEquals("Cy", field(wizard, "Name to greet:").getText());
    press(wizard, "Next >");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
                  && "HelloCy.java".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of HelloCy.java");
    String text = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane().getText());
    assertTrue(text.contains("System.out.println(\"Hi there\" + \"  \" + \"Cy\" + \"!\");"), text);
  }

  /** "Skip this page next time" ticked: the wizard opens at page one, its word "Hello"; unticked after < Back, the welcome page shows again. */
  @Test
  void aSkippedWelcomePageOpensAtPageOneWithItsWord(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Skipping");
    menu("Tools", "Invoke Great Wizard...");
    Window wizard = dialog("Create a Java Class");
    clickOn(skipBox(wizard));
    press(wizard, "Cancel");
    closed(wizard);
    menu("Tools", "Invoke Great Wizard...");
    wizard = dialog("Create a Java Class");
    assertEquals("Hello", field(wizard, "Word saying hello:").getText());
    press(wizard, "< Back");
    clickOn(skipBox(wizard));
    press(wizard, "Cancel");
    closed(wizard);
    menu("Tools", "Invoke Great Wizard...");
    wizard = dialog("Create a Java Class");
    assertTrue(onEdt(skipBox(wizard)::isShowing), "the welcome page");
    press(wizard, "Cancel");
    closed(wizard);
  }

  /** The welcome page's "Skip this page next time" box. */
  private static JCheckBox skipBox(Window wizard) throws Exception
  {
    return onEdt(() -> {
      for (JCheckBox box : all(wizard, JCheckBox.class))
        if ("Skip this page next time".equals(box.getText()))
          return box;
      return null;
    });
  }

  /** Clicks the field, selects what it holds and types text over it with key events. */
  private static void retype(JTextComponent field, String text) throws Exception
  {
    clickOn(field);
    key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    type(field, text);
  }
}
