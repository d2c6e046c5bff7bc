/*
 * Turns selected database tables into EJB 3.0 entity bean classes and links them with relationship
 * fields. Generation runs in two passes: each NewEjbState first gets a bean class, one field per
 * column and, for a composite key, an @IdClass key class; then every foreign key whose two tables
 * are both being generated becomes a OneToOne pair, or a ManyToOne/OneToMany pair with add/remove
 * helpers. The passes share three maps keyed by table or entity name, which initialization and the
 * bean pass fill and the relationship pass reads, so the passes must run in that order. The module
 * engine's transaction is committed after both passes, or rolled back when the user cancels
 * through the progress bar.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import java.beans.Introspector;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.ide.Context;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbBeanEngine;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbPkEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.Entity30Helper;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.BaseCmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldEngine;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.engine.db.DBColumn;
import oracle.jdeveloper.engine.db.DBForeignKey;
import oracle.jdeveloper.engine.db.DBIndex;
import oracle.jdeveloper.engine.db.DBRevEngine;
import oracle.jdeveloper.engine.db.DBTable;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdevimpl.ejb.codegen.EjbPkGenerator;
import oracle.jdevimpl.ejb.codegen.Entity30CodegenOptions;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;

/**
 * Generates the code itself, while bean-state creation in the CmpGenerator methods is handed to a
 * separate generator built in setNamespace.
 */
public class Ejb30DBRevEngine extends DBRevEngine implements EjbConstants, CmpGenerator
{
    private static final boolean CHECK_ALWAYS_GEN_JOINCOLUMN =
        true; // always generate @JoinColumn on cmr fields
    static private final boolean CHECK_REMOVE_REDUNDANT_CMP_FIELDS =
        true; // EXPOSE CMR FIELDS: remove the CMP fields from this side of an 'exposed' foreign key relationship
    /**
     * With CHECK_REMOVE_FK_CMP_FIELDS true, this flag has no effect on the field test in
     * _removeRedundantCmpFields.
     */
    static private final boolean CHECK_REMOVE_PK_CMP_FIELDS =
        false; // EXPOSE CMR FIELDS: remove the CMP fields from this side of an 'exposed' foreign key relationship when the CMP fields are in the PK
    /**
     * Because this is true, the second clause of the field test in _removeRedundantCmpFields is
     * always false, so the test reduces to !efi.isPkField() and key-column fields are never
     * removed.
     */
    static private final boolean CHECK_REMOVE_FK_CMP_FIELDS =
        true; // EXPOSE CMR FIELDS: remove the CMP fields from this side of an 'exposed' foreign key relationship when the CMP fields are not in PK
    static private final boolean CHECK_REMOVE_FK_IN_PK_CMR_SETTER =
        true; // make the cmr setter private when the relationship is part of the PK
    static private final boolean CHECK_PROTECT_FK_PK_SETTERS =
        false; // EXPOSE CMR FIELDS: make the setter "protected" if the cmp field sources this side of an 'exposed' one-one relationship and it is part of the PK
    static private final boolean CHECK_PROTECT_PK_SETTERS =
        false; // EXPOSE CMR FIELDS: make the setter "protected" if the cmp field sources this side of an 'exposed' one-one relationship and it is in the PK
    static private final boolean CHECK_USE_FIELD_ASSIGNMENT_IN_CUSTOM_CONS =
        true; // use <field>=<param> in custom constructor instead of <setter>(<param>)
    static private final boolean CHECK_GEN_ADD_REMOVE_METHODS =
        true; // Generate add/remove methods in the 'one' side of the FK
    /**
     * Read in _addCmrAnnotations: when true, the inverse side of a relationship gets mappedBy
     * naming the owning side's field.
     */
    static private final boolean CHECK_USE_MAPPED_BY_ANNO_ATTR =
        true; // use the mappedBy attribute on the inverse side of the relationship
    /**
     * Gates every call to _annotateFkInPkColumn in _addCmrAnnotations; those calls also require
     * checkIfPk, which is true only on the owning side.
     */
    static private final boolean CHECK_ANNOTATE_FK_IN_PK_COLUMN =
        true; // annotate FK column that is in the PK with @Column(insertable=false, updatable=false)

    //
    private BaseCmpGenerator _cmpGenerator;
    /**
     * Read from the namespace; generateComponentsImpl walks it in order, so the returned engine
     * list follows this order.
     */
    private List _ejbStates;                            // current ejb's in the generation
    private EjbModuleContainer _ejbModuleContainer;     // create this DD
    private EjbModuleEngine _ejbModuleEngine;           // create ejb engines from this
    /**
     * Table name to bean class, built once from the states; _maybeAddRelationship keeps a foreign
     * key only when both its FK and PK table names are keys here.
     */
    private Map _tableToEjbBeanClassMap;                // map used to determine if both ends of a FK are generated
    /**
     * Filled per bean in _generateBeanClass under dbTable.schemaDotTable and read by
     * _generateCmrFields to find the engines at both ends of a key.
     */
    private Map _tableToEjbEngineMap;                   // map used to determine ejb engine fields for addRelationship method
    /**
     * Ejb name to a TreeMap of field name to EjbFieldInfo; CMR fields are added and redundant
     * column fields removed from the inner maps, so each map tracks the bean's current fields for
     * unique naming.
     */
    private Map _entityNameToFieldMapMap;               // map used to generate pk class and relationships
    //
    private String _ejbVersion;
    private DatabaseMetaData _metaData;
    private Project _project;
    /**
     * Base collection type for the "many" field; with generic types on, the target class is
     * appended as a type argument.
     */
    private String _collectionType;
    private boolean _useGenericCollTypes;
    /**
     * Compared with "javax.persistence.AccessType.PROPERTY" to make generated fields private; any
     * other value, including null, gives protected fields.
     */
    private String _accessType;

