package oracle.toplink.addin.mappingcreation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple container for all user-specified mapping configuration information
 * for a single table in a set of options.
 */

public class MappingState {

    /**
     * Direct and reference mappings are both keyed by object field. A field is in at most one of
     * the two maps.
     */
    private String className;
    private String sourceDir;
    private HashMap directMappings;
    private HashMap referenceMappings;
    
    public MappingState(String className) {
        super();
        initialize();
        setClassName(className);
    }
    
    private void initialize() {
        setDirectMappings(new HashMap());
        setReferenceMappings(new HashMap());        
    }
    
    public String getClassName() {
        return className;
    }
    
    public String getSourceDir() {
        return sourceDir;
    }
    
    public void setClassName(String className) {
        this.className = className;
    }
    
    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }
    
    public void addDirectMapping(String objectField, String dbColumn) {
        //assume that the user may have changed their mind as to what kind of mapping
        //type the field should support
        getReferenceMappings().remove(objectField);
        // Adding the field again replaces its earlier direct mapping.
        getDirectMappings().put(objectField, new DirectMapping(objectField, dbColumn));
    }
    
    public void removeDirectMapping(String objectField) {
        getDirectMappings().remove(objectField);
    }
    
    public void addReferenceMapping(String objectField, String sourceTable, String sourceColumn, String targetTable, String targetColumn) {
        //assume that the user may have changed their mind as to what kind of mapping
        //type the field should support
        getDirectMappings().remove(objectField);
        // Adding the field again replaces its earlier reference mapping.
        getReferenceMappings().put(objectField, new ReferenceMapping(objectField, sourceTable, sourceColumn, targetTable, targetColumn));   
    }  

    public void removeReferenceMapping(String objectField) {
        getReferenceMappings().remove(objectField);
    }

    public List getDirectMappingFields() {
        // A copy of the keys in no particular order; changing it leaves the mappings unchanged.
        return new ArrayList(getDirectMappings().keySet());
    }

    public List getReferenceMappingFields() {
        return new ArrayList(getReferenceMappings().keySet());
    }
    
    private HashMap getDirectMappings() {
        return directMappings;
    }

    private HashMap getReferenceMappings() {
        return referenceMappings;
    }    
    
    private void setDirectMappings(HashMap newMap) {
        directMappings = newMap;
    }

    private void setReferenceMappings(HashMap newMap) {
        referenceMappings = newMap;
    }
    
    public DirectMapping getMappingForFieldNamed(String fieldName) {
        // Returns null when the field is unmapped or has a reference mapping.
        return (DirectMapping)getDirectMappings().get(fieldName);
    }
    
    public ReferenceMapping getReferenceMappingForFieldNamed(String fieldName) {
        return (ReferenceMapping)getReferenceMappings().get(fieldName);
    }
}
