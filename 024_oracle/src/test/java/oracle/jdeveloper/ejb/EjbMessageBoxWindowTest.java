/*
 * Opens a yes/no box through EjbUtils.messageBox on a separate thread, presses No in it, and
 * checks the returned answer.
 */
package oracle.jdeveloper.ejb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** The EJB tools' message box: a yes/no question waits for the user's answer. */
class EjbMessageBoxWindowTest
{
  @Test
  void aYesNoQuestionReturnsTheUsersAnswer() throws Exception
  {
    start();
    FutureTask<Integer> answer = new FutureTask<Integer>(() -> EjbUtils.messageBox("Remove the bean?", "Remove Bean",
      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE));
    // messageBox waits for the answer, so it runs off the test thread, leaving this thread free to
    // press the button.
    new Thread(answer).start();
    press(dialog("Remove Bean"), "No");
    assertEquals(JOptionPane.NO_OPTION, (int) answer.get());
  }
}
