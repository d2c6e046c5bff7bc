// Stand-in for the IDE host's starter factory: tells whether a node can be started by a run process and makes its starter.
package oracle.ide.runner;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;

public interface StarterFactory
{
  String getName();

  /** The target information for node, or null (with the reasons added to errors) when it can't start. */
  Object canStart(RunProcess runProcess, Node node, List errors);

  Starter createStarter(RunProcess runProcess, Node node, Object targetInfo);

  Displayable getDisplayable(RunProcess runProcess, Context targetContext, Node targetNode, Object targetInfo);
}
