/*
 * Refreshes the editor's toolbar actions on each selection change of the list it listens to, so
 * selection-dependent commands such as Delete Row are re-evaluated.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.view.View;

public final class RelationDataEditor$1
  implements ListSelectionListener
{
  final RelationDataEditor editor;

  public RelationDataEditor$1(RelationDataEditor editor)
  {
    this.editor = editor;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    View.updateToolbarActions(this.editor.getToolbar());
  }
}
