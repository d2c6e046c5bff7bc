package oracle.jdevimpl.ejb.ejbwiz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTextField;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Message-Driven Bean in a project of the user's: the wizard's page labels its transaction type and
 * messaging type; the bean class written implements the JMS message listener, its onMessage included, and compiles.
 */
@ExtendWith(UserProject.class)
class MessageDrivenBeanWindowTest
{
  @Test
  void theBeanListensToJmsMessages(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Post");
    WindowUser.menu("File", "New", "Message-Driven Bean");
    Window wizard = WindowUser.windowShowing("Next >");
    String texts = WindowUser.texts(wizard);
    for (String label : new String[] { "Transaction Type:", "Messaging Type:" })
      assertTrue(texts.contains(label), label + " in " + texts);
    WindowUser.type(WindowUser.onEdt(() -> WindowUser.all(wizard, JTextField.class).get(0)), "Inbox");
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    String bean = project.read("src/post/InboxBean.java");
    assertTrue(bean.contains("implements MessageDrivenBean, MessageListener") && bean.contains("void onMessage(javax.jms.Message message)"), bean);
    project.compile("src/post/InboxBean.java");
  }
}