    /**
     * Loads the run settings from the inherited namespace and resets the per-run maps; the
     * bean-class map is filled now from the states, while the engine and field maps start empty
     * and are filled by _generateBeanClass.
     */
    protected void initializeFromNamespaceImpl()
    {
        _project = CmpProperties.getProject(_ns);
        _ejbStates = CmpProperties.getEjbStates(_ns);
        _metaData = CmpProperties.getDatabaseMetaData(_ns);
        _collectionType = EntityCodegenOptions.getCmrCollectionType(_ns);
        _useGenericCollTypes = EntityCodegenOptions.getUseGenericCollectionTypes(_ns);
        _ejbVersion = CmpProperties.getEjbVersion(_ns);
        _accessType = CmpProperties.getCmp30AccessType(_ns);

        // No version in the namespace: take the descriptor version of the project's existing ejb
        // jar, or the default when the project has none.
        if (_ejbVersion == null)
        {
            // use the version of an existing ejb jar
            EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(_project);
            if (ejbJarNode == null)
                _ejbVersion = EjbAppManager.getDefaultEjbVersion();
            else
                _ejbVersion = ejbJarNode.getDescriptorVersion();
        }

        // HashMap put means a later state for the same table replaces an earlier one's bean class.
        _tableToEjbBeanClassMap = new HashMap();
        for (Iterator stateIter = _ejbStates.iterator(); stateIter.hasNext();)
        {
            NewEjbState ejbState = (NewEjbState) stateIter.next();
            _tableToEjbBeanClassMap.put(ejbState.getTable(), ejbState.getBeanClass());
        }

        _tableToEjbEngineMap = new HashMap();
        _entityNameToFieldMapMap = new HashMap();
    }

    /**
     * Returns the EntityEngines in state order, or null after a cancel; a cancel in the
     * relationship pass is rolled back there, rethrown and caught again below.
     */
    protected List generateComponentsImpl(boolean save, boolean notify)
    {
        List entityEngines = new ArrayList();

        // A context with no node, scoped to the project, shared by every EjbGenerator in this run.
        Context context = new Context(null, _project);
        ProgressBar _progressBar = CmpProperties.getProgressBar(_ns);

        // 2) create EJB module DD (META-INF/ejb-jar.xml or EjbGroupRefs, for EJB jars)
        _ejbModuleContainer = EjbAppManager.findOrCreateEjbModuleContainer(_project);
        _ejbModuleEngine = _ejbModuleContainer.getEjbModuleEngine();
        try
        {
            for (Iterator stateIter = _ejbStates.iterator(); stateIter.hasNext();)
            {
                // Cancellation is checked once per bean before its generation starts; the
                // exception jumps to the catch below, which rolls back and returns null.
                if (_progressBar != null && _progressBar.hasUserCancelled())
                    throw new IllegalStateException(EJBArb.getString(784));

                NewEjbState ejbState = (NewEjbState) stateIter.next();
                println(EJBArb.format(769, ejbState.getEjbName()));
                // The state gets the namespace before the generator reads it.
                ejbState.setNamespace(_ns);

                // 3) generate bean class
                entityEngines.add(_generateBeanClass(context, _ejbModuleEngine, ejbState));
            }

            // 4) resolve relationships
            _generateRelationships();

            // 5) commit trans (without commiting file system mods)
            _ejbModuleEngine.commitTrans();
            // Message printed after the first commit, once both passes are done.
            println(EJBArb.getString(771));

            // The connection name is stored on the module after the first commit, and the second
            // commit below commits that change as well.
            _ejbModuleContainer.setDbConnection(CmpProperties.getCurrConnName(_ns));
            _ejbModuleEngine.commitTrans();
            if (save)
            {
                // An IOException is only printed, and the remaining files are still saved.
                for (Iterator entityIter = entityEngines.iterator();
                     entityIter.hasNext();
                )
                {
                    try
                    {
                        ((EntityEngine) entityIter.next()).getBeanEngine().getJavaSourceNode().save();
                    }
                    catch (IOException e)
                    {
                        // The failing file is left unsaved while the loop goes on with the next
                        // engine.
                        e.printStackTrace();
                    }
                }
            }

            return entityEngines;
        }
        catch (IllegalStateException e)
        {
            println(EJBArb.getString(784));
            _ejbModuleEngine.rollbackTrans();
        }

        // Reached only from the cancel path; callers get null rather than a partial list.
        return null;
    }

    /**
     * Adds nothing to the map it receives.
     */
    protected void addAllTablesInPersistenceUnitImpl(Map fullTableMap)
    {
    }

    /**
     * Generate bean class FOR THIS TABLE ONLY (relationships are resolved later)
     */
    private EntityEngine _generateBeanClass(Context context, EjbModuleEngine ejbModuleEngine,
                                            NewEjbState ejbState)
    {
        // Creates the bean source for one state; the module engine then gives back the entity
        // engine for that generated node.
        EjbGenerator ejbGenerator = new EjbGenerator(context, ejbState);
        ejbGenerator.generateClasses(true, false);

        EntityEngine entityEngine =
        (EntityEngine) ejbModuleEngine.getEjb30Engine(ejbGenerator.getBeanGenerator().getNode());

        // The table's column, key and index data come from the inherited table map; its
        // primaryKeySet decides below whether a key class is made: two or more key columns, e.g.
        // ORDER_ID and LINE_NO, give an @IdClass, while a single key column does not.
        DBTable dbTable = (DBTable) _tablesMap.get(ejbState.getTable());
        _tableToEjbEngineMap.put(dbTable.schemaDotTable, entityEngine); // look by table in _generateRelationships()

        // assign annotations to bean class (@Entity @Table etc.)
        Entity30Helper.assignBeanAnnotations(entityEngine, dbTable, _accessType, null);

        // add fields
        Map fieldMap = _generateCmpFields(entityEngine, dbTable);

        // generate PK class if primary is a composite
        if (dbTable.primaryKeySet.size() > 1)
            _generatePkClass(entityEngine, fieldMap);

        // add to _entityNameToFieldMap for later in _generateRelationships()/_generatePkClass()
        _entityNameToFieldMapMap.put(ejbState.getEjbName(), fieldMap);
        // By now the engine and field map are registered, so the relationship pass can find this
        // bean from either end of a key.
        return entityEngine;
    }

