/*
 * Edits the list of principal names held by the security role assignment that the traversal
 * context holds, as a one-column table whose rows are the name strings themselves. onEntryImpl
 * loads that list, the table methods read and overwrite its entries by row, and the Details form
 * collects a new name in a creation dialog. Details hands the entered name back through the
 * context under the same key that getElementListItemKey reports, so the two must stay equal.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.SecurityRoleAssignment;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.TablePanel;

/**
 * A panel for <code>//security-role-assignment/principal-name</code> XPaths.
 */
public class WlPrincipalNamePanel extends TablePanel {

  public WlPrincipalNamePanel() {
    super(
      EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_TITLE),
      "f1_dd_weblogic_main_html",
      1
      );
  }

  /**
   * With no assignment in the context, null is passed to setElementList instead of an empty list.
   */
  protected void onEntryImpl(final TraversableContext traversableContext) {
    final SecurityRoleAssignment weblogicSecurityRoleAssignment =
      WlEjbJarEditor.getSecurityRoleAssignment(traversableContext);
    final List elements =
      (weblogicSecurityRoleAssignment != null)
        ? weblogicSecurityRoleAssignment.getPrincipalNames()
        : (List)null;
    setElementList(elements);
  }

  protected String getElementListItemKey() {
    return elementListItemKey();
  }

  /**
   * Shared by getElementListItemKey and Details.onExitImpl; changing it in one place only would
   * break the hand-off of a newly created name.
   */
  private static String elementListItemKey() {
    return "security-role-assignments";
  }

  protected DetailPanel newCreatePanel() {
    return new Details(true); // for dialog
  }

  protected int getTableColumnCount() {
    return 1;
  }

  protected String getTableColumnName(final int columnIndex) {
    return null;
  }

  protected Object getTableValueAt(
    final Object listItem, 
    final int rowIndex, 
    final int columnIndex) {
    // Each list item is the principal name itself, so the row value is the item with no field
    // lookup.
    return listItem;
  }

  protected void setTableValueAt(
    final Object listItem, 
    final Object value, 
    final int rowIndex, 
    final int columnIndex) {
    // Replaces the string at rowIndex, since a String item cannot be edited in place; columnIndex
    // is ignored because there is one column.
    getElementList().set(rowIndex, value);
  }

  private class Details extends DetailPanel {

    private final JTextField nameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_LABEL));

    Details(final boolean isForDialog) {
      super(isForDialog, "f1_dd_weblogic_main_html");
    }

    protected void onEntryImpl(
      final TraversableContext traversableContext, final Object listItem) {
      nameField.setText((String)listItem);
    }

    protected void onExitImpl(
        final TraversableContext traversableContext, 
        final Object listItem)
      throws TraversalException {
      final List errorMessages = new ArrayList();
      final String name = nameField.getText();
      if (!ModelUtil.hasLength(name)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_NO_PRINCIPAL_NAME_ERROR));
      }
      maybeThrowTraversalException(
        errorMessages, EjbArb.getString(EjbArb.OC4J_USER_VALIDATION_TITLE));
      // Stored in the context instead of written to listItem, because names are strings; reached
      // only when maybeThrowTraversalException did not throw.
      traversableContext.put(elementListItemKey(), name);
    }

    protected String getDialogTitle() {
      return EjbArb.getString(EjbArb.WL_CREATE_SECURITY_ROLE_ASSIGNMENT_PRINCIPAL_NAME_TITLE);
    }
  } // Details()
}
