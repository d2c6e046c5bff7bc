package oracle.jdeveloper.offlinedb.panels;

/**
 * The offline table wizard's foreign key page: the table's foreign keys, as the database page shows them, over the offline database's tables.
 */
public class OfflineFKConstraintsPanel extends oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel
{
  public OfflineFKConstraintsPanel()
  {
    super();
  }
}
