// Stand-in for the IDE host's build listener: told before a build starts (may veto it) and when it has finished.
package oracle.ide.compiler;

import oracle.ide.Context;

public interface BuildSystemListener
{
  void buildWillStart(Context context) throws BuildSystemVetoException;

  void buildFinished(int errors, int warnings, int flags) throws BuildSystemVetoException;
}
