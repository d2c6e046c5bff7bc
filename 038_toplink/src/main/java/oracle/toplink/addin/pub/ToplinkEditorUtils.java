package oracle.toplink.addin.pub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.model.query.MWQueryParameter;

/**
 * Convenience access to the TopLink project (mwProject) api objects
 * associated with a JDeveloper project, for use by external JDeveloper plugins.
 *
 * The method(s) of this class must remain backward compatible--
 * otherwise, client code might break due to method signatures changing.
 */
public final class ToplinkEditorUtils {

    /**
     * These are the values getNamedQueryType returns, so callers compare against these exact
     * strings.
     */
    public static final String READ_OBJECT_QUERY_TYPE = "readObject";
    public static final String READ_ALL_QUERY_TYPE = "readAll";

    /** Private constructor, this utility class is not instantiated */
    private ToplinkEditorUtils() {
    }

    /**
     * Returns name of Toplink deplyoment descriptor for toplink editor session that is managing a mwProject
     * associated with the specified jProject.
     *
     * Determines if mwProject is an ejb project and if so returns ejb-specific
     * Toplink deplyoment descriptor name
     */
    public static final String getToplinkDeploymentDescriptorName(Project jProject) {
        // Throws the unchecked ToplinkProjectNotDefinedException when no TopLink project exists,
        // although the signature does not declare it.
        MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
        // EJB projects get their own file name; every other project gets the generic descriptor
        // name.
        if (mwProject.isEjbProject()) {
            return "toplink-ejb-jar.xml";
        }
        return "toplink-deployment-descriptor.xml";
    }
    
    /** Determines if JDeveloper JavaNode is mapped in toplink project editor session for Jdev Project */
    public static final boolean isToplinkMapped(JavaNode javaNode, Project jProject) {
        // Resolves the node to a qualified class name and defers to the String overload, so both
        // overloads answer alike.
        return ToplinkEditorUtils.isToplinkMapped(MWJDevUtils.getFullyQualifiedJavaClassNameFrom(javaNode, jProject), jProject);
    }

    /** Determines if java class whose qualified name is fullyQualifiedClassName is mapped in toplink project editor session for Jdev Project */
    public static final boolean isToplinkMapped(final String fullyQualifiedClassName, Project jProject) {
        MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
        MWDescriptor descAccessor = mwProject.getDescriptorForClassNamed(fullyQualifiedClassName);
        // Any descriptor counts as mapped, whatever its kind.
        return descAccessor != null;
    }

    /** Gets query names for specified class */
    public static final Collection getQueryNames(final String fullyQualifiedClassDescriptorName, Project jProject) {
        MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
        MWDescriptor descriptor = mwProject.getDescriptorForClassNamed(fullyQualifiedClassDescriptorName);
        // Only class descriptors have a query manager. A missing descriptor or one of another kind
        // gives an empty list, not null and not an exception.
        if(descriptor != null && descriptor.isClassDescriptor()) {
            return ((MWClassDescriptor)descriptor).getQueryManager().getQueryNames();
        }
        return new ArrayList(0);
    }

    /** Returns an iterator over the set of query names of mapped descriptor */
    public static final Iterator queryNames(final String fullyQualifiedClassName, Project jProject) {
        return ToplinkEditorUtils.getQueryNames(fullyQualifiedClassName, jProject).iterator();
    }

