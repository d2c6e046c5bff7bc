/*
 * Collects table-to-bean mapping facts passed in through the BaseCmpGenerator hooks, then runs
 * TopLink descriptor generation on a background worker. Two shared objects live in the inherited
 * _namespace map: one EjbMappingCreationStateObject for the whole run and one "current"
 * MappingState, which later direct mappings and table associations are applied to.
 * createMappingCreationStateObject has to run first. For each bean, createMappingState comes
 * before addMappingState and addDirectMapping. Reference mappings find a bean's state by its
 * "schema.table" name, so they only take effect for tables that were associated earlier.
 * generateMappedDescriptors passes the collected state to a MappingCreator.
 */
package oracle.toplink.addin.mappingcreation;

import java.io.IOException;

import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Project;
import oracle.ide.util.SwingWorker;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.ejb.cmp.BaseCmpGenerator;
import oracle.jdeveloper.ejb.cmp.ForeignKey;
import oracle.toplink.addin.log.PrintWriterProgressMonitor;
import oracle.toplink.addin.utils.ProgressMonitorDialog;
import oracle.toplink.utility.ExceptionHandler;

/**
 * A class which can invoke the TopLink Mapping Wizard to automatically
 * create mappings for and deploy an EJB application
 * based on a pre-populated database and enterprise Java beans.
 */
public class TopLinkCmpGenerator extends BaseCmpGenerator {
    // Keys to the namespace.
    public static final String MAPPING_CREATION_STATE_OBJECT =
        "_mappingCreationStateObject";

    /**
     * Holds only the most recently created MappingState, because each createMappingState call
     * overwrites this key.
     */
    public static final String MAPPING_STATE = "_mappingState";

    public TopLinkCmpGenerator() {
    }

    /**
     * The state object is stored before the connection lookup, so a failed lookup still leaves it
     * in the namespace, just without a database connection.
     */
    protected void createMappingCreationStateObject(Project project) {

        EjbMappingCreationStateObject ejbMappingCreationStateObject =
            new EjbMappingCreationStateObject(project);

        putEjbMappingCreationStateObject(ejbMappingCreationStateObject);

        // The connection is named by the "currConnName" namespace entry. IOException and
        // CMException are passed to ExceptionHandler and not rethrown, so the caller cannot tell
        // that the lookup failed.
        try {
            //get the associated DatabaseConnection
            ejbMappingCreationStateObject.setAssociatedDatabaseConnection(
                ConnectionManager.getInstance().getConnection(
                    (String) _namespace.get("currConnName")).getDescriptor());
        } catch (IOException ie) {
            ExceptionHandler.getHandler().handleException(ie);
        } catch (CMException cme) {
            ExceptionHandler.getHandler().handleException(cme);
        }

    }

    /**
     * The previous MappingState stays reachable only through the table association that
     * addMappingState made for it.
     */
    protected void createMappingState(String ejbName) {
        MappingState ejbMappingState = new MappingState(ejbName);
        putMappingState(ejbMappingState);
    }

    /**
     * Links a "schema.table" name, such as "HR.EMP", to the current MappingState so that the
     * reference-mapping methods below can find that bean's state by table name.
     */
    protected void addMappingState(String schemaDotTable) {
        EjbMappingCreationStateObject ejbMappingCreationStateObject =
            getEjbMappingCreationStateObject();

        MappingState ejbMappingState = getMappingState();

        ejbMappingCreationStateObject.addTableToMappingStateAssociation(
            schemaDotTable,
            ejbMappingState);
    }

    protected void generateMappedDescriptors() {
        // Declared final so the anonymous SwingWorker below can read it.
        final EjbMappingCreationStateObject ejbMappingCreationStateObject =
            getEjbMappingCreationStateObject();

        final SwingWorker sw = new SwingWorker() {
            // Runs on the worker thread, so the generation does not block the event-dispatching
            // thread.
            public Object construct() {
                WaitCursor waitCursor = null;

                try {
                    waitCursor = Ide.getWaitCursor();
                    waitCursor.show();

                    // Two progress monitors are registered: one writes to _printWriter, the other
                    // is a dialog that cannot be cancelled and closes itself when generation
                    // finishes.
                    MappingCreator mCreator =
                        MappingCreatorFactory.getMappingCreator();

                    mCreator.addMappingCreationProgressMonitor(
                        new PrintWriterProgressMonitor(_printWriter));

                    // Add window progress monitor dialog.
                    ProgressMonitorDialog pm =
                        new ProgressMonitorDialog(
                            Ide.getMainWindow(),
                            Resources.getResourceBundle().getTitle(
                                "progressBar"));

                    pm.setCancellable(false);
                    pm.setCloseOnFinish(true);

                    mCreator.addMappingCreationProgressMonitor(pm);

                    mCreator.generateMappedEjbDescriptors(
                        ejbMappingCreationStateObject);
                } catch (Exception e) {
                    // Every exception is reported here, so construct always reaches the return
                    // below with null.
                    ExceptionHandler.getHandler().handleException(e);
                } finally {
                    // waitCursor is still null if Ide.getWaitCursor itself threw.
                    if (waitCursor != null) {
                        waitCursor.hide();
                    }
                }

                return null;
            }

            // Runs on the event-dispatching thread.
            public void finished() {
                get();
            }
        };

        // Returns at once; generation carries on after this method has returned.
        sw.start();
    }

