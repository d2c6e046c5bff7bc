/*
 * Sends every mouse press and every mouse release on the component it is attached to into the
 * editor's tryContextMenu, which decides whether a menu appears.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class RelationDataEditor$2 extends MouseAdapter
{
  final RelationDataEditor editor;

  public RelationDataEditor$2(RelationDataEditor editor)
  {
    this.editor = editor;
  }

  public void mousePressed(MouseEvent e)
  {
    this.editor.tryContextMenu(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    this.editor.tryContextMenu(e);
  }
}
