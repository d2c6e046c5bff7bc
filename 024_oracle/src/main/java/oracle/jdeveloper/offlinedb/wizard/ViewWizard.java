package oracle.jdeveloper.offlinedb.wizard;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.SQLFragment;
import oracle.jdeveloper.cm.dt.ui.DBObjectEditDialog;
import oracle.jdeveloper.cm.dt.ui.sql.SQLQueryEditDialog;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineViewInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The Wizard for the creation of user views in an offline database.
 *
 * <p> The wizard contains:
 *   <ul>
 *      <li> A welcome panel. </li>
 *      <li> A panel for obtaining the basic information of the user view. </li>
 *      <li> A panel for choosing how to create the select query which
 *      qualifies the view. Here the user can also choose to have this wizard
 *      finish and immediately launch the edit dialog for the new view. </li>
 *      <li> A finishing panel for giving a finish notice. </li>
 *   </ul>
 * </p>
 */
public class ViewWizard  extends AbstractSchemaObjectWizard {
    /** Help ID for the welcome panel */
    public static final String HELP_WELCOME = "f1_offviewwizardwelcome_html";
    /** Help ID for the basic view information panel */
    public static final String HELP_VIEW_INFO = "f1_offviewwizardviewinfo_html";
    /** Help ID for the view creation choice panel */
    public static final String HELP_VIEW_CHOICE = "f1_offviewwizardviewcreation_html";
    /** Help ID for the select query editing panel */
    public static final String HELP_MANUAL_QUERY =
            "f1_offviewdialogentiresqlquery_html";
    /** Help ID for the finish panel */
    public static final String HELP_FINISH = "f1_offviewwizardfinish_html";


    /** Help ID for the query builder main panel */
    public static final String HELP_SQL_MASTER = "f1_offviewwizardsqlquery_html";
    /** Help ID for the query builder picker panel */
    public static final String HELP_PICKER = "f1_offviewwizardquickpick_html";
    /** Help ID for the select clause panel */
    public static final String HELP_SELECT_INFO = "f1_offviewdialogselectclause_html";
    /** Help ID for the from/join entire clause panel */
    public static final String HELP_FROM_INFO = "f1_offviewdialogfromclause_html";
    /** Help ID for the foreign key join panel */
    public static final String HELP_JOIN_INFO = "f1_offviewdialogfkjoins_html";
    /** Help ID for the where clause panel */
    public static final String HELP_WHERE_INFO = "f1_offviewdialogwhereclause_html";
    /** Help ID for the group by clause panel */
    public static final String HELP_GROUPBY_INFO = "f1_offviewdialoggroupbyclause_html";
    /** Help ID for the having clause panel */
    public static final String HELP_HAVING_INFO = "f1_offviewdialoghavingclause_html";
    /** Help ID for the order by clause panel */
    public static final String HELP_ORDERBY_INFO = "f1_offviewdialogorderbyclause_html";
    /** Help ID for the entire query panel */
    public static final String HELP_QUERY_INFO =
            "f1_offviewdialogentiresqlquery_html";

    /** These help information will be used in the SQLQueryEditDialog */
    private static final String HELP_IDS[] = { HELP_PICKER, HELP_FROM_INFO,
                                               HELP_SELECT_INFO, HELP_WHERE_INFO,
                                               HELP_GROUPBY_INFO, HELP_HAVING_INFO,
                                               HELP_ORDERBY_INFO, HELP_QUERY_INFO };

    /** The id of the welcome page. */
    public static final String WELCOME_ID = "OFFLINEDB_VIEW_WELCOME";
    
    /** lazy loaded references to the classes */
    private static Class infoPanelClass;
    /**
     * Only the edit path fills this. The create path builds its verifier instance directly.
     */
    private static Class infoVerifierClass;
    private static Class choicePanelClass;
    private static Class finishPanelClass;
    

