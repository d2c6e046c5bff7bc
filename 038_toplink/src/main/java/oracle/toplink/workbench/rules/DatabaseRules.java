/*
 * Validates a database model, the suite's user object, cast in getDatabase. initialize loads the
 * default-locale RulesBundle that the message methods read and registers one rule, which passes
 * when the database has login info.
 */
package oracle.toplink.workbench.rules;

import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWTable;

/**
 * This class describes the rules for a database model
 */
public class DatabaseRules extends RuleSuite {

    private ResourceBundle resBundle;

    public static final String DESC_VERIFY_TABLES_NOT_NEEDY = "Verify that the tables are not needy";
    public static final String DESC_VERIFY_PLATFORM_NAME = "Make sure to set a deployment connection";

public DatabaseRules() {
    super();
}
    public MWDatabase getDatabase() {
    return (MWDatabase) this.getUserObject();
}
    public void initialize() {
    super.initialize();
    resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.rules.RulesBundle", Locale.getDefault());

    // The rule name is independent of the methods; the test and message are found by the
    // getMethodNamed strings, which must match the method names below.
    Rule rule = new Rule(this, "DatabaseRule.deploymentConnectionTest");
    rule.setDescription(DESC_VERIFY_PLATFORM_NAME);
    rule.setTestMethod(getMethodNamed("deploymentConnectionTest"));
    rule.setMessageMethod(getMethodNamed("deploymentConnectionMessage"));
    this.addRule(rule);
}
    public String tablesNotNeedyMessage() {
        return resBundle.getString("oneOfTheTablesIsNeedy");
    }
    public boolean tablesNotNeedyTest() {
        // Fails at the first table reporting itself needy; a database with no tables passes.
        Iterator tables = getDatabase().tables();
        while(tables.hasNext()) {
            MWTable bldrTable = (MWTable) tables.next();
            if (bldrTable.isNeedy()) {
                return false;
            }
        }

    return true;
}
    public String deploymentConnectionMessage() {
        return resBundle.getString("deploymentConnectionIsNeedy");
    }
    public boolean deploymentConnectionTest() {
    // Passes when the map has a connection (its login info), whatever its platform.
    return getDatabase().getLoginInfo() != null;
}
}
