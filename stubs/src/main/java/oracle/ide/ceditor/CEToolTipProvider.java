// Stand-in for the IDE host's provider of code-editor tool tips (for the text under the mouse).
package oracle.ide.ceditor;

import java.awt.event.MouseEvent;

public interface CEToolTipProvider
{
  String getToolTipText(CodeEditor codeEditor, MouseEvent mouseEvent, int offset);
}
