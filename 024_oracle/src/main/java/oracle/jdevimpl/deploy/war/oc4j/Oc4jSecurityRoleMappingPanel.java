/*
 * Edits the OC4J security role mappings returned for the traversable context as a master list
 * labelled by role name. A selected mapping opens in three tabs: general Details with the name and
 * implies-all flag, its users in Oc4jUserPanel, and its groups in Oc4jGroupPanel. The users and
 * groups panels look up the current mapping from the same context. New mappings are created
 * through Details in dialog form, which keeps the mapping it was entered with so
 * flushPrimaryTextComponent can write the typed name back.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.war.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jSecurityRoleMappingPanel
  extends MasterPanel
{
  public Oc4jSecurityRoleMappingPanel()
  {
    super(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_LIST_LABEL), "f1_dd_oc4jwebsecrlmap_html");
  }

  protected void onEntryImpl(final TraversableContext tc)
  {
    setElementList(Oc4jWebAppEditor.getSecurityRoleMappings(tc));
  }

  protected String getElementListItemKey()
  {
    return "security-role-mapping";
  }

  protected String getDisplayName(final Object data)
  {
    return ((SecurityRoleMapping)data).getName();
  }

  protected boolean isDetailBorderDrawn()
  {
    return false;
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    // Tabs appear in array order. The users and groups tabs are not handed the mapping here; each
    // finds it through Oc4jWebAppEditor.getSecurityRoleMapping.
    Navigable[] navs = new Navigable[3];
    {
      navs[0] = new Navigable(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV),
                              Details.class);

      navs[1] = new Navigable(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_USERS_NAV),
                              Oc4jUserPanel.class);

      navs[2] = new Navigable(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_GROUPS_NAV),
                              Oc4jGroupPanel.class);
    }

    return new TabbedPanel(navs);
  }

  public static class Details
    extends DetailPanel
    implements GridBagConstants
  {
    public Details()
    {
      this(false);
    }

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_dd_oejb_securityrolemap_create_html");
      // Field initializers run after super(...) and before this call, so the fill follows the name
      // field and the checkbox.
      addFill();
    }

    private final JTextField tfName =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL));

    private final JCheckBox cbImpliesAll =
      addCheckBox(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX));

    protected void onEntryImpl(final TraversableContext tc, final Object data)
    {
      tieTextComponentToMasterList(tfName, tc);
      _securityRoleMapping = (SecurityRoleMapping)data;
      tfName.setText(_securityRoleMapping.getName());
      // Boolean.TRUE.equals turns a null implies-all value into an unchecked box rather than
      // failing on unboxing. Only Boolean.TRUE produces a checked box.
      cbImpliesAll.setSelected(Boolean.TRUE.equals(_securityRoleMapping.getImpliesAll()));
    }

    protected void onExitImpl(final TraversableContext tc,
                              final Object data)
      throws TraversalException
    {
      untieTextComponentFromMasterList(tfName);
      SecurityRoleMapping securityRole = (SecurityRoleMapping)data;

      ArrayList errorMessages = new ArrayList();
      String name = tfName.getText();
      if (!ModelUtil.hasLength(name))
        errorMessages.add(WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR));
      // Nothing is written until the name passes, so a rejected name also leaves the implies-all
      // flag in the model unchanged.
      maybeThrowTraversalException(
        errorMessages, WarArb.getString(WarArb.OC4J_SECURITY_ROLE_MAPPING_VALIDATION));

      securityRole.setName(name);
      // The flag is written from the checkbox on every successful exit, whether or not the user
      // changed it.
      securityRole.setImpliesAll(cbImpliesAll.isSelected());
    }

    protected String getDialogTitle()
    {
      return WarArb.getString(WarArb.OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE);
    }

    private transient SecurityRoleMapping _securityRoleMapping;

    protected void flushPrimaryTextComponent()
    {
      // This needs onEntryImpl to have set the mapping first. Only the name is written, and it is
      // not checked.
      _securityRoleMapping.setName(tfName.getText());
    }
  }
}
