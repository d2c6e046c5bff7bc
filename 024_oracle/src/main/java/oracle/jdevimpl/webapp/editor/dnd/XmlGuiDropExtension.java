/*
 * Hook into drops on an XML GUI through two has/get pairs, one for a custom drop caret and one for
 * a preferred drop location. The registry calls a getter only after its has-method returned true
 * for the same data info.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.Point;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.view.DropCaret;

public interface XmlGuiDropExtension {

  public boolean hasCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo);

  public DropCaret getCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo);

  public boolean hasPrefferedDropLocation(XmlGui xmlGui, DomPosition docPos, TransferDataInfo dataInfo);

  public DomPosition getPrefferedDropLocation(XmlGui xmlGui, Point point, DomPosition docPos, TransferDataInfo dataInfo);

}
