package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.jdevimpl.webapp.editor.html.table.TableSelectionData;

/**
 * The data-transfer plugin of table content: the HTML add-in registers a factory making it, by
 * class, for the HTML model. Its flavor carries a TableSelectionData within the IDE.
 */
public class TableDataTransferPlugin
{
  public static final DataFlavor FLAVOR_TABLE_DATA =
    new DataFlavor(TableSelectionData.class, "Table Data");

  public TableDataTransferPlugin()
  {
  }
}
