/*
 * Command that opens the class builder wizard for Java, returning OK if the wizard completes and
 * CANCELLED otherwise.
 */
package oracle.jdeveloper.cmd;

import oracle.ide.controller.Command;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;

public class NewClassCommand extends Command
{
  private static final String[] TECHNOLOGY_KEYS = new String[] { "Java" };

  public NewClassCommand()
  {
    super(8);
  }

  public int doit() throws Exception
  {
        WizardManager instance = WizardManager.getInstance();
        // The builder class is loaded by name once and cached in a static field for later calls.
        Class c = classBuilderClass;
        if (c == null)
        {
            c = loadClass("oracle.jdeveloper.builder.cls.ClassBuilder");
            classBuilderClass = c;
        }
        Wizard wiz = instance.getWizard(c);

    if (wiz == null)
    {
      // A missing wizard is reported as a failure, not as a cancel.
      throw new Exception("Failed to create new Class");
    }
    else
    {
      return (WizardManager.getInstance().invokeWizard(wiz, getContext(),
                                                       new String[] {},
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
      // A missing class becomes an unchecked error, so callers need not catch it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    private static Class classBuilderClass;
}
