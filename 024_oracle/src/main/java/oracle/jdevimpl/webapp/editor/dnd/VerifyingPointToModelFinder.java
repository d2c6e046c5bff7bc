/*
 * Extends the web-app point-to-model mapping. While the GUI context holds a drop transferable, the
 * closest DOM position is passed through the registered drop extensions, which may replace it with
 * a preferred drop location.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.Component;
import java.awt.Point;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppPointToModelFinder;

import org.w3c.dom.Node;

public class VerifyingPointToModelFinder extends WebAppPointToModelFinder {
  public VerifyingPointToModelFinder(WebAppEditor webAppEditor) {
    super(webAppEditor);
    _webAppEditor = webAppEditor;
  }

  public DomPosition getClosestPosition(Component comp, Node nearNode, int x, int y) {
    final DomPosition docPos = super.getClosestPosition(comp, nearNode, x, y);
    ExtendedTransferable dragTransferable = _webAppEditor.getCurrentXmlGui().getGuiContext().getDropTransferable();
    if (dragTransferable!=null) {
      // A null base position stays null, because the registry returns null for it without asking
      // any extension.
      return XmlGuiDropExtensionRegistry.getPrefferedDropLocation(_webAppEditor.getCurrentXmlGui(), new Point(x,y), docPos, dragTransferable);
    } else {
      return docPos;
    }
  }

  private WebAppEditor _webAppEditor;
}
