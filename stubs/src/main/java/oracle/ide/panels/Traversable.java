// Stand-in for the IDE host's settings page: told when the user enters and leaves it.
package oracle.ide.panels;

public interface Traversable
{
  void onEntry(TraversableContext tc);

  void onExit(TraversableContext tc) throws TraversalException;

  /** The page's component: the page itself where it is one (a page that is none makes it once entered). */
  default java.awt.Component getComponent()
  {
    return this instanceof java.awt.Component ? (java.awt.Component) this : null;
  }

  /** The name of the transition the wizard takes on leaving the page (null: the state's successor). */
  default Object getExitTransition()
  {
    return null;
  }

  /** The help topic of the page, or null. */
  default String getHelpID()
  {
    return null;
  }
}
