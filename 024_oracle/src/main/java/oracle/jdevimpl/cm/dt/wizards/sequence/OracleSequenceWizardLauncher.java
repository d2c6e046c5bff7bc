/*
 * Prepares and shows the one-page dialog for creating an Oracle sequence. The constructor seeds
 * the launcher with a new Sequence in the schema found under "Schema" and gives it a name from
 * db.getUniqueName. It also stores a null original object, an Oracle DDL generator and a
 * SequenceInfoVerifier initialized with that same Sequence. runWizardImpl then passes the launcher
 * itself to DBObjectOnePageDialog along with a SequencePanel, so the values put here must already
 * be in place when the dialog opens.
 */
package oracle.jdevimpl.cm.dt.wizards.sequence;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SequencePanel;
import oracle.jdeveloper.cm.dt.verifier.SequenceInfoVerifier;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class OracleSequenceWizardLauncher extends DBWizardLauncher {
    public static final String HELP_SEQUENCE_INFO =
        "f1_dbnewsequencewizardsequenceinfo_html";

    public OracleSequenceWizardLauncher(Context ctx, Database db) {
        super(ctx, db, CmWizardsArb.getString(CmWizardsArb.SEQUENCE_NEW));
        Schema schema = (Schema)find("Schema");
        Sequence sequence =
            new Sequence(db.getUniqueName("SEQUENCE", schema, null), schema);
        put("NewObject", sequence);
        put("OriginalObject", null);
        put("DDlGenerator", new OracleDDLGenerator(db));
        SequenceInfoVerifier verifier = new SequenceInfoVerifier();
        verifier.initializeVerifier(db, null, sequence);
        put(SequenceInfoVerifier.KEY, verifier);
    }

    public boolean runWizardImpl() {
        DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
        DefaultTraversablePanel panel = new SequencePanel();
        panel.setHelpID(HELP_SEQUENCE_INFO);
        // Returns the dialog's result unchanged. The same SEQUENCE_NEW resource string is used
        // here as the dialog title and in the constructor as the launcher title.
        return dialog.doOnePageCreateDialog(CmWizardsArb.getString(CmWizardsArb.SEQUENCE_NEW),
                                            panel, this);
    }


}
