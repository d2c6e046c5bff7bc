/*
 * Prepares the context for creating an object type and shows it in a single-page dialog. The
 * constructor reads the schema stored under "Schema" and creates an ObjectType with a name unique
 * in that schema. It tags the type with a temporary ID and stores it as "NewObject", along with a
 * null original object and an Oracle DDL generator. runWizardImpl then passes this launcher to the
 * dialog as its context.
 */
package oracle.jdevimpl.cm.dt.wizards.type;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.datatypes.ObjectType;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.plsql.NewUserDefinedTypePanel;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Oracle's version of the new user-defined type launcher.
 */
public class OracleUserDefinedTypeWizardLauncher extends DBWizardLauncher
{
   // Help topic ID for the type panel
   public static final String HELP_SYNONYM_INFO = "f1_dbnewsynonymwizardsynonyminfo_html";
   
   public OracleUserDefinedTypeWizardLauncher(Context context, Database db)
   {
      super(context, db, CmWizardsArb.getString(CmWizardsArb.SYNONYM_NEW));
      Schema schema = (Schema)find("Schema");
      ObjectType type = new ObjectType(db.getUniqueName("TYPE", schema, null), schema);
      // The ID is derived from the type itself, so it can only be set after the type is
      // constructed.
      type.setID(TemporaryObjectID.createID(type));
      put("NewObject", type);
      put("OriginalObject", null);
      put("DDlGenerator", new OracleDDLGenerator(db));
   }
   
   public boolean runWizardImpl()
   {
      DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
      DefaultTraversablePanel panel = new NewUserDefinedTypePanel();
      panel.setHelpID(HELP_SYNONYM_INFO);
      // The launcher's result is whatever the one-page dialog returns.
      return dialog.doOnePageCreateDialog(CmWizardsArb.getString(CmWizardsArb.SYNONYM_NEW), panel, this);
   }
}
