/*
 * Drives the Compiler page of Tools > Project Properties as a user would, then reads the saved
 * project file to check what the page changed. The steps follow a user's order: open the dialog,
 * toggle a check box, replace a field's text, confirm, save, and read back Compiled.jpr.
 */
package oracle.jdeveloper.compiler;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.text.JTextComponent;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Project Properties > Compiler: its check boxes read their texts with their mnemonics; debug information
 * turned off and an encoding typed are kept in the project file on File > Save.
 */
@ExtendWith(UserProject.class)
class CompilerPageWindowTest
{
  @Test
  void settingsAreKeptInTheProjectFile(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Compiled");
    menu("Tools", "Project Properties...");
    Window properties = dialog("Project Properties");
    select(properties, "Compiler");
    // Only a showing box with exactly this text counts, so a same-named box on a page not on
    // screen is not picked.
    JCheckBox debug = onEdt(() -> all(properties, JCheckBox.class).stream()
      .filter(b -> b.isShowing() && "Include Debug Information".equals(b.getText())).findFirst().orElse(null));
    assertTrue(debug != null && debug.getMnemonic() == KeyEvent.VK_I, texts(properties));
    press(properties, "Include Debug Information");
    JTextComponent encoding = field(properties, "Character Encoding:");
    // Selecting all first makes the typed name replace the field's text instead of adding to it.
    onEdt(() -> { encoding.selectAll(); return null; });
    type(encoding, "UTF-16");
    press(properties, "OK");
    closed(properties);
    project.select();
    menu("File", "Save");
    String jpr = project.read("Compiled.jpr");
    assertTrue(jpr.contains("<value n=\"debugInformation\" v=\"false\"/>") && jpr.contains("v=\"UTF-16\""), jpr);
  }
}