    /**
     * Maps a CMP field to a column on whichever bean createMappingState set up last.
     */
    protected void addDirectMapping(String cmpFieldName, String colName) {
        MappingState ejbMappingState = getMappingState();
        ejbMappingState.addDirectMapping(cmpFieldName, colName);
    }

    /**
     * A one-to-one mapping is stored on the foreign-key table's state. For example, a key in
     * HR.EMP that references HR.DEPT looks up "HR.EMP".
     */
    protected void addOneToOneReferenceMapping(
        ForeignKey foreignKey,
        String fkCmrFieldName) {
        EjbMappingCreationStateObject ejbMappingCreationStateObject =
            getEjbMappingCreationStateObject();

        MappingState fkMappingState =
            ejbMappingCreationStateObject.getMappingStateForTableNamed(
                foreignKey.FKTABLE_SCHEM + "." + foreignKey.FKTABLE_NAME);

        // When no bean is associated with the foreign-key table, a message naming both tables (as
        // {0} and {1}) is printed and nothing is added.
        if (fkMappingState == null) {
            Object[] args =
                {
                    new String(
                        foreignKey.FKTABLE_SCHEM
                            + "."
                            + foreignKey.FKTABLE_NAME),
                    new String(
                        foreignKey.PKTABLE_SCHEM
                            + "."
                            + foreignKey.PKTABLE_NAME)};

            println(
                (Resources.getResourceBundle()).getString(
                    "ejb.oneToOneMappingNotGenerated",
                    args));

            return;
        } else {
            // The arguments run field, own table, own column, other table, other column, so here
            // the foreign-key side comes first.
            fkMappingState.addReferenceMapping(
                fkCmrFieldName,
                foreignKey.FKTABLE_SCHEM + "." + foreignKey.FKTABLE_NAME,
                foreignKey.FKCOLUMN_NAME,
                foreignKey.PKTABLE_SCHEM + "." + foreignKey.PKTABLE_NAME,
                foreignKey.PKCOLUMN_NAME);

            //Set the onetoone flag.
            fkMappingState
                .getReferenceMappingForFieldNamed(fkCmrFieldName)
                .setOneToOne();
        }
    }

    /**
     * This mirrors the one-to-one case but stores the mapping on the primary-key table's state,
     * with the primary-key side first. An unknown table is skipped without any message.
     */
    protected void addOneToManyReferenceMapping(
        ForeignKey foreignKey,
        String pkCmrFieldName) {
        EjbMappingCreationStateObject ejbMappingCreationStateObject =
            getEjbMappingCreationStateObject();

        MappingState pkMappingState =
            ejbMappingCreationStateObject.getMappingStateForTableNamed(
                foreignKey.PKTABLE_SCHEM + "." + foreignKey.PKTABLE_NAME);

        if (pkMappingState == null) {
            return;
        } else {
            pkMappingState.addReferenceMapping(
                pkCmrFieldName,
                foreignKey.PKTABLE_SCHEM + "." + foreignKey.PKTABLE_NAME,
                foreignKey.PKCOLUMN_NAME,
                foreignKey.FKTABLE_SCHEM + "." + foreignKey.FKTABLE_NAME,
                foreignKey.FKCOLUMN_NAME);

            //Set the onetomany flag.
            pkMappingState
                .getReferenceMappingForFieldNamed(pkCmrFieldName)
                .setOneToMany();
        }
    }

    // Common methods for getting the EjbMappingCreationStateObject
    private EjbMappingCreationStateObject getEjbMappingCreationStateObject() {
        return (EjbMappingCreationStateObject) _namespace.get(
            MAPPING_CREATION_STATE_OBJECT);
    }

    private void putEjbMappingCreationStateObject(
        EjbMappingCreationStateObject ejbMappingCreationStateObject) {

        _namespace.put(
            MAPPING_CREATION_STATE_OBJECT,
            ejbMappingCreationStateObject);

    }

    private MappingState getMappingState() {
        return (MappingState) _namespace.get(MAPPING_STATE);
    }

    private void putMappingState(MappingState mappingState) {
        _namespace.put(MAPPING_STATE, mappingState);
    }
}
