package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Java Project: the wizard's pages end with a Finish button that reads "Finish", and
 * the Java application dialog that follows shows its fields wide enough to read what they hold.
 */
class JavaProjectWindowTest
{
  @TempDir
  File dir;

  @Test
  void theProjectWizardFinishesAndTheApplicationDialogShowsItsFields() throws Exception
  {
    WindowUser.start();
    WindowUser.select("Application1.jws");
    WindowUser.menu("File", "New", "Java Project");
    Window wizard = WindowUser.dialog("Create Java Project");
    WindowUser.fill(wizard, "Project Name:", "Ledger");
    WindowUser.fill(wizard, "Directory Name:", new File(dir, "Ledger").getPath());
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    Window application = WindowUser.dialog("Create Java Application");
    JTextComponent name = WindowUser.field(application, "Name:");
    int[] widths = WindowUser.onEdt(() -> new int[] { name.getWidth(), name.getFontMetrics(name.getFont()).stringWidth(name.getText()) });
    assertTrue(widths[0] >= widths[1], "the Name field (" + widths[0] + " px) shows its text (" + widths[1] + " px)");
    WindowUser.press(application, "Cancel");
    WindowUser.closed(application);
    assertTrue(new File(dir, "Ledger/Ledger.jpr").isFile());
  }
}
