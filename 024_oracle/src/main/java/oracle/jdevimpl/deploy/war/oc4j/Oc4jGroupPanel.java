/*
 * Lists and edits the groups of the OC4J security role mapping taken from the traversable context,
 * shown as a one-column table of group names. Table cells read and write Group names directly. New
 * groups come from the Details dialog, which refuses an empty name. When the context holds no role
 * mapping, the panel receives a null element list.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.war.Group;
import oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.TablePanel;

public class Oc4jGroupPanel
  extends TablePanel
{
  public Oc4jGroupPanel()
  {
    super(WarArb.getString(WarArb.OC4J_GROUP_TITLE), null, 1);
  }

  protected void onEntryImpl(final TraversableContext tc)
  {
    SecurityRoleMapping oc4jSecurityRoleMapping =
      Oc4jWebAppEditor.getSecurityRoleMapping(tc);
      
    // A context with no role mapping passes null here instead of calling getGroups on a null
    // reference.
    setElementList(
      oc4jSecurityRoleMapping != null ? oc4jSecurityRoleMapping.getGroups() :
                                        null);
  }

  protected String getElementListItemKey()
  {
    return "group";
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected int getTableColumnCount()
  {
    // With a single column only index 0 carries data. Any other index falls to the placeholder
    // heading and value below.
    return 1;
  }

  protected String getTableColumnName(final int column)
  {
    switch (column)
    {
      case 0: return WarArb.getString(WarArb.OC4J_GROUP_NAMES_HEADING);
      default: return WarArb.getString(WarArb.OC4J_UNKNOWN_GROUP_NAME_HEADING);
    }
  }

  protected Object getTableValueAt(final Object data,
                                   final int row,
                                   final int column)
  {
    Group group = (Group)data;
    switch (column)
    {
      case 0: return group.getName();
      default: return WarArb.getString(WarArb.OC4J_UNKNOWN_GROUP_VALUE);
    }
  }

  protected void setTableValueAt(final Object data,
                                 final Object value,
                                 final int row, final int column)
  {
    Group group = (Group)data;
    // The cast assumes the cell editor yields a String; any other type throws ClassCastException.
    // Only column 0 is written, and other indices are ignored.
    String valueStr = (String)value;

    switch (column)
    {
      case 0: group.setName(valueStr); break;
    }
  }

  ////////////////
  //            //
  // INNCLASSES //
  //            //
  ////////////////

  private class Details
    extends DetailPanel
  {
    /**
     * Field initializers run right after DetailPanel's constructor, so each Details instance adds
     * its own watched name field while it is being built.
     */
    private final JTextField nameField =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_GROUP_NAME_LABEL));
      
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_dd_oc4j_secrmap_addgroup_html");
    }

    protected void onEntryImpl(final TraversableContext tc, final Object data)
    {
      Group oc4jGroup = (Group)data;
      nameField.setText(oc4jGroup.getName());
    }

    protected void onExitImpl(final TraversableContext tc,
                              final Object data)
      throws TraversalException
    {
      Group oc4jGroup = (Group)data;
      
      ArrayList errorMessages = new ArrayList();
      
      String name = nameField.getText();
      // A name that fails ModelUtil.hasLength, such as an empty field, adds one error message to
      // the list.
      if (!ModelUtil.hasLength(name))
        errorMessages.add(WarArb.getString(WarArb.OC4J_GROUP_NO_NAME_ERROR));
      // This check runs before setName, so when it raises a TraversalException the group keeps its
      // previous name.
      maybeThrowTraversalException(errorMessages,
                                   WarArb.getString(WarArb.OC4J_GROUP_VALIDATION_TITLE));
      
      oc4jGroup.setName(name);
    }

    protected String getDialogTitle()
    {
      return WarArb.getString(WarArb.OC4J_CREATE_GROUP_TITLE);
    }
  }
}
