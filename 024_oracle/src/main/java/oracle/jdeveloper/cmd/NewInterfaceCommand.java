/*
 * Command that opens the interface builder wizard for Java, with an ID derived from its class
 * name. It maps the wizard outcome to OK or CANCELLED.
 */
package oracle.jdeveloper.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;

public class NewInterfaceCommand extends Command
{
  public static final String CMD_NAME =
    NewInterfaceCommand.class.getName();

  public static final int CMD_ID =
    Ide.findOrCreateCmdID(CMD_NAME);

  public NewInterfaceCommand()
  {
    super(CMD_ID);
  }

  private static final String[] TECHNOLOGY_KEYS = { "Java" };

  public int doit() throws Exception
  {
    WizardManager wizardManager = WizardManager.getInstance();
        // The builder class is loaded by name on first use and then cached in a static field.
        Class c = interfaceBuilderClass;
        if (c == null)
        {
            c = loadClass("oracle.jdeveloper.builder.iface.InterfaceBuilder");
            interfaceBuilderClass = c;
        }
        Wizard wiz = wizardManager.getWizard(c);

    if (wiz == null)
    {
      // When no wizard is found for the builder class, this is treated as a failure, not a cancel.
      throw new Exception("Failed to create new interface");
    }
    else
    {
      return (wizardManager.invokeWizard(wiz, getContext(), new String[] { },
                                         TECHNOLOGY_KEYS))
        ? Command.OK
        : Command.CANCELLED;
    }
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns a checked lookup failure into an unchecked error, so doit needs no extra handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


    private static Class interfaceBuilderClass;
}
