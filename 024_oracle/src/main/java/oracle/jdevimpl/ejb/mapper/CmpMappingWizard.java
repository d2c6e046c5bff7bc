/*
 * Runs a wizard that maps a CMP entity bean's fields and relationships. invoke stores the project,
 * a fresh column-wrapper map, both deployment descriptors and the entity in a Namespace under
 * private keys. It builds a step list of welcome, optional connection, CMP fields, relationships
 * and finish, turns that list into an FSM and shows it in an FSMWizard. The panels share state
 * through the static get/put accessors, which must be used with the same namespace. doFinish runs
 * only when the dialog completes, and the namespace reference is dropped afterwards.
 */
package oracle.jdevimpl.ejb.mapper;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;

public class CmpMappingWizard extends ReentrantWizard {
    private static final String WELCOME_KEY = "oracle.jdevimpl.ejb.mapper.welcome";
    private static final String EJB_JAR = "_ejbJar";
    private static final String ORION_EJB_JAR = "_orionEjbJar";
    private static final String ENTITY = "_entity";
    private static final String ENTITY_DEPLOYMENT = "_entityDeployment";
    private static final String COLUMN_WRAPPERS_MAP = "_columnWrappersMap";
    private static final String META_DATA = "_metaData";
    private static final String PROJECT = "_project";
    
    /**
     * These two flags are set only when the matching panel class loads, and they tell the
     * FSMWizard whether those pages exist.
     */
    private boolean _hasWelcomePage = false;
    private boolean _hasFinishPage = false;
    
    private Namespace _namespace;

    public boolean invoke(final Project project,
                          final OrionEjbJar orionEjbJar, final EjbJar ejbJar,
                          final EntityDeployment entityDeployment) {
        return invoke(project, orionEjbJar, ejbJar, entityDeployment, null);
    }

    public boolean invoke(final Project project,
                          final OrionEjbJar orionEjbJar, final EjbJar ejbJar,
                          final EntityDeployment entityDeployment,
                          final Namespace namespace) {
        // A caller-supplied namespace keeps its existing entries, such as "currConnName". The
        // column-wrapper map is replaced by a new empty one on every call.
        _namespace = (namespace == null) ? new Namespace() : namespace;
        putProject(_namespace, project);
        putColumnWrappersMap(_namespace, new HashMap());

        final List stepList = new ArrayList();
        addWelcomePage(stepList);

        String connName = (String)_namespace.get("currConnName");

        // Three cases decide the connection. A non-empty current connection name sets the data
        // source directly. Otherwise the first data source in the deployment descriptor is used.
        // When the descriptor has none, a connection panel is added so the user can pick one.
        if (!ModelUtil.hasLength(connName)) {
            String[] datasources = OrionEjbJarHelper.getDatasources(orionEjbJar);

            if (!ModelUtil.hasNonNullElement(datasources)) {
                addPanel(stepList, "oracle.jdevimpl.ejb.mapper.MappingConnectionPanel",
                         "f1_ejb_cmpwiz_connection_html",
                         EJBArb.getString(605));
            } else {
                // The connection name is derived from the first data source, which is also written
                // into the entity deployment.
                _namespace.put("currConnName",
                               OrionEjbJarHelper.datasourceToConnectionName(datasources[0]));
                entityDeployment.setDataSource(datasources[0]);
            }
        } else {
            // For a connection named "hr", the data source becomes "jdbc/hrDS".
            entityDeployment.setDataSource(new StringBuffer("jdbc/").append(connName).append("DS").toString());
        }

        addPanel(stepList, "oracle.jdevimpl.ejb.mapper.CmpFieldsPanel",
                 "f1_ejb_mapwiz_cmp_fields_html",
                 EJBArb.getString(607));
        addPanel(stepList, "oracle.jdevimpl.ejb.mapper.RelationshipsPanel",
                 "f1_ejb_mapwiz_relationships_html",
                 EJBArb.getString(608));
        addFinishPage(stepList, "oracle.jdevimpl.ejb.ejbwiz.EjbFinishPanel",
                      "f1_ejb_mapwiz_summary_html",
                      EJBArb.getString(606));
        // Steps appear in the order they were added, and any panel whose class failed to load is
        // simply absent.
        final FSM fsm = FSMBuilder.newFSM(_getTraversableSteps(stepList));

        putEjbJar(_namespace, ejbJar);
        putOrionEjbJar(_namespace, orionEjbJar);
        // The entity is looked up in the EJB jar by the deployment's name and cast to Entity.
        putEntity(_namespace, (Entity)EjbJarHelper
            .findEjb(ejbJar, entityDeployment.getName()));
        putEntityDeployment(_namespace, entityDeployment);

        final FSMWizard fsmWizard = new FSMWizard(fsm, _namespace);
        fsmWizard.setWizardTitle(EJBArb.getString(609));
        fsmWizard.setShowStepNumber(true);
        fsmWizard.setWelcomePageAdded(_hasWelcomePage);
        fsmWizard.setFinishPageAdded(_hasFinishPage);
        fsmWizard.setMustFinish(false);

        boolean completed = false;

        // `completed` takes the dialog's result, so doFinish runs only when the user finishes the
        // wizard.
        if (completed = fsmWizard.getDialog(Ide.getMainWindow()).runDialog()) {
            doFinish();
        }

        // Dropping the reference lets the next invoke start from its own namespace.
        _namespace = null;
        return completed;
    }

