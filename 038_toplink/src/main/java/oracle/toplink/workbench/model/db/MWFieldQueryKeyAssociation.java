package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sdk.SDKFieldValue;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;

/**
 * Description:  Models the relationship between a database field and a query key.
 *
 * Note that the direction of this association is from a Field to a QueryKey.
 *
 */
public class MWFieldQueryKeyAssociation extends MWFieldAssociation
{
    /**
     * The name of the target query key
     */
    private String queryKeyName;

    /**
     * This is the constant string that should be used when wishing to
     * listen for changes in the queryKeyName property.
     */
    public static final String QUERY_KEY_NAME_PROPERTY = "queryKeyName";

private MWFieldQueryKeyAssociation()
{
    super();
}

protected MWFieldQueryKeyAssociation(MWModelObject parent,
        MWDatabaseField source, String targetQueryKeyName)
{
    super(parent, source);
    this.setQueryKeyName(targetQueryKeyName);
}

/**
 * @see oracle.toplink.workbench.model.db.MWFieldAssociation#getFieldDescription()
 */
public String getFieldDescription() {
    // Example: query key "name" gives `, field used as an association to query key "name"`.
    return new StringBuffer().append(", field used as an association to query key \"").append(this.getQueryKeyName()).append('"').toString();
}

public String getQueryKeyName()
{
    return queryKeyName;
}

public boolean isEquivalentTo(MWFieldQueryKeyAssociation exampleFieldQueryKeyAssociation) {

    // Throws NullPointerException when this association's query key name is null. A null name on
    // the other side just compares unequal.
    return super.isEquivalentTo(exampleFieldQueryKeyAssociation)
        && (this.getQueryKeyName().equals(exampleFieldQueryKeyAssociation.getQueryKeyName()));
}

/**
 * @see oracle.toplink.workbench.model.db.MWFieldAssociation#initialize()
 */
protected void initialize() {
    super.initialize();
}

/**
 * @see oracle.toplink.workbench.model.db.MWFieldAssociation#removedQueryKey(oracle.toplink.workbench.model.MWQueryKey)
 */
public void removedQueryKey(MWQueryKey qk) {
    super.removedQueryKey(qk);
}

public void setQueryKeyName(String newQueryKeyName)
{
    String oldQueryKeyName = this.queryKeyName;
    this.queryKeyName = newQueryKeyName;
    // Listeners registered for QUERY_KEY_NAME_PROPERTY receive both the old and the new name.
    this.firePropertyChange(QUERY_KEY_NAME_PROPERTY, oldQueryKeyName, newQueryKeyName);
}

/**
 * @see oracle.toplink.workbench.model.MWModelObject#toString()
 */
protected void toString(PrintWriter pw) {
    super.toString(pw);

    // Printed after the superclass text. Example: the superclass output, then "=>name".
    pw.print("=>");
    pw.print(getQueryKeyName());
}


// #######################################
// ######## BACKWARDS COMPATIBILITY ########
// #######################################
    /**
     * Reads the query key name out of the legacy query key handle
     * stored in the given row, or returns null if there is none.
     */
    private Object legacy45GetQueryKeyNameFromRowForTopLink(DatabaseRow row) {
        // Returns null when the row has no "queryKeyHandle" entry. Otherwise only the first
        // element of the handle's set is read, so an empty set cannot yield a name.
        SDKFieldValue value = (SDKFieldValue)row.get("queryKeyHandle");
        if (value != null) {
            //since it's a 1-1 mapping, we know that there is only 1 element
            //in the set
            DatabaseRow qkHandleRow = (DatabaseRow)(value.getElements().firstElement());
            return qkHandleRow.get("queryKeyName");
        } else {
            return null;
        }
    }

}
