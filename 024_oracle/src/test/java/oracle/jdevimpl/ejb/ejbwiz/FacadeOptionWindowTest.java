/*
 * Opens the session-bean wizard in a UserProject project, names the bean Wharf, turns the facade
 * check box off before Finish, and then reads the bean source that was written.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** File > New > Session Bean with Generate Session Facade Methods unchecked: the bean class gets no facade method. */
@ExtendWith(UserProject.class)
class FacadeOptionWindowTest
{
  @Test
  void anUncheckedFacadeOptionWritesNoFacadeMethod(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Lock");
    menu("File", "New", "Session Bean");
    Window wizard = windowShowing("Next >");
    try
    {
      type(onEdt(() -> all(wizard, JTextField.class).get(0)), "Wharf");
      // The box is matched on its text with & removed, so a mnemonic marker in the label does not
      // break the match.
      JCheckBox facade = onEdt(() -> all(wizard, JCheckBox.class).stream()
        .filter(b -> "Generate Session Facade Methods".equals(b.getText().replace("&", ""))).findFirst().get());
      // The option starts checked, so the single click that follows turns it off.
      assertTrue(onEdt(facade::isSelected));
      clickOn(facade);
      assertTrue(!onEdt(facade::isSelected));
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      // Disposing the wizard in finally closes it even when a step fails.
      onEdt(() -> {
        wizard.dispose();
        return null;
      });
    }
    String bean = project.read("src/lock/WharfBean.java");
    // The absence of removeEntity is what shows that no facade method was written.
    assertTrue(bean.contains("class WharfBean implements SessionBean") && !bean.contains("removeEntity"), bean);
  }
}