    /** Determines if a Toplink Project Editor Session has been intialized for the specified Jdev Project. */
    public static final boolean doesToplinkMappingsProjectExist(Project jProject) {
        // Answers false instead of throwing when there is no context. A context whose MWProject is
        // null still counts here, although locateAndRetrieveToplinkProject would then throw.
        Collection tlSesCtxsForJdevProject = MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject);
        return tlSesCtxsForJdevProject.size() > 0;
    }

    /**
     * Returns the Java type name of a mapped attribute, or null when the descriptor is not a
     * mapping descriptor. Throws ClassUnmappedException for an unknown class and
     * AttributeUnmappedException for an unknown attribute.
     */
    public static final String getValueTypeFor( Project jProject,
                                                     String fullyQualifiedMappedClassName,
                                                     String attributeName)
        throws ClassUnmappedException, AttributeUnmappedException, ToplinkProjectNotDefinedException {
        MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
        // The lookup is by type name here, while isToplinkMapped looks up by class name.
        MWDescriptor descAccessor = mwProject.getDescriptorForTypeNamed(fullyQualifiedMappedClassName);
        if (descAccessor == null) {
            throw new ClassUnmappedException("The following class has not been TopLink mapped: " + fullyQualifiedMappedClassName);
        }

        if (descAccessor.isMappingDescriptor()) {
            MWMappingDescriptor mappingDescAccessor = (MWMappingDescriptor) descAccessor;
            MWMapping mappingAccessor = mappingDescAccessor.getMappingNamed(attributeName);
            if (mappingAccessor == null) {
                throw new AttributeUnmappedException("The field named " + attributeName +
                                                     " has not been mapped in class named " +
                                                     fullyQualifiedMappedClassName);
            }

            // For a value holder or container, the declared type is the holder or collection
            // itself, so the referenced descriptor's class is reported instead.
            if ((mappingAccessor.getInstanceVariable().isValueHolder() || mappingAccessor.getInstanceVariable().isContainer()) &&
                 mappingAccessor.isReferenceMapping()) {
                MWReferenceMapping refMapping = (MWReferenceMapping)mappingAccessor;
                if (refMapping.getReferenceDescriptor() != null) {
                    return refMapping.getReferenceDescriptor().getMWClass().getName();
                } else {
                    // No reference descriptor is set yet, so the most general type is reported.
                    return "java.lang.Object";
                }
            } else {
                return mappingAccessor.getInstanceVariable().getType().getName();
            }
        }

        // not a mapping descriptor, therefore we can't evaluate the property
        return null;
    }

    /**
     * Returns the database type name of the column behind a direct mapping, looked up in the
     * project's offline database. Returns null when the mapping is not direct or any link is
     * missing: field, table, schema, table or view, column, or data type.
     */
    public static final String getDatabaseColumnTypeForMappedAttribute(Project jProject, final String fullyQualifiedMappedClassName, final String mappedAttributeName)
        throws DBException, ClassUnmappedException, AttributeUnmappedException, ToplinkProjectNotDefinedException {
            MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
            MWDescriptor descAccessor = mwProject.getDescriptorForTypeNamed(fullyQualifiedMappedClassName);
            if(descAccessor == null) {
                throw new ClassUnmappedException("The following class has not been TopLink mapped: " +
                                                fullyQualifiedMappedClassName);
            }
            if(descAccessor.isMappingDescriptor()) {
                MWMappingDescriptor mappingDescAccessor = (MWMappingDescriptor)descAccessor;
                MWMapping mappingAccessor = mappingDescAccessor.getMappingNamed(mappedAttributeName);
                if(mappingAccessor == null) {
                    throw new AttributeUnmappedException("The field named " +
                                                         mappedAttributeName +
                                                         " has not been mapped in class named " +
                                                         fullyQualifiedMappedClassName);
                }
                if(mappingAccessor.isDirectMapping()) {
                    MWDirectMapping directMappingAccessor = (MWDirectMapping)mappingAccessor;
                    MWDatabaseField dbfieldAccessor = directMappingAccessor.getField();
                    if(dbfieldAccessor != null) {
                        MWTable tableAccessor = dbfieldAccessor.getTable();
                        if(tableAccessor != null) {
                            OfflineDBObjectProvider dbObjProviderAccessor = OfflineDBObjectProvider.getDBObjectProvider(jProject);
                            Schema jdbSchemaAccessor = dbObjProviderAccessor.getSchema(tableAccessor.getSchema());
                            if(jdbSchemaAccessor != null) {
                                // the first parameter below is the database object type
                                // let's try TABLE first
                                Relation jdbRelAccessor = (Relation)dbObjProviderAccessor.getObject("TABLE", jdbSchemaAccessor, tableAccessor.getShortName());
                                // Tables are tried before views, so when a table and a view share
                                // a short name, the table is used.
                                if(jdbRelAccessor == null) {
                                    // try VIEW now
                                    jdbRelAccessor = (Relation)dbObjProviderAccessor.getObject("VIEW", jdbSchemaAccessor, tableAccessor.getShortName());
                                }
                                if(jdbRelAccessor != null) {
                                    Column jdbColumnAccessor = jdbRelAccessor.getColumn(dbfieldAccessor.getName());
                                    if(jdbColumnAccessor != null) {
                                        try {
                                            // A DBException raised here is swallowed and the
                                            // method returns null. A DBException from the lookups
                                            // above still propagates.
                                            DataType dataType = DataTypeHelper.getDataType(jdbColumnAccessor.getDataTypeUsage());
                                            if(dataType != null) {
                                                return dataType.getName();
                                            }
                                        } catch(DBException dbe) {
                                        }//end catch(DBException dbe)
                                    }
                                }
                            }
                        }
                    }
                }//end if(mappingAccessor.isDirectMapping())
            }//end if(descAccessor.isMappingDescriptor())
            return null;
        }

    /**
     * Returns the type of the named query, either
     * ToplinkEditorUtils.READ_OBJECT_QUERY_TYPE
     *        or
     * ToplinkEditorUtils.READ_ALL_QUERY_TYPE,
     * or null if the query is not found or is of another type.
     * @param jProject the JDeveloper project
     * @param fullyQualifiedClassName the mapped class
     * @param queryName the name of the query
     * @return the query type, or null
     * @throws ClassUnmappedException if the class is not mapped
     */
    public static final String getNamedQueryType(Project jProject, String fullyQualifiedClassName, String queryName)
        throws ToplinkProjectNotDefinedException, ClassUnmappedException {
            MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
            // The lookup is by class name, unlike getValueTypeFor.
            MWDescriptor descAccessor = mwProject.getDescriptorForClassNamed(fullyQualifiedClassName);
            if(descAccessor == null) {
                throw new ClassUnmappedException("The following class has not been TopLink mapped: " +
                                                fullyQualifiedClassName);
            }
            // A descriptor that is not a class descriptor, or an unknown query name, gives null
            // rather than an exception.
            if(descAccessor.isClassDescriptor()) {
                MWClassDescriptor classDescAccessor = (MWClassDescriptor)descAccessor;
                MWQueryManager queryManagerAccessor = classDescAccessor.getQueryManager();
                MWQuery queryAccessor = queryManagerAccessor.getQueryNamed(queryName);
                if (queryAccessor != null) {
                    // Read-all is tested first. Any other query type falls through to null.
                    if(queryAccessor.isReadAllType()) {
                        return ToplinkEditorUtils.READ_ALL_QUERY_TYPE;
                    } else if(queryAccessor.isReadObjectType()) {
                        return ToplinkEditorUtils.READ_OBJECT_QUERY_TYPE;
                    }
                }
            }
            return null;
    }

    /**
     * Returns one row of {name, type} per query parameter, in iteration order. For example, two
     * parameters give a 2 by 2 array, with row 0 holding the first parameter's name and type. An
     * unknown query gives a zero-length array. A missing or non-class descriptor throws
     * ClassUnmappedException.
     */
    public static String[][] getParametersForNamedQuery(String queryName, String fullyQualifiedclassName, Project jProject)     throws ClassUnmappedException,
        ToplinkProjectNotDefinedException {
    MWProject mwProject = locateAndRetrieveToplinkProject(jProject);
    MWDescriptor mwDescriptor = mwProject.getDescriptorForClassNamed(fullyQualifiedclassName);

     if (mwDescriptor == null || !mwDescriptor.isClassDescriptor()) {
       throw new ClassUnmappedException("Class " + fullyQualifiedclassName +
                                         " is not mapped.");
     }
     MWClassDescriptor classDescriptor = (MWClassDescriptor)mwDescriptor;
     MWQuery mwQuery =
         classDescriptor.getQueryManager().getQueryNamed(queryName);
     String paramNamesToType[][];
     if (mwQuery != null) {
         // initialize
         paramNamesToType = new String[mwQuery.parametersSize()][2];
         int i = 0;
         for (Iterator iter = mwQuery.parameters(); iter.hasNext(); ) {
             MWQueryParameter queryParameter = (MWQueryParameter)iter.next();
             paramNamesToType[i][0] = queryParameter.getName();
             // The post-increment moves to the next row only after both columns are filled.
             paramNamesToType[i++][1] = queryParameter.getType();
         }
     } else { // create empty array
         paramNamesToType = new String[0][0];
     }
     return paramNamesToType;
 }

    /**
     * Used to get handle to mwProject for the first TopLinkProjectContext associated
     * to the JDeveloper project node.
     *
     * @param jProject the JDeveloper project
     * @return MWProject
     */
    private static final MWProject locateAndRetrieveToplinkProject(Project jProject) {
        // When a project has several contexts, only the first one is used.
        Collection tlCtxs =
                     MWJDeveloperMediator.instance().getTopLinkProjectContexts(
                         jProject);
                 TopLinkProjectContext tlProjCtx =
                     tlCtxs.isEmpty()? null : (TopLinkProjectContext) tlCtxs.iterator().next();
                 MWProject mwProject = tlProjCtx == null ? null : tlProjCtx.getMwProject();
                 // Having no context and having a context without an MWProject both end in the
                 // same unchecked exception.
                 if (mwProject == null) {
                     throw new ToplinkProjectNotDefinedException("No Toplink project defined for Jdeveloper Project: " +
                                                                 jProject.getURL());
                 }
                 return mwProject;
    }
    
    /** Returns the default deployment descriptor path followed by the Toplink deployment descriptor name */ 
    public static final String getToplinkDeploymentDescriptorPathLocation(Project jProject) {
      // This is plain concatenation; no separator is inserted between the path and the name.
      return MWJDevUtils.getDeploymentDescriptorDefaultPathLocation(jProject) + getToplinkDeploymentDescriptorName(jProject);
    }

}
