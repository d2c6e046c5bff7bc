/*
 * Calls the structure editor's updateSelection whenever the selection of the list it listens to
 * changes, including intermediate adjusting events.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class RelationStructureEditor$2
  implements ListSelectionListener
{
  final RelationStructureEditor editor;

  public RelationStructureEditor$2(RelationStructureEditor editor)
  {
    this.editor = editor;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    this.editor.updateSelection();
  }
}