    /**
     * @return Map with key=fieldName value=EjbFieldInfo
     */
    private Map _generateCmpFields(EntityEngine engine, DBTable dbTable)
    {
        // A TreeMap, so later passes over the fields (key class fields, redundant-field removal,
        // column lookups) go in field-name order, not column order.
        Map fieldMap = new TreeMap();
            for (Iterator columnIter = dbTable.columnMap.values().iterator();
                 columnIter.hasNext();
            )
            {
                DBColumn dbColumn = (DBColumn) columnIter.next();

                // do BASE table/views for CMP fields
                EjbFieldInfo efi = new EjbFieldInfo(dbColumn);
                // Property access keeps the field private behind public accessors; field access
                // makes it protected.
                if ("javax.persistence.AccessType.PROPERTY".equals(_accessType))
                    efi.modifiers = Modifier.PRIVATE;
                else
                    efi.modifiers = Modifier.PROTECTED;
                efi.accessorModifiers = Modifier.PUBLIC;

                // A clashing name gets a counter starting at 1: if two columns both map to "code",
                // the second field is named "code1", or "code2" if "code1" is also taken.
                if (fieldMap.containsKey(efi.name))
                {
                    String baseFieldName = efi.name;
                    int i = 0;
                    do
                    {
                        efi.name = baseFieldName + (++i);
                    }
                    while (fieldMap.containsKey(efi.name));
                }
                try
                {
                    // The field enters the map only when the engine added it; a failed column is
                    // printed and left out of later passes.
                    engine.addField(efi, CallMode.EXECUTE_ONLY);
                    fieldMap.put(efi.name, efi);
                }
                catch (EngineException e)
                {
                    e.printStackTrace();
                }
            }

        return fieldMap;
    }

    private void _addCustomConstructor(EntityEngine engine, Map fieldMap)
    {
        EjbBeanEngine beanEngine = engine.getBeanEngine();
        SourceClass srcClass = beanEngine.getSourceClass();
        SourceFactory factory = beanEngine.getFactory();

        beanEngine.openTransaction();
        SourceBlock srcBlock = factory.createBlock();
        Collection elems = srcBlock.getCodeElements();
        MethodInfo mi = new MethodInfo(null, null, Modifier.PUBLIC);
        Iterator fieldIter = fieldMap.values().iterator();
        while (fieldIter.hasNext())
        {
            EjbFieldInfo efi = (EjbFieldInfo) fieldIter.next();
            if ("NO".equalsIgnoreCase(efi.getDBColumn().IS_NULLABLE))
            {
                mi.addParameter(efi.type, efi.name);
                elems.add(factory.createStatement(_calcConsFieldAssignment(efi.name)));
            }
        }

        if (elems.size() > 0)
        {
            srcClass.getSourceConstructors().add(mi.createSourceConstructor(beanEngine.getSourceFile(),
                                                                            srcBlock));
        }
    }

