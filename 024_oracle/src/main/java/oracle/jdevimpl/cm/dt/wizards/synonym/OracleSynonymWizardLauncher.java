/*
 * Prepares and shows the one-page dialog for creating an Oracle synonym. The constructor seeds the
 * launcher with a new Synonym in the schema found under "Schema", named by db.getUniqueName and
 * given a null third constructor argument. It also stores a null original object, an Oracle DDL
 * generator and a SynonymInfoVerifier initialized with that same Synonym. runWizardImpl passes the
 * launcher itself to DBObjectOnePageDialog with a SynonymPanel, so these values must be in place
 * before the dialog opens.
 */
package oracle.jdevimpl.cm.dt.wizards.synonym;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SynonymPanel;
import oracle.jdeveloper.cm.dt.verifier.SynonymInfoVerifier;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class OracleSynonymWizardLauncher extends DBWizardLauncher {
    public static final String HELP_SYNONYM_INFO =
        "f1_dbnewsynonymwizardsynonyminfo_html";

    public OracleSynonymWizardLauncher(Context ctx, Database db) {
        super(ctx, db, CmWizardsArb.getString(CmWizardsArb.SYNONYM_NEW));
        Schema schema = (Schema)find("Schema");
        Synonym synonym =
            new Synonym(db.getUniqueName("SYNONYM", schema, null), schema,
                        null);
        put("NewObject", synonym);
        put("OriginalObject", null);
        put("DDlGenerator", new OracleDDLGenerator(db));
        SynonymInfoVerifier verifier = new SynonymInfoVerifier();
        verifier.initializeVerifier(db, null, synonym);
        put(SynonymInfoVerifier.KEY, verifier);
    }

    public boolean runWizardImpl() {
        DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
        DefaultTraversablePanel panel = new SynonymPanel();
        panel.setHelpID(HELP_SYNONYM_INFO);
        // Returns the dialog's result unchanged, and reuses the SYNONYM_NEW string as the dialog
        // title.
        return dialog.doOnePageCreateDialog(CmWizardsArb.getString(CmWizardsArb.SYNONYM_NEW),
                                            panel, this);
    }


}
