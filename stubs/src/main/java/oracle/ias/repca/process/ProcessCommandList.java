// Stands in for the installer's ProcessCommandList: the program and arguments of a command to run.
package oracle.ias.repca.process;

import java.util.ArrayList;
import java.util.List;

public class ProcessCommandList
{
  private final List commands = new ArrayList();

  public void add(String arg)
  {
    commands.add(arg);
  }

  public List getCommands()
  {
    return commands;
  }
}
