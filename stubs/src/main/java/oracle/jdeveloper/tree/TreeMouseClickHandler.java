// Stand-in for the IDE's tree node hook (oracle.jdeveloper.tree.TreeMouseClickHandler): a node that acts when the user clicks it in a tree.
package oracle.jdeveloper.tree;

public interface TreeMouseClickHandler
{
  void handleMouseClick();
}
