/*
 * Validates a database table, the suite's user object, with two rules registered in initialize.
 * The first requires every field to have a type, and the second requires every reference to have
 * at least one field pair with both a source and a target field. Both tests pass without checking
 * when there is no table or when the table is not fully populated. The message methods read the
 * bundle that initialize loads.
 */
package oracle.toplink.workbench.rules;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.tools.CollectionTools;

public class TableRules extends RuleSuite {

	private ResourceBundle resBundle;

	public static final String DESC_KEY_PAIRS_FOR_EACH_REFERENCE = "Verify that the key pairs for each reference have been specified.";
	public static final String DESC_VERIFY_FIELD_TYPES_SPECIFIED = "Verify that the field types have been specified.";

public TableRules() {
	super();
}
public MWTable getTable() {
	return (MWTable) this.getUserObject();
}
public void initialize() {
	super.initialize();
	this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;
	
	rule = new Rule(this, "TableRule.fieldsNotNull");
	rule.setDescription(DESC_VERIFY_FIELD_TYPES_SPECIFIED);
	rule.setTestMethod(this.getMethodNamed("fieldsNotNullTest"));
	rule.setMessageMethod(this.getMethodNamed("fieldsNotNullMessage"));
	this.addRule(rule);
	
	rule = new Rule(this, "TableRule.keyPairsSpecifiedForReferences");
	rule.setDescription(DESC_KEY_PAIRS_FOR_EACH_REFERENCE);
	rule.setTestMethod(this.getMethodNamed("keyPairsSpecifiedForReferencesTest"));
	rule.setMessageMethod(this.getMethodNamed("keyPairsSpecifiedForReferencesMessage"));
	this.addRule(rule);
}
public String fieldsNotNullMessage() {
	return this.resBundle.getString("fieldTypesHaveNotBeenSpecified");
}
/**
 * Returns false at the first field whose type is null; a table with no fields passes.
 */
public boolean fieldsNotNullTest() {
	MWTable table = this.getTable();
	if (table == null || !table.isFullyPopulated()) {
		return true;
	}
	for (Iterator i = table.databaseFields(); i.hasNext(); ) {
		MWDatabaseField field = (MWDatabaseField) i.next();
		if(field.getType() == null) {
			return false;
		}
	}
	return true;
}
public String keyPairsSpecifiedForReferencesMessage() {
	return this.resBundle.getString("keyPairsHaveNotBeenSpecifiedForReferences");
}
/**
 * Fails at the first reference that has no field associations, or at the first association missing
 * its source or target field. Example: one reference whose single pair has only a source field
 * returns false.
 */
public boolean keyPairsSpecifiedForReferencesTest() {
	MWTable table = this.getTable();
	if (table == null || !table.isFullyPopulated()) {
		return true;
	}

	// The references are walked as a collection built from the table's reference iterator.
	for (Iterator stream = CollectionTools.collection(table.references()).iterator(); stream.hasNext();) {
		MWReference reference = (MWReference) stream.next();
		Collection fieldFieldAssociations = reference.getFieldFieldAssociations();
		if (fieldFieldAssociations.isEmpty()) {
			return false;
		}
		for (Iterator stream2 = fieldFieldAssociations.iterator(); stream2.hasNext();) {
			MWFieldFieldAssociation association = (MWFieldFieldAssociation) stream2.next();
			if (association.getSourceField() == null || association.getTargetField() == null) {
				return false;
			}
		}
	}
	return true;
}
}
