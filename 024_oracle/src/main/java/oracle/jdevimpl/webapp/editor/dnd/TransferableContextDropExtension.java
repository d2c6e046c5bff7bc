/*
 * Drop extension for IDE-element drags in the TransferableContext flavor onto an Editor GUI. It
 * never proposes a different drop location. It asks for an invisible drop caret only when
 * willOpenAllFiles finds that none of the dragged elements can be transferred into the GUI's base
 * model.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.Point;
import java.io.IOException;
import java.util.ArrayList;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Element;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.datatransfer.URLToNodeTransformationUtils;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.view.DropCaret;
import oracle.jdevimpl.webapp.view.InvisibleDropCaret;

public class TransferableContextDropExtension implements XmlGuiDropExtension {
  public boolean hasPrefferedDropLocation(XmlGui xmlGui, DomPosition docPos, TransferDataInfo dataInfo) {
    return false;
  }

  public DomPosition getPrefferedDropLocation(XmlGui xmlGui, Point point, DomPosition docPos, TransferDataInfo dataInfo) {
    return null;
  }

  public boolean hasCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo) {
    if (TransferableContext.contextFlavor.equals(dataInfo.getDataFlavor()) && (xmlGui instanceof Editor)) {
      ArrayList ca;
      try {
        // Data is fetched with FetchMode.NO_SIDE_EFFECTS; an IOException counts as no data and
        // yields false.
        ca = (ArrayList)dataInfo.getData(FetchMode.NO_SIDE_EFFECTS, true);
      } catch (IOException e) {
        ca = null;
      }
      if (ca != null) {
        return willOpenAllFiles(ca, xmlGui.getView().getBaseModel());
      }
    }
    return false;
  }

  public DropCaret getCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo) {
    // The cast relies on hasCustomDropCaret having returned true, which requires an Editor.
    Editor editor = (Editor)xmlGui;
    return new InvisibleDropCaret(editor.getViewManager());
  }

  protected static boolean willOpenAllFiles(ArrayList transferedElements, XmlModel model) {
      // A null or empty list counts as true.
      if (transferedElements==null || transferedElements.size()==0) {
          return true;
      }
      int transferableElementsCount = 0;
      for (int i=0; i<transferedElements.size(); i++) {
          Element el = (Element)transferedElements.get(i);
          if (URLToNodeTransformationUtils.isTransferable(el, model, null)) {
              transferableElementsCount++;
          }
      }
      // Worked cases: 3 of 3 transferable gives false, 0 of 3 gives true, and a mix such as 2 of 3
      // also gives false, so true comes only when no element is transferable.
      if (transferableElementsCount==transferedElements.size()) {return false;}
      else
      if (transferableElementsCount==0) {return true;}
      return false;
  }
}
