package oracle.jdeveloper.cm.dt.wizard;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversableContext;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;

/**
 * Base of the launchers of the database object wizards and dialogs. The launcher is the context
 * its pages share: the database under "DBObjectProvider", the schema the object goes to under
 * "Schema", the connection's schemas under "SchemaList", and what the subclass puts there (the new object under "NewObject", the object as it
 * is under "OriginalObject", the verifiers under their keys). Subclasses list their pages and
 * commit listeners and run the wizard from runWizardImpl.
 */
public abstract class DBWizardLauncher extends TraversableContext {
    private final Database _db;
    private final String _title;
    private final List _steps = new ArrayList();
    private Step _finishStep;
    private final List _commitListeners = new ArrayList();
    private boolean _showStepNumber;
    private boolean _welcomePageAdded;

    protected DBWizardLauncher(Context ctx, Database db, String title) {
        _db = db;
        _title = title;
        put("DBObjectProvider", db);
        Schema schema = null;
        try {
            schema = determineSchema(ctx, db);
        } catch (DBException e) {
            // no schema to offer: the pages ask for one
        }
        put("Schema", schema);
        try {
            put("SchemaList", db.listSchemas());
        } catch (DBException e) {
            // no list of schemas to offer
        }
    }

    /**
     * The schema of the element the context points at (a schema folder or an object in the
     * browser), else the schema the connection works in.
     */
    public static Schema determineSchema(Context context, Database database) throws DBException {
        String name = null;
        Element el = context == null ? null : context.getElement();
        if (el instanceof Locatable) {
            URL url = ((Locatable)el).getURL();
            if (url != null)
                name = CmUtil.getSchema(url);
        }
        if (name == null || name.length() == 0) {
            try {
                name = database.getConnection().getSchema();
            } catch (SQLException e) {
                throw new DBException(e);
            }
        }
        return name == null ? null : database.getSchema(name);
    }

    public Database getDatabase() {
        return _db;
    }

    public String getTitle() {
        return _title;
    }

    public void setShowStepNumber(boolean show) {
        _showStepNumber = show;
    }

    /**
     * Makes a verifier of that class for the object this launcher edits and puts it under key,
     * where the pages find it.
     */
    public void registerVerifier(String key, Class verifierClass) {
        try {
            AbstractSchemaObjectVerifier verifier =
                (AbstractSchemaObjectVerifier)verifierClass.getDeclaredConstructor().newInstance();
            verifier.initializeVerifier(_db, (oracle.javatools.db.SchemaObject)find("OriginalObject"),
                                        (oracle.javatools.db.SchemaObject)find("NewObject"));
            put(key, verifier);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make verifier " + verifierClass.getName(), e);
        }
    }

    /** The first page: a title and a description, which the user may choose to skip (kept under key). */
    public void addWelcomePage(String title, String description, String key, String helpID) {
        _steps.add(0, WelcomePanel.newStep(title, title, description, key, helpID));
        _welcomePageAdded = true;
    }

    /** The next page, made from the Traversable panel class of that name. */
    public void addPage(String className, String helpID, String title) {
        _steps.add(new Step(title, classForName(className), helpID));
    }

    public void addFinishPage(String className, String helpID, String title) {
        _finishStep = new Step(title, classForName(className), helpID);
    }

    public void addCommitListener(CommitListener listener) {
        _commitListeners.add(listener);
    }

    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The wizard of the pages added, in order, sharing this context; finishing it runs the
     * commit listeners.
     */
    public FSMWizard createWizard() throws oracle.ide.wizard.FSMInvalidException {
        List steps = new ArrayList(_steps);
        if (_finishStep != null)
            steps.add(_finishStep);
        FSMBuilder fsmb = new FSMBuilder();
        for (int i = 0; i < steps.size(); i++) {
            String next = i + 1 < steps.size() ? "step" + (i + 1) : null;
            if (i == 0)
                fsmb.newStartState((Step)steps.get(i), next);
            else if (next == null)
                fsmb.newFinalState("step" + i, (Step)steps.get(i));
            else
                fsmb.newState("step" + i, (Step)steps.get(i), next);
        }
        FSMWizard wiz = new FSMWizard(fsmb.getFSM(), this);
        wiz.setWelcomePageAdded(_welcomePageAdded);
        wiz.setFinishPageAdded(_finishStep != null);
        wiz.setWizardTitle(_title);
        wiz.setShowStepNumber(_showStepNumber);
        for (int i = 0; i < _commitListeners.size(); i++)
            wiz.addCommitListener((CommitListener)_commitListeners.get(i));
        return wiz;
    }

    /** Shows the wizard of the pages added; true when the user finished it. */
    protected boolean runGenericWizard() {
        try {
            FSMWizard wiz = createWizard();
            WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());
            dialog.setWizardTitle(_title);
            return dialog.runDialog();
        } catch (oracle.ide.wizard.FSMInvalidException e) {
            return false;
        }
    }

    /** Runs the launcher's wizard or dialog; true when the object was created or changed. */
    public boolean runWizard() {
        return runWizardImpl();
    }

    public abstract boolean runWizardImpl();
}
