package oracle.jdevimpl.ant.runner;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.jdevimpl.ant.AntArb;

/**
 * Asks the user for input requested by an Ant build, using a confirm dialog
 * when the choices are yes and no.
 */

public class AntInputHandler
{
  /**
   * Sets this class's loader as the context class loader while a dialog is open, then sets the
   * original back before returning. Returns null when the user cancels or closes the dialog.
   */
  public String getInput(String prompt, String[] choices)
  {
    Thread currentThread = Thread.currentThread();
    ClassLoader origLoader = currentThread.getContextClassLoader();
    currentThread.setContextClassLoader(getClass().getClassLoader());

    String result = null;
    // Only two choices that read y/n or yes/no (either order, any case) get the yes/no/cancel
    // dialog. Anything else, including null choices, goes to the input dialog.
    YesNoChoice yesNoChoice = getYesNoChoice(choices);
    if (yesNoChoice != null)
    {
      int yesNoAnswer = JOptionPane.showConfirmDialog(
          Ide.getMainWindow(),
          prompt,
          AntArb.getString(AntArb.INPUT_DIALOG_TITLE),
          JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes and No return the caller's own strings with their original case. Cancel or closing the
      // dialog returns null.
      switch (yesNoAnswer)
      {
        case JOptionPane.YES_OPTION:
          result = yesNoChoice.getYesString();
          break;
        case JOptionPane.NO_OPTION:
          result = yesNoChoice.getNoString();
          break;
        default:
          result = null;
          break;
      }
    }
    else
    {
      // With null choices the pane shows a free text field instead of a combo box.
      result = showInputDialog(Ide.getMainWindow(), prompt, AntArb
          .getString(98), JOptionPane.QUESTION_MESSAGE /* 3 */, choices, null);
    }

    currentThread.setContextClassLoader(origLoader);

    return result;
  }

  /**
   * Show a dialog box where a combo box of options is presented to the user.
   */
  private String showInputDialog(Component parentComponent, Object message, String title,
                                 int messageType, Object[] selectionValues,
                                 Object initialSelectionValue)
  {
    JOptionPane pane = new JOptionPane(message, messageType, JOptionPane.OK_CANCEL_OPTION, null,
                                       null, null);

    pane.setWantsInput(true);
    pane.setMessageType(messageType);
    pane.setSelectionValues(selectionValues);
    pane.setInitialSelectionValue(initialSelectionValue);
    pane.setComponentOrientation(parentComponent.getComponentOrientation());

    JDialog dialog = pane.createDialog(parentComponent, title);

    pane.selectInitialValue();
    dialog.show();
    dialog.dispose();

    Object value = pane.getInputValue();

    // The value stays UNINITIALIZED_VALUE when the user cancels or closes the dialog without
    // entering anything.
    if (value == JOptionPane.UNINITIALIZED_VALUE)
    {
      return null;
    }
    else
    {
      return (String)value;
    }
  }

  private YesNoChoice getYesNoChoice(String[] choices)
  {
    YesNoChoice yesNoChoice = null;
    if (choices == null || choices.length != 2)
    {
      return null;
    }

    // Example: {"N", "Y"} yields yes "Y" and no "N", taken straight from the array.
    if ((choices[0].equalsIgnoreCase("n") && choices[1].equalsIgnoreCase("y")) ||
        (choices[0].equalsIgnoreCase("no") && choices[1].equalsIgnoreCase("yes")))
    {
      yesNoChoice = new YesNoChoice(choices[1], choices[0]);
    }
    else
    {
      if ((choices[0].equalsIgnoreCase("y") && choices[1].equalsIgnoreCase("n")) ||
          (choices[0].equalsIgnoreCase("yes") && choices[1].equalsIgnoreCase("no")))
      {
        yesNoChoice = new YesNoChoice(choices[0], choices[1]);
      }
    }

    return yesNoChoice;
  }

  /**
   * YesNoChoice represents an input choice provided to the user to select from a list of
   * Yes and No strings.
   */
  private class YesNoChoice
  {
    private String yes; // element in list that is a positive response
    private String no; // element in list that is a negative response

    public YesNoChoice(String yes, String no)
    {
      this.yes = yes;
      this.no = no;
    }

    public String getYesString()
    {
      return yes;
    }

    public String getNoString()
    {
      return no;
    }
  }
}