    /**
     * Initiates the creation of a new user view in an offline database.
     *
     * @param provider the database provider behind the offline database.
     * @param schema the schema that the object will be created into, if any.
     * @param context the context of the associated creation action.
     * @return the created object, or null if none was created.
     */
    protected SchemaObject doInvokeCreateWizard(OfflineDBObjectProvider provider,
                                                               Schema schema,
                                                               Context context) {

        SchemaObject retval = null;
        Schema[] schemas = null;
        try {
            schemas = provider.listSchemas(false);
        }
        catch (DBException dbe) {
        }

        schema = getSchemaForCreate(provider, schema, schemas);
        if (schemas == null) {
            schemas = new Schema[] { schema };
        }

        OfflineDBObjectFactory factory = provider.getObjectFactory();
        View newView = factory.newView();

        // set the default name
        newView.setName(getNewDefaultName(provider, schema));
        
        newView.setSchema(schema);


        // ViewCommitListener.commit reads NewObject, DBObjectProvider and Context back out of the
        // traversable context, so these key names must match the ones used there.
        Namespace ns = new Namespace();
        ns.put("Schema", schema);
        ns.put("SchemaList", schemas);
        ns.put("NewObject", newView);
        ns.put("DBObjectProvider", provider);
        ns.put("Context", context);

        // Install the verifier for the view creation.
        OfflineViewInfoVerifier viewInfoVerifier = new OfflineViewInfoVerifier();
        // The verifier is bound to the same View instance stored under NewObject, which is the one
        // the commit listener creates.
        viewInfoVerifier.initializeVerifier(provider, null, newView);
        ns.put("ViewInfoVerifier", viewInfoVerifier);


        // The size of 4 matches the steps filled below: welcome 0, info 1, choice 2, finish 3.
        // Adding a step needs a larger array.
        Step[] steps = new Step[4];
        int index = 0;
        steps[index] =
                WelcomePanel.newStep(getShortLabel(), OfflineDBArb.getString(OfflineDBArb.VIEW_WELCOME), OfflineDBArb.getString(OfflineDBArb.VIEW_WELCOME_DESC), WELCOME_ID,
                                     HELP_WELCOME);

        // Adding the basic information panel
        index++;
        int infoIndex = index;
        String infoTitle = CmWizardsArb.getString(CmWizardsArb.VIEW_INFO);
        Class infoPanel = infoPanelClass;
        if ( infoPanel == null ) {
            // The class is resolved by name on first use and cached in a static field shared by
            // create and edit. A missing class surfaces as NoClassDefFoundError.
            infoPanel = classForName("oracle.jdeveloper.offlinedb.panels.OfflineViewInfoPanel");
            infoPanelClass = infoPanel;
        }
        steps[infoIndex] = new Step(infoTitle, infoPanel, HELP_VIEW_INFO);


        // Add the creation choice panel
        index++;
        int choiceIndex = index;
        String choiceTitle = CmWizardsArb.getString(CmWizardsArb.VIEW_CHOICE);
        Class choicePanel = choicePanelClass;
        if ( choicePanel == null ) {
            choicePanel = classForName("oracle.jdeveloper.offlinedb.panels.OfflineViewChoicePanel");
            choicePanelClass = choicePanel;
        }
        steps[choiceIndex] =
                new Step(choiceTitle, choicePanel, HELP_VIEW_CHOICE);

        // Add the finish panel
        index++;
        int finishIndex = index;
        String finishTitle = CmWizardsArb.getString(CmWizardsArb.VIEW_FINISH);
        Class finishPanel = finishPanelClass;
        if ( finishPanel == null ) {
            finishPanel =  classForName("oracle.jdeveloper.cm.dt.ui.view.FinishPanel");
            finishPanelClass = finishPanel;
        }
        steps[finishIndex] =
                 new Step(finishTitle, finishPanel, HELP_FINISH);

        FSMWizard wiz = new FSMWizard(steps, ns);
        wiz.setShowStepNumber(true);
        wiz.setFinishPageAdded(true);
        // Steps 0 and 3 above are the welcome and finish panels these flags refer to.
        wiz.setWelcomePageAdded(true);

        wiz.updateImage(OfflineDBArb.getImage(OfflineDBArb.TABLE_WIZ));
        wiz.setWizardTitle(OfflineDBArb.getString(OfflineDBArb.VIEW_NEW));
        // The view is written to the provider only in ViewCommitListener.commit. A DBException
        // there becomes a TraversalException and the wizard does not finish.
        wiz.addCommitListener(new ViewCommitListener());

        WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());
        boolean done = dialog.runDialog();
        // The dialog is disposed whether it finished or was cancelled.
        dialog.dispose();
        

        // The created view is returned only when the dialog finished; otherwise retval stays null.
        if ( done ) {
            retval = newView;
        }

        // The edit runs only when the dialog finished, and a missing entry means no edit. The edit
        // result does not change the returned value.
        Boolean editNow = (Boolean)ns.get("EditTheViewNow");
        if (done && editNow != null && editNow) {
            // Launch the edit dialog
            doInvokeEditWizard(provider, newView, null, context);
        }

