package oracle.jdeveloper.cm.dt.ui.sql;

import java.util.Comparator;

import oracle.ide.Ide;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.sql.FromObject;
import oracle.javatools.db.sql.GroupByObject;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.OrderByObject;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SQLParseException;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryBuilder;
import oracle.javatools.db.sql.SQLQueryBuilderFactory;
import oracle.javatools.db.sql.SQLQueryException;
import oracle.javatools.db.sql.SelectObject;
import oracle.javatools.db.sql.WhereObject;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The utility for inspecting and editing a SQL Query via a wizard-like dialog.
 */
public final class SQLQueryEditDialog implements Comparator {
    public static final String HELP_MASTER_NAV = "f1_dbviewwizardsqlquery_html";
    public static final String HELP_PICKER = "f1_dbviewwizardquickpick_html";
    public static final String HELP_SELECT_INFO = "f1_dbviewwizardselectclause_html";
    public static final String HELP_FROM_INFO = "f1_dbviewwizardfromclause_html";
    public static final String HELP_WHERE_INFO = "f1_dbviewwizardwhereclause_html";
    public static final String HELP_GROUPBY_INFO = "f1_dbviewwizardgroupbyclause_html";
    public static final String HELP_HAVING_INFO = "f1_dbviewwizardhavingclause_html";
    public static final String HELP_ORDERBY_INFO = "f1_dbviewwizardorderbyclause_html";
    public static final String HELP_QUERY_INFO = "f1_dbviewwizardentiresqlquery_html";
    public static final String HELP_JOIN_INFO = "f1_dbviewwizardfkjoins_html";

    /**
     * Order must match the panel order in getNavigables and getSteps, where From comes before
     * Select, because getHelpID looks ids up by panel index.
     */
    private static final String[] QUERY_HELP_IDS =
      new String[] { HELP_PICKER,
                     HELP_FROM_INFO,
                     HELP_SELECT_INFO,
                     HELP_WHERE_INFO,
                     HELP_GROUPBY_INFO,
                     HELP_HAVING_INFO,
                     HELP_ORDERBY_INFO,
                     HELP_QUERY_INFO };

    private String[] m_helpIDs;

    /**
     * Constructor.
     */
    public SQLQueryEditDialog () {
        super();
    }

    /**
     * Constructor.
     *
     * @param helpIDs an array of help ids.<br>
     * This should be an array of dimension 8.<br>
     * The first element should be the id for the Quick Pick panel.<br>
     * The second element should be the id for the From Clause panel.<br>
     * The third element should be the id for the Select Clause panel.
     * The forth element should be the id for the Where Clause panel.
     * The fifth element should be the id for the Group By Clause panel.
     * The sixth element should be the id for the Having Clause panel.
     * The seventh element should be the id for the Order By Clause panel.
     * The eighth element should be the id for the SQL Query panel.
     */
    public SQLQueryEditDialog ( String[] helpIDs ) {
        super();
        // The array is kept by reference, not copied. Changes to it before the first getNavigables
        // or getSteps call alter the ids used.
        m_helpIDs = helpIDs;
    }

    private Navigable[] m_navs;

