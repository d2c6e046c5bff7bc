// Stand-in for the IDE host's layouts: told when the preferred layout of an editor of a node type is first made and when it becomes active.
package oracle.ide.layout;

public interface PreferredLayoutListener
{
  void onInitializeLayout(PreferredLayoutEvent e);

  void onPreferredLayoutActivate(PreferredLayoutEvent e);
}
