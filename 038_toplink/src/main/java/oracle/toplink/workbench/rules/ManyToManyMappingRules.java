/*
 * Defines the validation rules for a many-to-many mapping, the user object cast to
 * MWManyToManyMapping. initialize links to the MWCollectionMapping suite as parent, loads the
 * bundle and registers six rules, each binding a test method and a message method by name. The
 * rules require a relation table, a source reference and a target reference, with at least one
 * field association in each reference. They also require that no other writable many-to-many
 * mapping in the project uses the same relation table. The tests that count associations pass when
 * the reference is missing, so only the not-null rules report that case.
 */
package oracle.toplink.workbench.rules;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;

/**
  * Business rules for ManyToManyMapping
  */
public class ManyToManyMappingRules extends RuleSuite {

	/**
	 * Holds the bundle set in initialize; it must be loaded before any message method or
	 * bundle-based description is read.
	 */
	private ResourceBundle resBundle;
	
	/**
	 * English descriptions for four of the rules; the other two descriptions are read from the
	 * bundle.
	 */
	public static final String DESC_RELATION_TABLE_MUST_BE_SPECIFIED = "The relation table must be specified.";
	public static final String DESC_SOURCE_REFERENCE_MUST_BE_SPECIFIED = "The source reference must be specified.";
	public static final String DESC_TARGET_REFERENCE_MUST_CONTAIN = "The target reference must contain at least one field association.";
	public static final String DESC_SOURCE_REFERENCE_MUST_CONTAIN = "The source reference must contain at least one field association.";

public MWManyToManyMapping getMapping() {
	return (MWManyToManyMapping) getUserObject();
}
public void initialize() {
	super.initialize();

	// Inherits the collection-mapping rules through the parent suite, which is found by class
	// name.
	setParent( getRulesFor( classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping") ) );

	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

	// The order of registration does not matter for correctness, because each containment test
	// passes when its reference is null.
	Rule aRule = new Rule( this, "MtoMMapRule.relationTableNotNullTest" );
	aRule.setDescription( DESC_RELATION_TABLE_MUST_BE_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "relationTableNotNullTest" ) );
	aRule.setMessageMethod( getMethodNamed( "relationTableNotNullMessage" ) );
	addRule( aRule );

	aRule = new Rule( this, "MtoMMapRule.sourceReferenceContainsFieldAssociationsTest" );
	aRule.setDescription( DESC_SOURCE_REFERENCE_MUST_CONTAIN );
	aRule.setTestMethod( getMethodNamed( "sourceReferenceContainsFieldAssociationsTest" ) );
	aRule.setMessageMethod( getMethodNamed( "sourceReferenceContainsFieldAssociationsMessage" ) );
	addRule( aRule );
		
	aRule = new Rule( this, "MtoMMapRule.sourceReferenceNotNullTest" );
	aRule.setDescription( DESC_SOURCE_REFERENCE_MUST_BE_SPECIFIED );
	aRule.setTestMethod( getMethodNamed( "sourceReferenceNotNullTest" ) );
	aRule.setMessageMethod( getMethodNamed( "sourceReferenceNotNullMessage" ) );
	addRule( aRule );

	aRule = new Rule( this, "MtoMMapRule.targetReferenceContainsFieldAssociationsTest" );
	aRule.setDescription( DESC_TARGET_REFERENCE_MUST_CONTAIN );
	aRule.setTestMethod( getMethodNamed( "targetReferenceContainsFieldAssociationsTest" ) );
	aRule.setMessageMethod( getMethodNamed( "targetReferenceContainsFieldAssociationsMessage" ) );
	addRule( aRule );
	
	aRule = new Rule( this, "MtoMMapRule.targetReferenceNotNullTest" );
	aRule.setDescription( resBundle.getString("theTargetReferenceMustBeSpecified."));
	aRule.setTestMethod( getMethodNamed( "targetReferenceNotNullTest" ) );
	aRule.setMessageMethod( getMethodNamed( "targetReferenceNotNullMessage" ) );
	addRule( aRule );
	
	
	aRule = new Rule( this, "MtoMMapRule.manyToManyMappingsHaveSameRelationTableTest" );
	aRule.setDescription( resBundle.getString("manyToManyMappingsHaveSameRelationTable"));
	aRule.setTestMethod( getMethodNamed( "manyToManyMappingsHaveSameRelationTableTest" ) );
	aRule.setMessageMethod( getMethodNamed( "manyToManyMappingsHaveSameRelationTableMessage" ) );
	addRule( aRule );
	
}
public String manyToManyMappingsHaveSameRelationTableMessage() {
	return resBundle.getString("manyToManyMappingsHaveSameRelationTable");
}
public boolean manyToManyMappingsHaveSameRelationTableTest() {
	// Read-only mappings are never reported as conflicting.
	if(getMapping().isReadOnly()){
		return true;
	}
	MWProject project = getMapping().getProject();
	MWTable relationTable = getMapping().getRelationTable();
	// The project supplies all writable many-to-many mappings, and this mapping is removed so that
	// it cannot match itself.
	Collection mappings = project.getAllWritableMMMappings();
	mappings.remove(getMapping());
	for(Iterator mappingsIter = mappings.iterator();mappingsIter.hasNext();){
	    MWManyToManyMapping mapping = (MWManyToManyMapping) mappingsIter.next();
	    // Compares by identity, so only the same table object counts as a conflict. Because of
	    // this, a null relation table here also matches any other writable mapping whose relation
	    // table is null.
	    if(mapping.getRelationTable() == relationTable){
	        return false;
	    }
	}
	return true;
	
}
public String relationTableNotNullMessage() {
	return resBundle.getString("noRelationTableIsSelected.");
}
public boolean relationTableNotNullTest() {
	return getMapping().getRelationTable() != null;
}
public String sourceReferenceContainsFieldAssociationsMessage() {
	return resBundle.getString("theSourceReferenceDoesNot");
}
public boolean sourceReferenceContainsFieldAssociationsTest() {
	MWManyToManyMapping myMapping = getMapping();
	// A missing source reference passes here, because sourceReferenceNotNullTest reports it.
	if ( myMapping.getSourceReference() == null ) {
		return true;
	}
	// For example, a source reference with zero associations fails, and one with a single
	// association passes.
	return myMapping.getSourceReference().getAssociationCount() > 0;
}

public String sourceReferenceNotNullMessage() {
	return resBundle.getString("noSourceReferenceIsSelected.");
}
public boolean sourceReferenceNotNullTest() {
	return getMapping().getSourceReference() != null;
}
public String targetReferenceContainsFieldAssociationsMessage() {
	return resBundle.getString("theTargetReferenceDoesNot");
}
public boolean targetReferenceContainsFieldAssociationsTest() {
	MWManyToManyMapping myMapping = getMapping();
	// A missing target reference passes here, because targetReferenceNotNullTest reports it.
	if ( myMapping.getTargetReference() == null ) {
		return true;
	}
	return myMapping.getTargetReference().getAssociationCount() > 0;
}
public String targetReferenceNotNullMessage() {
	return resBundle.getString("noTargetReferenceIsSelected.");
}
public boolean targetReferenceNotNullTest() {
	return getMapping().getTargetReference() != null;
}

/**
 * Converts ClassNotFoundException into NoClassDefFoundError so that the lookup of the parent suite
 * cannot go on silently with a missing class.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
}
