// Stand-in for the CVS add-in's choice dialog: a title, a message and one choice of several; headless it takes the first choice.
package oracle.jdevimpl.vcs.cvs.control;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.ide.Ide;

public class CVSSimpleChoiceDialog
{
  private final String title;
  private final String message;
  private final String[] choices;
  private int choice = -1;

  public CVSSimpleChoiceDialog(String title, String message, String[] choices, String helpTopic)
  {
    this.title = title;
    this.message = message;
    this.choices = choices;
  }

  /** Asks; false when the user cancels. */
  public boolean show()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      choice = choices.length > 0 ? 0 : -1;
      return choice >= 0;
    }
    Object answer = JOptionPane.showInputDialog(Ide.getMainWindow(), message, title, JOptionPane.QUESTION_MESSAGE,
                                                null, choices, choices.length > 0 ? choices[0] : null);
    choice = answer == null ? -1 : java.util.Arrays.asList(choices).indexOf(answer);
    return choice >= 0;
  }

  /** The index of the choice taken. */
  public int getChoice()
  {
    return choice;
  }
}
