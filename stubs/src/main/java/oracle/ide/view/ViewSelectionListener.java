// Stand-in for the IDE host's view-selection listener: told when the selection in a view changes.
package oracle.ide.view;

public interface ViewSelectionListener
{
  void viewSelectionChanged(ViewSelectionEvent e);
}