        return retval;

    }

    /**
     * Opens the edit dialog for the given view.
     *
     * @param provider the database provider behind the offline database
     * @param obj the object to be edited.
     * @param child the child of the object to be edited.
     * @param context the context of the associated edit action.
     * 
     * @return the result of the edit dialog.
     */
    protected boolean doInvokeEditWizard(OfflineDBObjectProvider provider,
                                         SchemaObject obj, DBObject child,
                                         Context context) {
        // The cast throws ClassCastException if obj is not a View.
        View view = (View)obj;
        DBObjectEditDialog dialog = new DBObjectEditDialog();

        String infoTitle = CmWizardsArb.getString(CmWizardsArb.VIEW_INFO);
        Class infoPanel = infoPanelClass;
        if ( infoPanel == null ) {
            infoPanel = classForName("oracle.jdeveloper.offlinedb.panels.OfflineViewInfoPanel");
            infoPanelClass = infoPanel;
        }
        Navigable navigable =
                new Navigable(infoTitle, infoPanel);
        navigable.setHelpID(HELP_VIEW_INFO);
        dialog.registerNavigable(navigable);
        
        Class verifier = infoVerifierClass;
        if ( verifier == null ) {
            verifier = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineViewInfoVerifier");
            infoVerifierClass = verifier;
        }
        // The verifier is registered by class under the same key the create path uses for its
        // instance.
        dialog.registerVerifier("ViewInfoVerifier", verifier);
        // When canUpdateObject is false, the dialog is opened without update rights.
        dialog.setUpdateable(canUpdateObject(obj, provider));
        
            
        SQLQueryEditDialog queryEditDialog = new SQLQueryEditDialog(HELP_IDS);
        Navigable queryP = queryEditDialog.getMasterNavigable();
        queryP.setHelpID(HELP_SQL_MASTER);
        dialog.registerNavigable(queryP);

        // For a declarative view, page stays null when child is not an SQLFragment, including a
        // null child.
        String []page = null;
        // A non-declarative view always opens on the entire-query page, addressed as the master
        // label followed by that subpage label.
        if (view.isDeclarative()) {            
            // Start at the page for the given query fragment, if any
            if (child instanceof SQLFragment) {
                page =
                        SQLQueryEditDialog.getStartPage((SQLFragment)child, true);
            }
        }
        else {
            // Start at the entire query page
            page = new String[] { queryP.getShortLabel(),
                                  CmWizardsArb.getString(CmWizardsArb.VIEW_QUERY_INFO) };
        }

        Namespace ns = dialog.createNamespace(provider, view, child);
        try {
            // If listing fails, SchemaList is left unset in the namespace.
            ns.put("SchemaList",
                   provider.listSchemas(false));
        }
        catch (DBException dbe) {
        }

        // Unlike the create path, the result of the edit dialog is returned to the caller.
        return dialog.editObject(ns, OfflineDBArb.getString(OfflineDBArb.VIEW_EDIT), page);

    }
    

    public String getDescription() {
        return OfflineDBArb.getString(OfflineDBArb.VIEW_DESC);
    }

    public String getShortLabel() {
        return OfflineDBArb.getString(OfflineDBArb.VIEW_TITLE);
    }

    public String getType() {
        return "VIEW";
    }
    
    /*
     * Loads the class with the given name.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException notFound) {
            // The checked exception is rethrown as an unchecked error with the same message, so
            // callers need no try block.
            throw new NoClassDefFoundError(notFound.getMessage());
        }      
    }
    
    /**
     * Only commit does work. The other callbacks are intentionally empty.
     */
    private static class ViewCommitListener implements CommitListener {

        public void checkCommit(ApplyEvent applyEvent) {
            // no implementation necessary; we are not using this method.
        }

        public void rollback(ApplyEvent applyEvent) {
            // no implementation necessary; we are not using this method
        }

        public void cancel(ApplyEvent cancelEvent) {
            // do nothing
        }

        public void commit(ApplyEvent evt) throws TraversalException {
            TraversableContext tc = evt.getTraversableContext();
            View newView = (View)tc.find("NewObject");
            OfflineDBObjectProvider provider =
                (OfflineDBObjectProvider)tc.find("DBObjectProvider");
            Context context = (Context)tc.find("Context");

            try {
                // If the selected schema already exists, use it for the
                // creation; otherwise, create it first.
                Schema newSchema = newView.getSchema();
                // The lookup is by name. The schema held by the view may be a separate instance
                // from the provider's own schema of that name.
                Schema existingSchema =
                    provider.getSchema(newSchema.getName());
                if (existingSchema == null) {
                    provider.createSchema(newSchema, false);
                } else {
                    // The view is re-pointed at the provider's schema instance, so the created
                    // view refers to the stored schema.
                    newView.setSchema(existingSchema);
                }
                // By this point a schema with the view's schema name exists in the provider.
                provider.createObject(newView, false);
            }
            catch (DBException dbe) {
                // Report the failure and keep the wizard from finishing.
                ExceptionDialog.showExceptionDialog(context, dbe,
                                                    OfflineDBArb.getString(OfflineDBArb.VIEW_NEW),
                                                    OfflineDBArb.format(OfflineDBArb.VIEW_CREATE_ERROR,
                                                                        dbe.getMessage()),
                                                    null);
                throw new TraversalException(null);
            }
        }
    }
}
