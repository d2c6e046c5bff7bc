package oracle.jdeveloper.offlinedb.panels;

/**
 * The offline table wizard's last page: what the wizard will make, as the database wizard's last page shows it.
 */
public class OfflineTableFinishPanel extends oracle.jdeveloper.cm.dt.wizard.SchemaObjectFinishPanel
{
  public OfflineTableFinishPanel()
  {
    super();
  }
}
