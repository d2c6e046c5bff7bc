/*
 * Command that opens the new-application dialog for the current context and returns the dialog's
 * result as its own.
 */
package oracle.jdeveloper.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.jdeveloper.wizard.apptemplate.NewApplicationDialog;

public class NewApplicationCommand extends Command
{
  public static final String NEW_APPLICATION_CMD =
    NewApplicationCommand.class.getName();

  /**
   * The ID is found or created from the class name, so all instances share it.
   */
  public static final int NEW_APPLICATION_CMD_ID =
    Ide.findOrCreateCmdID(NEW_APPLICATION_CMD);

  public NewApplicationCommand()
  {
    super(NEW_APPLICATION_CMD_ID);
  }

  public int doit() throws Exception
  {
    return NewApplicationDialog.showDialog(getContext());
  }

  public static final class TemplatesData extends oracle.jdeveloper.wizard.apptemplate.TemplatesData {}

}
