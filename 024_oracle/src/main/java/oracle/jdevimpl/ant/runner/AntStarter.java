/*
 * Shared base type tying each Ant starter to its AntProcess.
 */
package oracle.jdevimpl.ant.runner;

import oracle.ide.runner.Starter;

public abstract class AntStarter extends Starter
{
  public AntStarter(AntProcess runProcess)
  {
    super(runProcess);
  }
}