    /**
     * Gets the Navigables for the panels used for editing a SQL query.
     *
     * @return an array of Navigables.<br>
     * The order of the array elemnts corresponds to the order in the steps array. <br>
     * @see #getSteps
     */
    public Navigable[] getNavigables () {
        // Built once and cached, so help IDs are fixed at first call and every caller shares the
        // same Navigable instances.
        if ( m_navs == null ) {
            Navigable[] navs = new Navigable[8];
            int ndx = 0;

            String label = CmWizardsArb.getString(CmWizardsArb.VIEW_PICKER);
            navs[ndx++] = new Navigable(label, QuickPickObjectsPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_FROM_INFO);
            navs[ndx++] = new Navigable(label, FromObjectsPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_SELECT_INFO);
            navs[ndx++] = new Navigable(label, SelectObjectsPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_WHERE_INFO);
            navs[ndx++] = new Navigable(label, WhereObjectPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_GROUPBY_INFO);
            navs[ndx++] = new Navigable(label, GroupByPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_HAVING_INFO);
            navs[ndx++] = new Navigable(label, HavingPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_ORDERBY_INFO);
            navs[ndx++] = new Navigable(label, OrderByPanel.class);

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_QUERY_INFO);
            navs[ndx++] = new Navigable(label, QueryPanel.class);
            m_navs = navs;
            setHelpIDs(m_navs);
        }
        return m_navs;
    }

    /**
     * Sets the help IDs on the given Navigables.
     *
     * @param navs the Navigables to set the help IDs on.
     */
    private void setHelpIDs ( Navigable[] navs ) {
        for ( int i = 0; i < navs.length; i++ ) {
            navs[i].setHelpID(getHelpID(i));
        }
    }

    /**
     * Gets the help ID for the given index.
     *
     * @param ndx the index for a help ID.
     */
    private String getHelpID ( int ndx ) {
        // An id comes from the caller's array when it is long enough for this index, otherwise
        // from the defaults, so a short array such as three ids keeps defaults for indices 3 to 7.
        // A null entry in the caller's array yields a null id with no fallback, and indices past 7
        // yield null.
        String helpID = null;
        if ( m_helpIDs != null
          && m_helpIDs.length > ndx ) {
            helpID = m_helpIDs[ndx];
        } else if ( QUERY_HELP_IDS.length > ndx ) {
            helpID = QUERY_HELP_IDS[ndx];
        }
        return helpID;
    }

    /**
     * Gets the Navigable for the master panel used for editing a SQL query.
     *
     * @return a Navigable.
     */
    public Navigable getMasterNavigable () {
        String label = CmWizardsArb.getString(CmWizardsArb.QUERY_DISPLAY_INFO);
        Navigable nav = new Navigable(label, QueryDisplayPanel.class);
        nav.setHelpID(HELP_MASTER_NAV);
        nav.setChildComparator(this);

        // Each call creates a new master node but attaches the same cached child navigables.
        Navigable[] childNavs = getNavigables();
        for ( int i = 0; i < childNavs.length; i++ ) {
            nav.addChildNavigable(childNavs[i]);
        }

        return nav;
    }

    private Step[] m_steps;

    /**
     * Gets the Steps for the panels used for editing a SQL query.
     *
     * @return an array of Steps.<br>
     * The order of the array elemnts corresponds to the order in the navigables array. <br>
     * @see #getNavigables
     */
    public Step[] getSteps () {
        // Built once and cached, so the help IDs in use at the first call stay fixed.
        if ( m_steps == null ) {
            Step[] steps = new Step[8];

            int ndx = 0;
            String label = CmWizardsArb.getString(CmWizardsArb.VIEW_PICKER);
            // The help ID is read before ndx is incremented so each step gets the id of its own
            // index. The last step skips the increment.
            steps[ndx] = new Step(label, QuickPickObjectsPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_FROM_INFO);
            steps[ndx] = new Step(label, FromObjectsPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_SELECT_INFO);
            steps[ndx] = new Step(label, SelectObjectsPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_WHERE_INFO);
            steps[ndx] = new Step(label, WhereObjectPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_GROUPBY_INFO);
            steps[ndx] = new Step(label, GroupByPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_HAVING_INFO);
            steps[ndx] = new Step(label, HavingPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_ORDERBY_INFO);
            steps[ndx] = new Step(label, OrderByPanel.class, getHelpID(ndx)); ndx++;

            label = CmWizardsArb.getString(CmWizardsArb.VIEW_QUERY_INFO);
            steps[ndx] = new Step(label, QueryPanel.class, getHelpID(ndx));

            m_steps = steps;
        }
        return m_steps;
    }

    /**
     * Shows the wizard-like dialog for editing the given SQL query.
     *
     * @param sqlString the String containing the SQL query to be edited.
     * @param dop the DBObjectProvider that is to be used by the wizard.
     * @param schema the default Schema that is to be used by the wizard.
     *
     * @return the new SQL query.<br>
     * Returns the given SQL query if the dialog was cancelled.
     *
     * @throws SQLQueryException if an error occurs while parsing the SQL query.
     */
    public String editQuery ( String sqlString, DBObjectProvider dop, Schema schema )
      throws SQLQueryException {

        SQLQueryBuilder builder = null;
        SQLQuery query = null;
        try {
            builder = SQLQueryBuilderFactory.createBuilder(dop, schema, sqlString);
            query = builder.getSQLQuery();
        } catch ( SQLQueryException sqlEx ) {
            // Parse errors go back to the caller. Any other SQLQueryException keeps the raw text
            // as a NonDeclarativeSQLQuery, and builder stays null.
            if ( sqlEx instanceof SQLParseException ) {
                throw sqlEx;
            }
            query = new NonDeclarativeSQLQuery(sqlString);
        }
        query = editQuery(builder, query, null, dop, schema);

        // On Cancel the original query is kept, so the text returned is that query's toString
        // rather than the sqlString passed in.
        return ( query == null ) ? null : query.toString();
    }

 /**
   * Shows the wizard-like dialog for editing the given SQL query.
   *
   * @param query the SQLQuery to edit.
   * @param dop the DBObjectProvider that is to be used by the wizard.
   * @param schema the default Schema that is to be used by the wizard.
   *
   * @return the new SQL query.<br>
   * Returns the given SQL query if the dialog was cancelled.
   *
   * @throws SQLQueryException if an error occurs while parsing the SQL query.
   */
    public SQLQuery editQuery ( SQLQuery query, DBObjectProvider dop, Schema schema )
      throws SQLQueryException {
        return editQuery(query, null, dop, schema);
    }
    /**
     * Shows the wizard-like dialog for editing the given SQL query.
     *
     * @param query the SQLQuery to edit.
     * @param defaultObject the SQLFragment whose page is displayed first, can be null.
     * @param dop the DBObjectProvider that is to be used by the wizard.
     * @param schema the default Schema that is to be used by the wizard.
     *
     * @return the new SQL query.<br>
     * Returns the given SQL query if the dialog was cancelled.
     *
     * @throws SQLQueryException if an error occurs while parsing the SQL query.
     */
    public SQLQuery editQuery ( SQLQuery query, SQLFragment defaultObject, DBObjectProvider dop, Schema schema )
      throws SQLQueryException {

        SQLQueryBuilder builder = null;
        try {
            builder = SQLQueryBuilderFactory.createBuilder(dop, schema, query);
        } catch ( SQLQueryException sqlEx ) {
            // Only parse errors propagate. Other failures leave builder null and still open the
            // dialog on the given query.
            if ( sqlEx instanceof SQLParseException ) {
                throw sqlEx;
            }
        }
        query = editQuery(builder, query, defaultObject, dop, schema);

        return query;
    }

    /**
     * Shows the wizard-like dialog for editing the given SQL query.
     *
     * @param builder the SQLQueryBuilder instance.
     * @param query the SQLQuery to edit.
     * @param defaultObject the SQLFragment whose page is displayed first, can be null.
     * @param dop the DBObjectProvider that is to be used by the wizard.
     * @param schema the default Schema that is to be used by the wizard.
     *
     * @return the new SQL query.<br>
     * Returns the given SQL query if the dialog was cancelled.
     */
    private SQLQuery editQuery ( SQLQueryBuilder builder, SQLQuery query, SQLFragment defaultObject,
      DBObjectProvider dop, Schema schema ) {

        final String KEY_NEW_OBJECT = "NewObject";
        final String KEY_DB_OBJECT_PROVIDER = "DBObjectProvider";
        final String KEY_SCHEMA = "Schema";

        // The panels get this namespace. On OK, whatever is stored under KEY_NEW_OBJECT becomes
        // the result, replacing the passed query.
        Namespace namespace = new Namespace();
        namespace.put(KEY_DB_OBJECT_PROVIDER, dop);
        namespace.put(KEY_SCHEMA, schema);
        namespace.put(KEY_NEW_OBJECT, query);

        MDDPanel mddPanel = new MDDPanel(getNavigables());
        TDialogLauncher launcher = new TDialogLauncher(
          Ide.getMainWindow(),
          CmWizardsArb.getString(CmWizardsArb.EDIT_QUERY),
          mddPanel, namespace);

        if ( defaultObject != null ) {
            // Passes false because this MDDPanel is built from the child navigables alone, so the
            // path must not start with the master label.
            String[] startPage = getStartPage(defaultObject, false);
            if ( startPage != null ) {
                mddPanel.setTree1SelectionPath(startPage);
            }
        }
        // showDialog returns true only on OK. On Cancel the query passed in is returned unchanged.
        if ( launcher.showDialog() ) {
            query = (SQLQuery)namespace.get(KEY_NEW_OBJECT);
        }
        // Disposed after either outcome, once the result has been read from the namespace.
        launcher.dispose();

        return query;
    }
    
    public int compare(Object o1, Object o2)
      {
        
        // Every pair of child navigables compares as equal.
        return 0;
      }

    /**
     * @param child Select, From, Where, GroupBy, OrderBy
     * @return {mddNav, child}
     */
    public static final String[] getStartPage ( SQLFragment child, boolean includeMasterNav ) {
        // The page names are the same resource strings used as navigable labels, because the
        // returned path selects tree nodes by label. Having, Quick Pick and Query have no entry,
        // and any other fragment or null returns null.
        String page = null;
        if ( child instanceof SelectObject ) {
            page = CmWizardsArb.getString(CmWizardsArb.VIEW_SELECT_INFO);
        } else if ( child instanceof FromObject ) {
            page = CmWizardsArb.getString(CmWizardsArb.VIEW_FROM_INFO);
        } else if ( child instanceof WhereObject ) {
            page = CmWizardsArb.getString(CmWizardsArb.VIEW_WHERE_INFO);
        } else if ( child instanceof GroupByObject ) {
            page = CmWizardsArb.getString(CmWizardsArb.VIEW_GROUPBY_INFO);
        } else if ( child instanceof OrderByObject ) {
            page = CmWizardsArb.getString(CmWizardsArb.VIEW_ORDERBY_INFO);
        }
        if ( page != null ) {
            if ( includeMasterNav ) {
                // Resource 321 is the master label used in getMasterNavigable.
                return new String[] { CmWizardsArb.getString(CmWizardsArb.QUERY_DISPLAY_INFO), page };
            }
            return new String[] { page };
        }
        return null;
    }
    
    public static boolean isAvailable(DBObjectProvider provider_)
    {
        // A null provider or any non-Database provider counts as available. Among Database
        // providers, only OracleDatabase does.
        boolean isAvailable = true;
        if (provider_ instanceof Database) {
            if (provider_ instanceof OracleDatabase) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
        }
        return isAvailable;
    }
}
