// Stand-in for the data-control palette's drag-and-drop transfer: the data flavor of an item dragged from the palette.
package oracle.adf.dt.dbpanel;

import java.awt.datatransfer.DataFlavor;

public final class DataTransfer
{
  private static final DataFlavor DB_PANEL_FLAVOR =
    new DataFlavor(Object.class, "Data Control Palette item");

  private DataTransfer()
  {
  }

  public static DataFlavor getDbPanelDataFlavor()
  {
    return DB_PANEL_FLAVOR;
  }
}
