/*
 * Master-detail page listing the principals a grant is given to, nested one level deeper than
 * permissions: grant, then grantee, then principals. onEntryImpl uses the grant's grantee or a new
 * unattached one, then that grantee's principals element or a new unattached one, which it flags
 * in _flush. onExitImpl reads the grant's grantee again and attaches the new elements only when
 * principals were added, or removes an existing principals element that was emptied. The Details
 * form requires a name and a class, and stores an optional type picked or typed in an editable
 * combo box.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.Grantee;
import oracle.jdeveloper.xml.oc4j.jazn.Principal;
import oracle.jdeveloper.xml.oc4j.jazn.Principals;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * The Principals tab of a grant in the jazn-data.xml editor: the principals (users or roles by
 * name, class and realm) the grant is given to. The grant gets a grantee and a principals list
 * once it has principals; an emptied list is taken out.
 */
public class GrantPrincipalsPanel extends MasterPanel
{
  /**
   * May be a fresh grantee not yet on the grant; that case is not flagged, so onExitImpl tells it
   * apart by asking the grant again.
   */
  private transient Grantee _grantee;
  private transient Principals _principals;
  private transient boolean _flush;

  public GrantPrincipalsPanel()
  {
    super(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_PRINCIPALS_LABEL), "f1_eos_auth_policy_inst_principals_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    Grant grant = JaznDataEditor.getGrant(tc);
    _grantee = grant.getGrantee() != null ? grant.getGrantee() : grant.createGrantee();
    _principals = _grantee.getPrincipals();
    // True when the principals element was made here and is unattached, whatever the grantee was.
    _flush = _principals == null;
    if (_flush)
      _principals = _grantee.createPrincipals();
    setElementList(_principals.getPrincipals());
  }

  protected void onExitImpl(TraversableContext tc)
  {
    Grant grant = JaznDataEditor.getGrant(tc);
    // the general tab, left before this one, may have given the grant its grantee
    Grantee grantee = grant.getGrantee();
    // Empty list: an existing principals element is removed, while a new one is simply never
    // attached; the grantee stays on the grant even with no principals.
    if (_principals.getPrincipals().isEmpty())
    {
      if (grantee != null && !_flush)
        grantee.setPrincipals(null);
    }
    else if (_flush)
    {
      // The grantee from entry is attached only when the grant still has none; otherwise the new
      // principals go onto the grantee the grant now holds, such as one the general tab created,
      // and _grantee is not used.
      if (grantee == null)
      {
        grant.setGrantee(_grantee);
        // Read back from the grant so that the principals below are set on whatever grantee the
        // grant now holds.
        grantee = grant.getGrantee();
      }
      grantee.setPrincipals(_principals);
    }
  }

  protected String getElementListItemKey()
  {
    return JaznDataEditor.PRINCIPAL_KEY;
  }

  protected String getDisplayName(Object data)
  {
    return ((Principal) data).getName();
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  private static class Details extends DetailPanel
  {
    private final JTextField _tfName = addWatchedTextField(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_NAME_FIELD));
    private final JTextField _tfClassName = addWatchedTextField(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_CLASS_FIELD));
    /**
     * The empty first entry stands for no type; the constructor makes the box editable so other
     * type strings can be typed in.
     */
    private final JComboBox _cbType = addLabeledComponent(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_TYPE_COMBOBOX),
                                                          new JComboBox(new String[] { "", "user", "role" }));
    private final JTextField _tfRealmName = addLabeledTextField(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_REALM_NAME_FIELD));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_eos_dlg_grantprincipal_html");
      _cbType.setEditable(true);
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      Principal principal = (Principal) data;
      _tfName.setText(principal.getName());
      _tfClassName.setText(principal.getClassName());
      _cbType.setSelectedItem(principal.getType() != null ? principal.getType() : "");
      _tfRealmName.setText(principal.getRealmName());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ArrayList errors = new ArrayList();
      if (!ModelUtil.hasLength(_tfName.getText()))
        errors.add(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_NO_NAME_ERROR));
      if (!ModelUtil.hasLength(_tfClassName.getText()))
        errors.add(JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_NO_CLASS_NAME_ERROR));
      maybeThrowTraversalException(errors, JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_VALIDATION_TITLE));
      Principal principal = (Principal) data;
      principal.setRealmName(getText(_tfRealmName));
      // Spaces are trimmed, so " role " is stored as "role", and the empty first entry becomes a
      // null type.
      String type = String.valueOf(_cbType.getSelectedItem()).trim();
      principal.setType(type.length() > 0 ? type : null);
      principal.setClassName(getText(_tfClassName));
      principal.setName(getText(_tfName));
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.GRANT_PRINCIPALS_PANEL_CREATE_TITLE);
    }
  }
}
