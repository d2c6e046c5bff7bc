/*
 * Checks a project, held as the suite's user object, with five rules registered in initialize.
 * They cover the sequencing name and counter fields, needy packages, a needy database, and the
 * pairing of the cache-all-statements and bind-all-parameters defaults. Each test returns true to
 * pass and has a message method that reads a key from the rules bundle, so initialize must run
 * before any message is requested. Both sequencing rules check nothing unless the project has a
 * sequencing policy whose type is exactly the string Use sequencing table.
 */
package oracle.toplink.workbench.rules;

import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWProjectDefaultsPolicy;
import oracle.toplink.workbench.model.MWSequencingPolicy;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.desc.MWPackage;

public class ProjectRules extends RuleSuite {
	private ResourceBundle resBundle;
	public static final String DESC_VERIFY_DATABASE_NOT_NEEDY = "Verify that the database is not needy.";
	public static final String DESC_VERIFY_PACKAGES_NOT_NEEDY = "Verify that the packages are not needy.";
	public static final String DESC_VERIFY_SEQUENCE_COUNTER_FIELD_SPECIFIED = "Verify that the project sequencing counter field is specified.";
	public static final String DESC_VERIFY_SEQUENCE_NAME_FIELD_SPECIFIED = "Verify that the project sequencing name field is specified.";
	public static final String DESC_VERIFY_BIND_ALL_PARAMETERS_IF_CACHE_ALL_STATMENTS = "Verify that if the project default Cache All Statments is true, then Bind All Parameters is also true.";

public String cacheAllStatementsAndBindAllParametersMessage() {
	return resBundle.getString("cacheAllStatementsIsTrueButBindAllParametersIsFalse");
}

/**
 * Fails only when caching is on and binding is off; the other three combinations pass. Example:
 * cache true and bind false returns false.
 */
public boolean cacheAllStatementsAndBindAllParametersTest() {
	MWProjectDefaultsPolicy policy = getProject().getDefaultsPolicy();
	if (policy.isCacheAllStatements() && !policy.isBindAllParameters()) {
		return false;
	}
	return true;
}

	
public String databaseNotNeedyMessage() {
	return resBundle.getString("theDatabaseIsNeedy.");
}
	
/**
 * Passes when the project's database does not report itself needy.
 */
public boolean databaseNotNeedyTest() {
	MWDatabase database = getProject().getDatabase();
	return !database.isNeedy();
}

	
public MWProject getProject() { return (MWProject) this.getUserObject(); }

public void initialize() {
	super.initialize();
	resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());
	Rule rule;

	// Test and message methods are bound by the names passed to getMethodNamed. These strings must
	// match the method names below even though the rule key uses different wording.
	rule = new Rule(this, "ProjectRule.isSequencingNameFieldSelectedTest");
	rule.setDescription(DESC_VERIFY_SEQUENCE_NAME_FIELD_SPECIFIED);
	rule.setTestMethod(getMethodNamed("isSequenceNameFieldSpecifiedTest"));
	rule.setMessageMethod(getMethodNamed("isSequenceNameFieldSpecifiedMessage"));
	addRule(rule);

	rule = new Rule(this, "ProjectRule.isSequencingCounterFieldSelectedTest");
	rule.setDescription(DESC_VERIFY_SEQUENCE_COUNTER_FIELD_SPECIFIED);
	rule.setTestMethod(getMethodNamed("isSequenceCounterFieldSpecifiedTest"));
	rule.setMessageMethod(getMethodNamed("isSequenceCounterFieldSpecifiedMessage"));
	addRule(rule);
	
	rule = new Rule(this, "ProjectRule.packagesNotNeedyTest");
	rule.setDescription(DESC_VERIFY_PACKAGES_NOT_NEEDY);
	rule.setTestMethod(getMethodNamed("packagesNotNeedyTest"));
	rule.setMessageMethod(getMethodNamed("packagesNotNeedyMessage"));
	addRule(rule);

	rule = new Rule(this, "ProjectRule.databaseNotNeedyTest");
	rule.setDescription(DESC_VERIFY_DATABASE_NOT_NEEDY);
	rule.setTestMethod(getMethodNamed("databaseNotNeedyTest"));
	rule.setMessageMethod(getMethodNamed("databaseNotNeedyMessage"));
	addRule(rule);

	rule = new Rule(this, "ProjectRule.cacheAllStatementsAndBindAllParametersTest");
	rule.setDescription(DESC_VERIFY_BIND_ALL_PARAMETERS_IF_CACHE_ALL_STATMENTS);
	rule.setTestMethod(getMethodNamed("cacheAllStatementsAndBindAllParametersTest"));
	rule.setMessageMethod(getMethodNamed("cacheAllStatementsAndBindAllParametersMessage"));
	addRule(rule);
}

public String isSequenceCounterFieldSpecifiedMessage() {
	return resBundle.getString("sequenceCounterFieldNotSpecified");
}

/**
 * Without a sequencing policy there is nothing to check, so the rule passes.
 */
public boolean isSequenceCounterFieldSpecifiedTest() {
	MWSequencingPolicy sequencingPolicy = getProject().getSequencingPolicy();
	if (sequencingPolicy == null) {
		return true;
	}

		// Calling equals on the literal means a null sequencing type skips the check instead of
		// throwing. Only the sequencing-table type needs a counter field. Example: that type with
		// no counter field returns false.
		if (!"Use sequencing table".equals(sequencingPolicy.getSequencingType())) {
		return true;
	}
	return (sequencingPolicy.getCounterField() != null);
}


public String isSequenceNameFieldSpecifiedMessage() {
	return resBundle.getString("sequenceNameFieldNotSpecified");
}

public boolean isSequenceNameFieldSpecifiedTest() {
	MWSequencingPolicy sequencingPolicy = getProject().getSequencingPolicy();
	if (sequencingPolicy == null) {
		return true;
	}

		// The same type gate as the counter-field rule. Here the sequencing-table type requires a
		// name field.
		if (!"Use sequencing table".equals(sequencingPolicy.getSequencingType())) {
		return true;
	}
	return (sequencingPolicy.getNameField() != null);
}

public String packagesNotNeedyMessage() {
	return resBundle.getString("oneOfThePackagesIsNeedy.");
}
	
/**
 * Returns false at the first needy package; a project with no packages passes.
 */
public boolean packagesNotNeedyTest() {
	Iterator packages = getProject().packages();
	MWPackage bldrPackage;

	while (packages.hasNext()) {
		bldrPackage = (MWPackage)packages.next();
		if (bldrPackage.isNeedy())
			return false;
	}
	return true;
}
}
