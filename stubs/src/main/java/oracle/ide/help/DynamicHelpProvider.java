// Stand-in for the IDE host's dynamic help provider: an element that names its help topics.
package oracle.ide.help;

import java.util.Collection;

public interface DynamicHelpProvider
{
  /** The help topic ids of the element. */
  Collection getDynamicHelpIds();
}
