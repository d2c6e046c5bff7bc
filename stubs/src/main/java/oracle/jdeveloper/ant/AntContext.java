// Stand-in for the IDE's Ant API: what is known of one build file (its targets).
package oracle.jdeveloper.ant;

import java.util.List;

public interface AntContext
{
  /** The targets (Target) of the build file. */
  List getTargets();
}
