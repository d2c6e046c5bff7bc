package oracle.jdevimpl.ejb.ejbwiz;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTextField;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** File > New > Session Bean and Message-Driven Bean in a project of the user's: each writes its bean's classes and its ejb-jar.xml entry. */
@ExtendWith(UserProject.class)
class BeanGalleryWindowTest
{
  /** Runs the gallery item label: the bean named name on the first page, Next, Finish. */
  private static void newBean(String label, String name) throws Exception
  {
    menu("File", "New", label);
    Window wizard = windowShowing("Next >");
    type(onEdt(() -> all(wizard, JTextField.class).get(0)), name);
    press(wizard, "Next >");
    press(wizard, "Finish");
    closed(wizard);
  }

  @Test
  void sessionAndMessageDrivenBeanItemsWriteTheirBeans(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Gallery");
    newBean("Session Bean", "Teller");
    newBean("Message-Driven Bean", "Inbox");
    String teller = project.read("src/gallery/TellerBean.java");
    assertTrue(teller.contains("class TellerBean implements SessionBean"), teller);
    String inbox = project.read("src/gallery/InboxBean.java");
    assertTrue(inbox.contains("class InboxBean implements MessageDrivenBean"), inbox);
    String ejbJar = project.read("src/META-INF/ejb-jar.xml");
    assertTrue(ejbJar.contains("<ejb-name>Teller</ejb-name>") && ejbJar.contains("<message-driven>"), ejbJar);
  }
}