    /**
     * Fixes constructor code after column field ofi is dropped: its parameter is removed, or
     * renamed to nfi.name and retyped to nfi.type, and the matching assignment is removed or
     * rewritten.
     */
    private void _updateCustomConstructor(EntityEngine engine, EjbFieldInfo ofi, EjbFieldInfo nfi,
                                          boolean removeParam)
    {
        EjbBeanEngine beanEngine = engine.getBeanEngine();
        SourceClass srcClass = beanEngine.getSourceClass();
        SourceFactory factory = beanEngine.getFactory();

        String expr;

        SourceBlock srcBlock = null;
        Iterator consIter = srcClass.getSourceConstructors().iterator();
        while (consIter.hasNext())
        {
            // Each constructor is scanned for a parameter named after the old field; only the
            // first match per constructor is changed.
            SourceMethod srcCons = (SourceMethod) consIter.next();
            Iterator params = srcCons.getFormalParameterList().getSourceParameters().iterator();
            boolean found = false;
            while (params.hasNext())
            {
                SourceVariable srcVar = (SourceVariable) params.next();
                if (ofi.name.equals(srcVar.getName()))
                {
                    if (removeParam)
                        srcVar.removeSelf();
                    else
                    {
                        srcVar.setName(nfi.name);
                        srcVar.setSourceType(EngineUtils.createType(factory, nfi.type));
                    }
                    found = true;
                    break;
                }
            }
            // srcBlock is overwritten for each matching constructor, so only the last one's body
            // is searched for the assignment.
            if (found)
            {
                srcBlock = srcCons.getBlock();
            }
        }
        if (srcBlock != null)
        {
            // Matched by exact text, e.g. old field "deptId" gives "this.deptId = deptId;"; a
            // statement spaced differently is left untouched.
            expr =
                "this." + ofi.name +
                " = " + ofi.name +
                ';';
            Iterator elemIter = srcBlock.getCodeElements().iterator();
            while (elemIter.hasNext())
            {
                SourceElement elem = (SourceElement) elemIter.next();
                if (expr.equals(elem.getText()))
                {
                    // The transaction is opened only when an assignment statement is about to be
                    // edited.
                    beanEngine.openTransaction();
                    if (removeParam)
                        elem.removeSelf();
                    else
                    {
                        // With new field "dept", the statement becomes "this.dept = dept;",
                        // mirroring the renamed parameter.
                        expr =
                         "this." + nfi.name +
                         " = " + nfi.name +
                         ';';
                        elem.replaceSelf(factory.createStatement(expr));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds the assignment form that _updateCustomConstructor searches for, e.g. "deptno" gives
     * "this.deptno = deptno;".
     */
    private String _calcConsFieldAssignment(String name)
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("this.");
        strBuf.append(name);
        strBuf.append(" = ");
        strBuf.append(name);
        strBuf.append(';');
        return strBuf.toString();
    }

    /**
     * Second pass: every foreign key between generated tables gets its uniqueness computed and
     * then its relationship fields, which need the engines and field maps from the bean pass.
     */
    private void _generateRelationships()
    {
        Collection foreignKeys = _getConsolidatedForeignKeys();
        ProgressBar _progressBar = CmpProperties.getProgressBar(_ns);

        try
        {
            for (Iterator fkIter = foreignKeys.iterator(); fkIter.hasNext();)
            {
                // Cancellation here is rolled back in this method and rethrown to
                // generateComponentsImpl.
                if (_progressBar != null && _progressBar.hasUserCancelled())
                    throw new IllegalStateException(EJBArb.getString(784));

                DBForeignKey foreignKey = (DBForeignKey) fkIter.next();
                // Must run first, since _generateCmrFields picks OneToOne or ManyToOne/OneToMany
                // from isUnique.
                _caclForeignKeyUniqueness(foreignKey);
                _generateCmrFields(foreignKey);
            }
        }
        catch (IllegalStateException e)
        {
            println(EJBArb.getString(784));
            _ejbModuleEngine.rollbackTrans();
            // Rethrown so generateComponentsImpl also stops, prints and rolls back, returning
            // null.
            throw e;
        }

    }

    /**
     * calculate if the FK columns are unique.  ie. there is a unique index on these columns
     */
    private void _caclForeignKeyUniqueness(DBForeignKey foreignKey)
    {
        //
        DBTable dbTable = (DBTable) _tablesMap.get(foreignKey.FKSCHEMADOTTABLE);
        // An index of the FK table matches when it has as many columns as the key and each of its
        // columns is one of the key's columns: key (A,B) matches index (B,A) but not (A,C).
        int numCols = foreignKey.fkColumnNames.length;
        Iterator indexIter = dbTable.indexMap.values().iterator();
        while (indexIter.hasNext())
        {
            DBIndex dbIndex = (DBIndex) indexIter.next();
            if (numCols == dbIndex.columns.length)
            {
                // this index has right number of columns . are they all in list ??
                boolean isUnique = true;
                List colList = Arrays.asList(foreignKey.fkColumnNames);
                for (int i = dbIndex.columns.length - 1; i >= 0; i--)
                {
                    if (!colList.contains(dbIndex.columns[i]))
                    {
                        isUnique = false;
                        break;
                    }
                }
                if (isUnique)
                {
                    foreignKey.isUnique = true;
                    // The first matching index ends the search; if none matches, isUnique is left
                    // as it was.
                    return;
                }
            }
        }
    }

    /**
     * Collect the imported and exported foreign keys of all tables whose
     * both ends are tables being generated.
     */
    private Collection _getConsolidatedForeignKeys()
    {
        // Both the imported and exported keys of every table are offered, and the set drops
        // duplicates under DBForeignKey equality; relationship fields are then generated in
        // HashSet order, which also decides which clashing field name gets a numeric suffix.
        Set foreignKeys = new HashSet();
        for (Iterator tableIter = _tablesMap.values().iterator(); tableIter.hasNext();)
        {
            DBTable dbTable = (DBTable) tableIter.next();

            Iterator importedIter = dbTable.importedKeyMap.values().iterator();
            while (importedIter.hasNext())
            {
                _maybeAddRelationship(foreignKeys, (DBForeignKey) importedIter.next());
            }
            Iterator exportedIter = dbTable.exportedKeyMap.values().iterator();
            while (exportedIter.hasNext())
            {
                _maybeAddRelationship(foreignKeys, (DBForeignKey) exportedIter.next());
            }
        }
        return foreignKeys;
    }

    private void _maybeAddRelationship(Set relationshipSet, DBForeignKey importedKey)
    {
        // A key is kept only when both tables are being generated, e.g. EMP to DEPT only when both
        // EMP and DEPT have bean states.
        if (_tableToEjbBeanClassMap.containsKey(importedKey.PKSCHEMADOTTABLE) &&
            _tableToEjbBeanClassMap.containsKey(importedKey.FKSCHEMADOTTABLE))
            relationshipSet.add(importedKey);
    }

    private void _generateCmrFields(DBForeignKey dbForeignKey)
    {

        // The FK table is the "many" (or owning) end, the PK table the "one" end; both engines
        // come from the bean pass.
        EntityEngine fkEngine =
            (EntityEngine) _tableToEjbEngineMap.get(dbForeignKey.FKSCHEMADOTTABLE); // many
        EntityEngine pkEngine =
            (EntityEngine) _tableToEjbEngineMap.get(dbForeignKey.PKSCHEMADOTTABLE);// one

        // A unique key gives OneToOne on both beans: the FK bean owns the join columns, and the PK
        // bean's field is mapped by the FK bean's field name.
        if (dbForeignKey.isUnique)
        {
            EjbFieldInfo fkEfi =
            _generateCmrField(fkEngine, pkEngine,
                              dbForeignKey,
                              pkEngine.getEjbClass(),
                              "javax.persistence.OneToOne", true,
                              null);
            _generateCmrField(pkEngine, fkEngine,
                              dbForeignKey,
                              fkEngine.getEjbClass(),
                              "javax.persistence.OneToOne", false,
                              fkEfi.name);
        }
        else
        {
            // ManyToOne
            EjbFieldInfo fkEfi =
            _generateCmrField(fkEngine, pkEngine,
                              dbForeignKey,
                              pkEngine.getEjbClass(),
                              "javax.persistence.ManyToOne", true,
                              null);

            // OneToMany
            String collType = _collectionType;
            // E.g. "java.util.List" with target "hr.Emp" becomes "java.util.List<hr.Emp>", which
            // _generateCmrField also reads to add the "List" suffix.
            if (_useGenericCollTypes)
                collType += '<' + fkEngine.getEjbClass() + '>';
            // The FK side is generated first because its field name feeds the mappedBy on this
            // side and the setter used in the add/remove methods.
            EjbFieldInfo pkEfi =
            _generateCmrField(pkEngine, fkEngine,
                              dbForeignKey,
                              collType,
                              "javax.persistence.OneToMany", false,
                              fkEfi.name);

            // The helpers go on the "one" bean and keep both ends in step: each call edits the
            // collection and sets or clears the owner reference on the other bean.
            _generateAddRemoveMethods(pkEngine, fkEngine,
                                      fkEfi.name,
                                      pkEfi, pkEfi.name);

        }
    }

    private EjbFieldInfo _generateCmrField(EntityEngine thisEngine,
                                           EntityEngine thatEngine,
                                           DBForeignKey dbForeignKey,
                                           String fieldType,
                                           String cmrFieldType,
                                           boolean removeCmpFields,
                                           String fkFieldName)
    {
        // Field map from the bean pass, used for a clash-free name and updated with the new field
        // at the end.
        Map thisFieldMap = (Map) _entityNameToFieldMapMap.get(thisEngine.getEjbName());
        EjbFieldInfo thisEfi = new EjbFieldInfo();

        // Named after the other bean: bean Dept gives "dept", and a collection of bean Emp typed
        // java.util.List gives "empList".
        String thatBeanShortName =
            Introspector.decapitalize(EngineUtils.getShortName(thatEngine.getBean()));
        if (fieldType.startsWith("java.util.List"))
            thatBeanShortName += "List";
        else if (fieldType.startsWith("java.util.Set"))
            thatBeanShortName += "Set";
        else if (fieldType.startsWith("java.util.Collection"))
            thatBeanShortName += "Collection";
        // Clashes add a counter: "dept", then "dept1", "dept2".
        String thisEfiName = _getUniqueFieldName(thisFieldMap, thatBeanShortName);
        thisEfi.name = thisEfiName;
        thisEfi.type = fieldType;
        if ("javax.persistence.AccessType.PROPERTY".equals(_accessType))
            thisEfi.modifiers = Modifier.PRIVATE;
        else
            thisEfi.modifiers = Modifier.PROTECTED;
        thisEfi.accessorModifiers = Modifier.PUBLIC;
        thisEfi.setCmrField(true);
        thisEfi.setExposeGetters(1);
        thisEfi.setExposeSetters(1);

        try
        {
            // An EngineException here is swallowed, and the annotation and removal steps still
            // run.
            thisEngine.addField(thisEfi);
        }
        catch (EngineException e)
        {}

        // cmr annotations
        _addCmrAnnotations(thisEngine, dbForeignKey, thisEfi, cmrFieldType, thatEngine.getEjbClass(),
                           removeCmpFields,
                           fkFieldName);

        // removeCmpFields is true only on the owning FK side; the same flag went to
        // _addCmrAnnotations as checkIfPk, so @Id, table-qualified join columns and key-column
        // marking happen only there.
        if (removeCmpFields)
            _removeRedundantCmpFields(thisEngine, dbForeignKey, thisFieldMap, thisEfi);
        // The CMR field enters the map only after the removal pass has run over the column fields.
        thisFieldMap.put(thisEfiName, thisEfi);
        return thisEfi;
    }

    /**
     * For each FK column, drops the first non-key column field bound to it, with its getter and
     * setter, and fixes the constructors: the first FK column's parameter becomes the CMR field,
     * later ones are removed. E.g. key (DEPT_ID, LOC_ID) with fields deptId and locId and CMR
     * field dept: parameter deptId becomes dept, parameter locId goes.
     */
    private void _removeRedundantCmpFields(EntityEngine thisEngine, DBForeignKey dbForeignKey,
                                           Map thisFieldMap, EjbFieldInfo cmrEfi)
    {
        // 1) remove CMP field(s) from this SIDE of relationship
        for (int i = 0; i < dbForeignKey.fkColumnNames.length; i++)
        {
            Iterator fieldIter = thisFieldMap.values().iterator();
            while (fieldIter.hasNext())
            {
                EjbFieldInfo efi = (EjbFieldInfo) fieldIter.next();
                // only CMP fields that are not part of the PK are removed
                if (!efi.isPkField() ||
                    (!CHECK_REMOVE_FK_CMP_FIELDS &&
                     (!CHECK_REMOVE_PK_CMP_FIELDS ||
                      !efi.isPkField())))
                {
                    // Only fields built from a column carry a DBColumn, and only those are
                    // compared with the FK column names.
                    DBColumn dbColumn = efi.getDBColumn();
                    if (dbColumn != null)
                    {
                        if (dbForeignKey.fkColumnNames[i].equals(dbColumn.COLUMN_NAME))
                        {
                            ClassEngine classEngine = thisEngine.getBeanEngine();
                            try {
                            MethodEngine.removeMethod(classEngine, efi.makeGetter());
                            MethodEngine.removeMethod(classEngine, efi.makeSetter());
                            FieldEngine.removeField(classEngine, efi.name);
                            } catch (EngineException e) {}
                            _updateCustomConstructor(thisEngine, efi, cmrEfi, i > 0);
                            thisFieldMap.remove(efi.name);
                            // Leaves the values iterator right after removing from the map, so it
                            // is not advanced over a changed map; each FK column removes at most
                            // one field.
                            break;
                        }
                    }
                }
            }
        }
    }

    private void _addCmrAnnotations(EntityEngine thisEngine,
                                    DBForeignKey dbForeignKey,
                                    EjbFieldInfo thisEfi,
                                    String cmrFieldType,
                                    String targetEntity,
                                    boolean checkIfPk,
                                    String fkFieldName)
    {
        EjbBeanEngine beanEngine = thisEngine.getBeanEngine();
        SourceClass srcClass = beanEngine.getSourceClass();

        // The field or its getter, chosen by access type; if none is found, nothing is annotated.
        SourceElement srcElem = Entity30Helper.getSourceProperty(srcClass, thisEfi, _accessType);
        DBTable dbTable = (DBTable) _tablesMap.get(dbForeignKey.FKSCHEMADOTTABLE);
        // Keys of the FK table, used for @Id and for finding key columns that the FK also uses.
        Set pkColNames = dbTable.primaryKeySet;

        if (srcElem != null)
        {
            List exprList = new ArrayList();

            // add @Id if FKColumn is a PK column
            if (checkIfPk)
            {
                // @Id is added at most once, when any FK column is also a key column of the FK
                // table.
                exprList.clear();
                for (int i = 0; i < dbForeignKey.fkColumnNames.length; i++)
                {
                    if (pkColNames.contains(dbForeignKey.fkColumnNames[i]))
                    {
                        EngineUtils.addAnnotation(srcElem, "javax.persistence.Id",
                                                  null);
                        break;
                    }
                }
            }

            // add the relationship annotation
            exprList.clear();
            // EAGER fetching applies only to the OneToMany collection and only when the option is
            // on; the import lets the attribute be written as bare EAGER.
            if (ModelUtil.hasLength(targetEntity) &&
                "javax.persistence.OneToMany".equals(cmrFieldType) &&
                Entity30CodegenOptions.getUseEagerFetch(_ns))
            {
                EjbUtils.addImport("javax.persistence.FetchType.EAGER",
                                   thisEngine.getBeanEngine().getSourceFile(), true);
                exprList.add("fetch=EAGER");
            }

            // E.g. owning field "dept" gives mappedBy="dept" on the inverse field.
            if (CHECK_USE_MAPPED_BY_ANNO_ATTR && ModelUtil.hasLength(fkFieldName))
                exprList.add("mappedBy=\"" + fkFieldName + "\"");

            // E.g. @OneToMany(fetch=EAGER, mappedBy="dept"), or a bare @ManyToOne on the owning
            // side.
            EngineUtils.addAnnotation(srcElem, cmrFieldType, exprList);

            // the mappedBy side only marks FK columns that are in the PK;
            // the owning side gets the JOIN COLUMN annotation(s)
            if (ModelUtil.hasLength(fkFieldName))
            {
                // On the mappedBy side no join columns are written; key columns are marked only
                // when checkIfPk is set.
                if (dbForeignKey.fkColumnNames.length > 1)
                {
                    for (int i = 0; i < dbForeignKey.fkColumnNames.length; i++)
                    {
                        String fkColName = dbForeignKey.fkColumnNames[i];
                        if (CHECK_ANNOTATE_FK_IN_PK_COLUMN && checkIfPk)
                        {
                            _annotateFkInPkColumn(thisEngine, pkColNames, fkColName, srcClass);
                        }
                    }
                }
                else if (CHECK_ANNOTATE_FK_IN_PK_COLUMN && checkIfPk)
                {
                    _annotateFkInPkColumn(thisEngine, pkColNames, dbForeignKey.FKCOLUMN_NAME,
                                          srcClass);
                }
            }
            else
            {
                // Several FK columns: one @JoinColumns holding a @JoinColumn per column, pairing
                // the i-th FK column with the i-th entry of the PK table's primaryKeyList, so both
                // must list columns in the same order.
                if (dbForeignKey.fkColumnNames.length > 1)
                {
                    EngineUtils.addImport("javax.persistence.JoinColumn",
                                          beanEngine.getSourceFile());
                    EngineUtils.addImport("javax.persistence.JoinColumns",
                                          beanEngine.getSourceFile());
                    StringBuffer strBuf = new StringBuffer();
                    strBuf.append("@");
                    strBuf.append("JoinColumns");
                    strBuf.append("({");
                    for (int i = 0; i < dbForeignKey.fkColumnNames.length; i++)
                    {
                        String fkColName = dbForeignKey.fkColumnNames[i];
                        DBTable thisDbTable =
                            (DBTable) _tablesMap.get(dbForeignKey.PKSCHEMADOTTABLE);
                        List fkPkList = thisDbTable.primaryKeyList;
                        if (i > 0)
                        {
                            strBuf.append(',');
                        }
                        strBuf.append("\n    @");
                        strBuf.append("JoinColumn");
                        strBuf.append("(name=\"");
                        // With checkIfPk the name stays bare and the referenced column gets the PK
                        // table prefix; without it the name gets the FK table prefix. E.g. FK
                        // (D_ID, L_ID) to DEPT key (ID, LOC) gives
                        // name="D_ID",referencedColumnName="DEPT.ID" and
                        // name="L_ID",referencedColumnName="DEPT.LOC".
                        if (!checkIfPk)
                            strBuf.append(dbForeignKey.FKTABLE_NAME + '.');
                        strBuf.append(fkColName);
                        strBuf.append('\"');
                        String pkColName = fkPkList.get(i).toString();
                        strBuf.append(",referencedColumnName=\"");
                        if (checkIfPk)
                            strBuf.append(dbForeignKey.PKTABLE_NAME + '.');
                        strBuf.append(pkColName);
                        strBuf.append('\"');
                        if (CHECK_ANNOTATE_FK_IN_PK_COLUMN && checkIfPk)
                        {
                            _annotateFkInPkColumn(thisEngine, pkColNames, fkColName, srcClass);
                        }
                        strBuf.append(')');
                    }
                    strBuf.append("\n    })");

                    SourceFactory factory = beanEngine.getFactory();
                    SourceAnnotation joinColumns =
                        factory.createAnnotationFromText(strBuf.toString());
                    // The parsed annotation is attached to whichever kind the property element is,
                    // a getter or a field.
                    if (srcElem instanceof SourceMethod)
                        ((SourceMethod) srcElem).getSourceAnnotations().add(joinColumns);
                    else if (srcElem instanceof SourceFieldVariable)
                        ((SourceFieldVariable) srcElem).getSourceAnnotations().add(joinColumns);
                }
                else
                {
                    // Single FK column: one @JoinColumn, e.g. (name="DEPT_ID",
                    // referencedColumnName="DEPT.ID") when checkIfPk is true.
                    exprList.clear();
                    StringBuffer strBuf = new StringBuffer();
                    strBuf.append("name=\"");
                    if (!checkIfPk)
                        strBuf.append(dbForeignKey.FKTABLE_NAME + '.');
                    strBuf.append(dbForeignKey.FKCOLUMN_NAME);
                    strBuf.append('\"');
                    exprList.add(strBuf.toString());
                    strBuf.setLength(0);
                    strBuf.append("referencedColumnName=\"");
                    if (checkIfPk)
                        strBuf.append(dbForeignKey.PKTABLE_NAME + '.');
                    strBuf.append(dbForeignKey.PKCOLUMN_NAME);
                    strBuf.append('\"');
                    exprList.add(strBuf.toString());
                    if (CHECK_ANNOTATE_FK_IN_PK_COLUMN && checkIfPk)
                    {
                        _annotateFkInPkColumn(thisEngine, pkColNames, dbForeignKey.FKCOLUMN_NAME,
                                              srcClass);
                    }
                    EngineUtils.addAnnotation(srcElem, "javax.persistence.JoinColumn",
                                              exprList);
                }
            }
        }
    }

    private void _annotateFkInPkColumn(EntityEngine thisEngine, Set pkColNames,
                                       String fkColName, SourceClass srcClass)
    {
        if (pkColNames.contains(fkColName))
        {
            // find CmpField
            Map fieldMap = (Map)_entityNameToFieldMapMap.get(thisEngine.getEjbName());
            if (fieldMap != null)
            {
                Iterator fieldIter = fieldMap.values().iterator();
                while (fieldIter.hasNext())
                {
                    EjbFieldInfo efi = (EjbFieldInfo) fieldIter.next();
                    // filter out only FK fields
                    DBColumn pkCol = efi.getDBColumn();
                    if (pkCol != null)
                    {
                        if (fkColName.equals(pkCol.COLUMN_NAME))
                        {
                            // look for corres. property (may need to consult accessType)
                            SourceElement srcElem =
                                Entity30Helper.getSourceProperty(srcClass, efi, _accessType);
                            if (srcElem != null)
                            {
                                // add annotation
                                EngineUtils.createSavepoint(srcClass.getOwningSourceFile());
                                List exprList = new ArrayList();
                                exprList.add("insertable=false");
                                exprList.add("updatable=false");
                                EngineUtils.addAnnotation(srcElem,
                                                          "javax.persistence.Column", exprList);

                                // make the setter private
                                MethodInfo omi = efi.makeSetter();
                                MethodInfo nmi = new MethodInfo(omi);
                                nmi.modifiers = Modifier.PRIVATE;
                                try {
                                MethodEngine.updateMethod(thisEngine.getBeanEngine(),
                                                          omi, nmi);
                                } catch (EngineException e) {}
                            }
                            // DONE
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Adds addX and removeX to the "one" bean, e.g. for Dept and Emp: addEmp(Emp emp) adds emp to
     * the empList collection via its getter, calls the owner setter with this, and returns emp;
     * removeEmp removes it and calls the setter with null.
     */
    private void _generateAddRemoveMethods(EntityEngine thisEngine,
                                           EntityEngine thatEngine,
                                           String ownerName,
                                           EjbFieldInfo thisEfi,
                                           String thisEfiName)
    {
        // Method suffix from the other entity's class, parameter name from its bean name, and the
        // setter from the owning field name.
        String methodRoot = EngineUtils.getShortName(thatEngine.getEjbClass());

        EjbBeanEngine beanEngine = thisEngine.getBeanEngine();
        SourceFactory factory = beanEngine.getFactory();
        List srcMethods = beanEngine.getSourceClass().getSourceMethods();

        // setter used to set this side of 'other'
        String otherEndSetter = EngineUtils.makeWriterName(ownerName);

        // use entity bean (vs. class) name here
        String paramName =
            Introspector.decapitalize(EngineUtils.getShortName(thatEngine.getBean()));

        // add method add[ThatClass](ThatClass beanName)
        MethodInfo mi =
            new MethodInfo(thatEngine.getEjbClass(), "add" + methodRoot, Modifier.PUBLIC);
        mi.addParameter(thatEngine.getEjbClass(), paramName);
        // Made unique against methods that already exist in the bean.
        mi.name = deriveUniqueMethodName(beanEngine, mi);

        SourceBlock srcBlock = factory.createBlock();
        List elems = srcBlock.getCodeElements();
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(EngineUtils.makeReaderName(thisEfiName, thisEfi.type));
        strBuf.append("().add(");
        strBuf.append(paramName);
        strBuf.append(");");
        elems.add(factory.createStatement(strBuf.toString()));
        strBuf.setLength(0);
        strBuf.append(paramName);
        strBuf.append('.');
        strBuf.append(otherEndSetter);
        strBuf.append("(this);");
        elems.add(factory.createStatement(strBuf.toString()));
        strBuf.setLength(0);
        strBuf.append("return ");
        strBuf.append(paramName);
        strBuf.append(';');
        elems.add(factory.createStatement(strBuf.toString()));
        srcMethods.add(mi.createSourceMethod(thisEngine.getBeanEngine().getSourceFile(),
                                             srcBlock));

        // add method remove[ThatClass](ThatClass beanName)
        mi.name = "remove" + methodRoot;
        mi.name = deriveUniqueMethodName(beanEngine, mi);

        srcBlock = factory.createBlock();
        elems = srcBlock.getCodeElements();

        strBuf.setLength(0);
        strBuf.append(EngineUtils.makeReaderName(thisEfiName, thisEfi.type));
        strBuf.append("().remove(");
        strBuf.append(paramName);
        strBuf.append(");");
        elems.add(factory.createStatement(strBuf.toString()));
        strBuf.setLength(0);
        strBuf.append(paramName);
        strBuf.append('.');
        strBuf.append(otherEndSetter);
        strBuf.append("(null);");
        elems.add(factory.createStatement(strBuf.toString()));
        strBuf.setLength(0);
        strBuf.append("return ");
        strBuf.append(paramName);
        strBuf.append(';');
        elems.add(factory.createStatement(strBuf.toString()));
        srcMethods.add(mi.createSourceMethod(thisEngine.getBeanEngine().getSourceFile(),
                                             srcBlock));
    }

    /**
     * Fetches the bean's methods anew on each call and starts with the plain name.
     */
    private String deriveUniqueMethodName(ClassEngine beanEngine, MethodInfo mi)
    {
        MethodInfo[] emis = beanEngine.getMethods(false, null);
        return _deriveUniqueMethodName(beanEngine, mi, emis, 0);
    }

    /**
     * Recursive counter: index 0 tries the base name, then base+1, base+2. A name is taken only by
     * an existing method with exactly one parameter, so addEmp(Emp) taken gives addEmp1, while an
     * addEmp with two parameters does not block the name.
     */
    private String _deriveUniqueMethodName(ClassEngine beanEngine, MethodInfo mi,
                                           MethodInfo[] emis, int index)
    {
        String methodName = (index > 0) ? (mi.name + index) : mi.name;
        if (emis != null)
        {
            for (int i = 0; i < emis.length; i++)
            {
                if (methodName.equals(emis[i].name))
                {
                    if (emis[i].parameters != null && emis[i].parameters.size() == 1)
                        return _deriveUniqueMethodName(beanEngine, mi, emis, index + 1);
                }
            }
        }
        return methodName;
    }

    /**
     * Returns the base name if free, else the base with the first free counter from 1: "dept",
     * "dept1", "dept2".
     */
    private String _getUniqueFieldName(Map thisFieldMap, String baseEfiName)
    {
        String thisEfiName = baseEfiName;
        int i = 1;
        while (thisFieldMap.containsKey(thisEfiName))
            thisEfiName = baseEfiName + (i++);
        return thisEfiName;
    }

    /**
     * generate the pk class
     *
     * @param entityEngine
     * @param fieldMap
     */
    private void _generatePkClass(EntityEngine entityEngine, Map fieldMap)
    {
        // add annotation to the EJB class
        String pkClass = entityEngine.getBean() + "PK";
        // The key class is named after the bean plus "PK", e.g. bean Emp gives
        // @IdClass(EmpPK.class) on the bean class.
        List exprs = new ArrayList();
        exprs.add(pkClass + ".class");
        EngineUtils.addAnnotation(entityEngine.getBeanEngine().getSourceClass(),
                                  "javax.persistence.IdClass", exprs);


        try
        {
            EjbPkGenerator pkGenerator = new EjbPkGenerator(entityEngine, pkClass);
            pkGenerator.generate();
            URL pkUrl = pkGenerator.getURL();

            // Creates the directory that holds the generated key class file.
            URLFileSystem.mkdirs(URLFileSystem.getParent(pkUrl));

            // Adds the bean's key fields to the key class in field-name order, with the same types
            // and names as in the bean.
            EjbPkEngine pkEngine = entityEngine.getPkEngine(pkClass);
            Iterator fieldIter = fieldMap.values().iterator();
            while (fieldIter.hasNext())
            {
                EjbFieldInfo efi = (EjbFieldInfo) fieldIter.next();
                // filter out only PK fields
                if (efi.isPkField())
                    pkEngine.addPkField(efi.type, efi.name);
            }
        }
        catch (EngineException e)
        {}
    }


    //----------------------------------------------------------------------
    //
    // JPA - wrapped methods
    //
    //----------------------------------------------------------------------

    public void setNamespace(Namespace namespace)
    {
        // Must be called before generateEjbStates or generateEjbState, which use the generator
        // created here; each call replaces that generator and rereads the collection options.
        _ns = namespace;
        _collectionType = EntityCodegenOptions.getCmrCollectionType(namespace);
        _useGenericCollTypes = EntityCodegenOptions.getUseGenericCollectionTypes(namespace);

        _cmpGenerator = new OrionCmpGenerator();
        _cmpGenerator.setNamespace(namespace);
    }

    public void generateEjbStates()
    {
        // Builds the states through the delegate generator; this class then generates code from
        // them.
        _cmpGenerator.generateEjbStates();
    }

    public NewEjbState generateEjbState(String schemaDotTable)
    {
        return _cmpGenerator.generateEjbState(schemaDotTable);
    }

    /**
     * Saves the generated sources and passes notify as true.
     */
    public Collection generateEjbs()
    {
        return generateEjbs(true, true);
    }

    public Collection generateEjbs(boolean save, boolean notify)
    {
        // Runs the inherited generateComponents with the namespace set in setNamespace.
        return generateComponents(_ns, save, notify);
    }

}
