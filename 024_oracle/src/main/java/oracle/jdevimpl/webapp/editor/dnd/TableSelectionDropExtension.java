package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.Point;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.datatransfer.TableDataTransferPlugin;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.view.DropCaret;

import org.w3c.dom.Element;

/**
 * Drops of table selections (rows, columns, cells): dropped inside a table cell, they go into
 * the cell, whatever the position inside it.
 */
public class TableSelectionDropExtension
  implements XmlGuiDropExtension
{
  public boolean hasCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo)
  {
    return false;
  }

  public DropCaret getCustomDropCaret(XmlGui xmlGui, TransferDataInfo dataInfo)
  {
    return null;
  }

  public boolean hasPrefferedDropLocation(XmlGui xmlGui, DomPosition docPos, TransferDataInfo dataInfo)
  {
    return getCell(docPos, dataInfo) != null;
  }

  public DomPosition getPrefferedDropLocation(XmlGui xmlGui, Point point, DomPosition docPos,
                                              TransferDataInfo dataInfo)
  {
    Element cell = getCell(docPos, dataInfo);
    return cell == null ? docPos : DomPositionFactory.inside(cell);
  }

  /**
   * The table cell holding the position of a table selection's drop, or null.
   */
  private static Element getCell(DomPosition docPos, TransferDataInfo dataInfo)
  {
    if (docPos == null || dataInfo == null
        || !TableDataTransferPlugin.FLAVOR_TABLE_DATA.equals(dataInfo.getDataFlavor()))
      return null;
    return XmlDomUtils.getAncestorOrNode(docPos.getContainerNode(),
                                         new Object[] { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL });
  }
}