    /**
     * WelcomePanel is created through its four-String constructor, with the welcome key as the
     * last argument. The null title means no page title is set.
     */
    private boolean addWelcomePage(final List stepList) {
        final String traversableClassName = "oracle.ide.panels.WelcomePanel";
        final String helpLocationID = "f1_ejb_mapwiz_welcome_html";
        final String pageTitle = null;
        final int numArgs = 4;
        final Class argTypeArray[] = new Class[numArgs];

        for (int i = 0; i < numArgs; i++) {
            argTypeArray[i] = String.class;
        }

        final Object argValueArray[] = new Object[numArgs];
        argValueArray[0] = "foo";
        argValueArray[1] = "bar";
        argValueArray[2] = "yahoo";
        argValueArray[3] = WELCOME_KEY;

        if (addPanel(stepList, traversableClassName, helpLocationID, pageTitle,
                     argTypeArray, argValueArray)) {
            _hasWelcomePage = true;
            return true;
        }

        return false;
    }

    /**
     * The finish panel gets a single String argument, a message from the EJBArb resources.
     */
    private boolean addFinishPage(final List stepList,
                                  final String traversableClassName,
                                  final String helpLocationID,
                                  final String pageTitle) {
        final int numArgs = 1;
        final Class argTypeArray[] = new Class[numArgs];

        for (int i = 0; i < numArgs; i++) {
            argTypeArray[i] = String.class;
        }

        final Object argValueArray[] = new Object[numArgs];
        argValueArray[0] = EJBArb.getString(610);

        if (addPanel(stepList, traversableClassName, helpLocationID, pageTitle,
                     argTypeArray, argValueArray)) {
            _hasFinishPage = true;
            return true;
        }

        return false;
    }

    private boolean addPanel(final List stepList, final String traversableClassName,
                             final String helpLocationID, final String pageTitle) {
        return addPanel(stepList, traversableClassName, helpLocationID,
                        pageTitle, null, null);
    }

    /**
     * The panel class is loaded by name; if loading fails, it returns false and no step is added.
     * The argument constructor is used only when both arrays are non-null. Help ID and title are
     * set only when they are non-empty.
     */
    private boolean addPanel(final List stepList, final String traversableClassName,
                             final String helpLocationID, final String pageTitle,
                             final Class[] argTypeArray,
                             final Object[] argValueArray) {
        Class clazz = null;

        try {
            clazz = Class.forName(traversableClassName);
        } catch (Exception e) {
            return false;
        }

        final Step step =
            ((argTypeArray == null) || (argValueArray == null)) ? new Step(clazz)
                                                                : new Step(clazz,
                                                                           argTypeArray,
                                                                           argValueArray);

        if (ModelUtil.hasLength(helpLocationID)) {
            step.setHelpID(helpLocationID);
        }

        if (ModelUtil.hasLength(pageTitle)) {
            step.setPageTitle(pageTitle);
        }

        stepList.add(step);
        return true;
    }

    private Step[] _getTraversableSteps(List stepList) {
        return (Step[])stepList.toArray(new Step[stepList.size()]);
    }

    /**
     * Empty hook, called after a completed dialog, for subclasses to override.
     */
    protected void doFinish() {
    }

    /**
     * Each getter casts the stored value, so a value of another type under the same key throws
     * ClassCastException.
     */
    public static EjbJar getEjbJar(final Namespace namespace) {
        return (EjbJar)namespace.get(EJB_JAR);
    }

    public static void putEjbJar(final Namespace namespace, final EjbJar ejbJar) {
        namespace.put(EJB_JAR, ejbJar);
    }

    public static OrionEjbJar getOrionEjbJar(final Namespace namespace) {
        return (OrionEjbJar)namespace.get(ORION_EJB_JAR);
    }

    public static void putOrionEjbJar(final Namespace namespace,
            final OrionEjbJar orionEjbJar) {
        namespace.put(ORION_EJB_JAR, orionEjbJar);
    }

    public static Entity getEntity(final Namespace namespace) {
        return (Entity)namespace.get(ENTITY);
    }

    public static void putEntity(final Namespace namespace, final Entity entity) {
        namespace.put(ENTITY, entity);
    }

    public static EntityDeployment getEntityDeployment(final Namespace namespace) {
        return (EntityDeployment)namespace.get(ENTITY_DEPLOYMENT);
    }

    public static void putEntityDeployment(final Namespace namespace,
                                           final EntityDeployment entityDeployment) {
        namespace.put(ENTITY_DEPLOYMENT, entityDeployment);
    }

    public static Map getColumnWrappersMap(final Namespace namespace) {
        return (Map)namespace.get(COLUMN_WRAPPERS_MAP);
    }

    public static void putColumnWrappersMap(final Namespace namespace,
                                            final Map columnWrappersMap) {
        namespace.put(COLUMN_WRAPPERS_MAP, columnWrappersMap);
    }

    /**
     * invoke never stores metadata, so this returns a value only after putMetaData has been called
     * on the namespace.
     */
    public static DatabaseMetaData getMetaData(final Namespace namespace) {
        return (DatabaseMetaData)namespace.get(META_DATA);
    }

    public static void putMetaData(final Namespace namespace, final DatabaseMetaData metaData) {
        namespace.put(META_DATA, metaData);
    }

    public static Project getProject(final Namespace namespace) {
        return (Project)namespace.get(PROJECT);
    }

    public static void putProject(final Namespace namespace, final Project project) {
        namespace.put(PROJECT, project);
    }
}
