// Stand-in for the IDE host's tool-bar group: a tool-bar item standing for a group of actions.
package oracle.ide.controls;

public interface ToolbarGroup
{
  /** The actions of the group. */
  javax.swing.Action[] getActions();
}
