// Stand-in for the IDE host's weakly held data: a node whose data may have been let go.
package oracle.ide.util;

public interface WeakDataHolder
{
  boolean isExpired();
}
