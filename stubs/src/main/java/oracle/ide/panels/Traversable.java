// Stand-in for the IDE host's settings page: told when the user enters and leaves it.
package oracle.ide.panels;

public interface Traversable
{
  void onEntry(TraversableContext tc);

  void onExit(TraversableContext tc) throws TraversalException;

  /** The help topic of the page, or null. */
  default String getHelpID()
  {
    return null;
  }
}
