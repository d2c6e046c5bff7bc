package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.editor.html.table.TableSelectionData;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DocumentFragmentProvider for the TableSelectionData transfer flavor.
 */
public class TableSelectionDocumentFragmentProvider extends AbstractDocumentFragmentProvider2
{
  public TableSelectionDocumentFragmentProvider()
  {
  }

  public boolean canValidateImport(XmlModel model, 
                                   DomPosition pos,
                                   DataFlavor flavor,
                                   Transferable data)
  {
    // Accepts only the table-data flavor, and only when the Transferable can actually supply that
    // data.
    if (!flavor.equals(TableDataTransferPlugin.FLAVOR_TABLE_DATA))
      return false;
    TableSelectionData tsd = (TableSelectionData)
    TransferUtils.getDataIfAvailable(data,
                                     TableDataTransferPlugin.FLAVOR_TABLE_DATA);
    if (tsd != null)
      return true;

    return false;
  }

  public boolean isValidImport(XmlModel model, DomPosition pos, DataFlavor flavor, Transferable data)
  {
    TableSelectionData tsd = (TableSelectionData)
                               TransferUtils.getDataIfAvailable(data,
                               TableDataTransferPlugin.FLAVOR_TABLE_DATA);
    if (tsd == null) return false;

    // The read lock covers all the DOM queries below; the finally block releases it even on the
    // early returns.
    model.acquireReadLock();
    try
    {
      // Nearest enclosing table element of the target, or null when the target is outside any
      // table.
      Node nodeAt = XmlDomUtils.getAncestor(pos.getTargetNode(), HtmlMetadataKeys.TABLE_EL);
      Node inputTableNode = tsd.getTableNode();

      // if a position is not inside a table,
      // we will ask metadata resolver if it is valid
      // to insert the source table at this location
      if ( nodeAt == null)
      {
        // Outside a table, the whole source table is checked as the node to insert.
        return model.getXmlMetadataResolver().isValidInsertion(pos, new ArrayNodeList(new Node[] {inputTableNode}));
      }
      // nodeAt is within the source table, lets see if the target
      // position lies within one of the nodes selected for import
      else if ( nodeAt == inputTableNode)
      {
        // Dropping into the source table is rejected when the target lies within any selected
        // node, so a selection is never dropped into itself.
        NodeList selected = XmlTransferUtils.getNodeList(data);
        Node posNode = pos.getTargetNode();
        for (int x=0; x < selected.getLength(); x++)
        {
          Node currNode = selected.item(x);
          if (DomUtils.isNodeOrDescendant(currNode, posNode))
            return false;
        }
        return true;
      }
      // within a different table, all ok
      else
      {
        return true;
      }
    }
    finally
    {
      model.releaseReadLock();
    }
  }
}
