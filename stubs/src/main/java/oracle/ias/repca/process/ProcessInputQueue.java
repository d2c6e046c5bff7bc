// Stands in for the installer's ProcessInputQueue: lines fed to a command's standard input.
package oracle.ias.repca.process;

import java.util.ArrayList;
import java.util.List;

public class ProcessInputQueue
{
  private final List inputs = new ArrayList();

  public void addInput(String line)
  {
    inputs.add(line);
  }

  public List getInputs()
  {
    return inputs;
  }
}
