// Stand-in for the editor library's listener of clicks on a gutter line.
package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

public interface GutterClickListener
{
  void lineClicked(Gutter gutter, int clickedLine, MouseEvent event);
}
