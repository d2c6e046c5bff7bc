/*
 * Seeds a table wizard with a new, uniquely named table in the schema held in the wizard state,
 * with step numbers shown.
 */
package oracle.jdeveloper.cm.dt.wizard.table;

import oracle.ide.Context;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.TemporaryObjectID;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public abstract class TableWizardLauncher extends DBWizardLauncher
{
  public TableWizardLauncher(Context ctx, Database db, String title)
  {
    super(ctx, db, title);
    setShowStepNumber(true);

    Schema schema = (Schema)find("Schema");

    Table table = new Table(db.getUniqueName("TABLE", schema, null), schema);    
    table.setID(TemporaryObjectID.createID(table));
    
    put("NewObject", table);
    // A null original object marks this as a creation rather than an edit.
    put("OriginalObject", null);
  }
}
