// Stand-in for the editor library's listener of the marks of one gutter column.
package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

public interface GutterColumnListener
{
  void markMoved(GutterMark gutterMark, int oldLine, int newLine);

  void markRemoved(GutterMark gutterMark, int deletedLine);

  void markClicked(GutterMark gutterMark, int clickedLine, MouseEvent event);

  String getMarkToolTip(GutterMark gutterMark, MouseEvent event);
}
