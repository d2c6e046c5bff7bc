/*
 * Edits which users, or which other roles, belong to a role, for the one member type given to the
 * constructor. onEntry splits the realm's candidate names into the Available list (not yet
 * members) and the Selected list (current members of this type). The Shuttle lets the user move
 * names between the two models. onExit rewrites only this type's Member entries in the role's
 * Members from Selected, so a Users tab and a Roles tab built from the same class can share one
 * Members element without undoing each other.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.oc4j.jazn.Member;
import oracle.jdeveloper.xml.oc4j.jazn.Members;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdeveloper.xml.oc4j.jazn.Role;
import oracle.jdeveloper.xml.oc4j.jazn.User;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The Member Users or Member Roles tab of a role in the jazn-data.xml editor (the type, "user" or
 * "role", it is made with): the realm's users (or other roles) shuttled between Available and
 * Selected; the selected ones are the role's members of that type.
 */
public class RoleMembersPanel extends TwoColumnPanel
{
  /**
   * Compared with each Member's type. In candidateNames only "user" picks the realm's users; any
   * other value picks the realm's roles.
   */
  private final String _type;
  private final DefaultListModel _available = new DefaultListModel();
  private final DefaultListModel _selected = new DefaultListModel();

  public RoleMembersPanel(String type)
  {
    _type = type;
    JList availableList = new JList(_available);
    JList selectedList = new JList(_selected);
    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new ListPicker(availableList));
    shuttle.setToPicker(new ListPicker(selectedList));
    shuttle.add(header(availableList, JaznArb.getString(JaznArb.ROLE_MEMBERS_PANEL_AVAILABLE_LIST)), "FromHeader");
    shuttle.add(header(selectedList, JaznArb.getString(JaznArb.ROLE_MEMBERS_PANEL_SELECTED_LIST)), "ToHeader");
    addFullRow(shuttle, 1);
    setHelpID("f1_eos_auth_realms_inst_roles_members_html");
  }

  private static JLabel header(JList list, String text)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, list, text);
    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    return label;
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Role role = JaznDataEditor.getRole(tc);
    List members = memberNames(role);
    // Both models are cleared first because the panel is filled again on every entry; without
    // this, names from an earlier visit would pile up.
    _available.clear();
    _selected.clear();
    // Example: realm users a, b and c with member b give Available a, c and Selected b. A member
    // name that the realm lacks still shows in Selected, since Selected is filled from members and
    // not from candidates.
    for (Iterator it = candidateNames(JaznDataEditor.getRealm(tc), role).iterator(); it.hasNext(); )
    {
      Object name = it.next();
      if (!members.contains(name))
        _available.addElement(name);
    }
    for (Iterator it = members.iterator(); it.hasNext(); )
      _selected.addElement(it.next());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    Role role = JaznDataEditor.getRole(tc);
    Members members = role.getMembers();
    // With no Members element and nothing selected, the method returns and leaves the role without
    // one; the element is only created when there is something to put in it.
    if (members == null)
    {
      if (_selected.isEmpty())
        return;
      members = role.createMembers();
      role.setMembers(members);
      // Read back after setMembers so that the loops below edit whatever object the role now
      // holds.
      members = role.getMembers();
    }
    // Existing members of this type are removed through the iterator, the only safe way to remove
    // during iteration. They are then re-added in Selected's order. Members of other types are
    // kept, and Available is never read here.
    for (Iterator it = members.getMembers().iterator(); it.hasNext(); )
      if (_type.equals(((Member) it.next()).getType()))
        it.remove();
    for (int i = 0; i < _selected.size(); i++)
    {
      Member member = (Member) members.getMembers().createElement();
      member.setType(_type);
      member.setName(String.valueOf(_selected.get(i)));
      members.getMembers().add(member);
    }
  }

  /** The names of the role's members of this tab's type. */
  private List memberNames(Role role)
  {
    List names = new ArrayList();
    if (role.getMembers() != null)
      for (Iterator it = role.getMembers().getMembers().iterator(); it.hasNext(); )
      {
        Member member = (Member) it.next();
        // _type is on the left of equals, so a member with a null type is skipped rather than
        // raising a NullPointerException.
        if (_type.equals(member.getType()))
          names.add(member.getName());
      }
    return names;
  }

  /** The names that may be members: the realm's users, or its roles other than this one. */
  private List candidateNames(Realm realm, Role role)
  {
    List names = new ArrayList();
    if ("user".equals(_type))
    {
      if (realm.getUsers() != null)
        for (Iterator it = realm.getUsers().getUsers().iterator(); it.hasNext(); )
          names.add(((User) it.next()).getName());
    }
    else if (realm.getRoles() != null)
    {
      for (Iterator it = realm.getRoles().getRoles().iterator(); it.hasNext(); )
      {
        Role other = (Role) it.next();
        // The edited role is left out, so it is never offered as its own member; equals decides
        // which entry that is.
        if (!other.equals(role))
          names.add(other.getName());
      }
    }
    return names;
  }
}
