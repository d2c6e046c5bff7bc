/*
 * Calls the editor's updateSelection on every selection change, including intermediate adjusting
 * events, because getValueIsAdjusting is never checked.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class RelationDataEditor$3
  implements ListSelectionListener
{
  final RelationDataEditor editor;

  public RelationDataEditor$3(RelationDataEditor editor)
  {
    this.editor = editor;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    this.editor.updateSelection();
  }
}
