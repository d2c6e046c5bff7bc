package oracle.jdeveloper.offlinedb.panels;

/**
 * The offline table wizard's table page: the table's schema and name, as the database table page shows them, checked by the offline table verifier the wizard registers.
 */
public class OfflineTableInfoPanel extends oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel
{
  public OfflineTableInfoPanel()
  {
    super();
  }
}
