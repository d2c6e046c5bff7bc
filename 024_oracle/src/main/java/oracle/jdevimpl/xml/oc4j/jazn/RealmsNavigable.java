/*
 * Builds the navigation tree for the realms section. The section node opens RealmsPanel, and each
 * Realm in the edited data becomes a child node with fixed Users and Roles sub-pages. Every panel
 * class is looked up by name on first use and cached in a static field. A class that cannot be
 * found surfaces as NoClassDefFoundError.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznRealm;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdevimpl.xml.ParentNavigable;

class RealmsNavigable
  extends ParentNavigable
{
  RealmsNavigable()
  {
    // The label comes from the JaznArb resource bundle, and the page is given as a Class resolved
    // by the lazy lookup below.
    super(JaznArb.getString(JaznArb.REALMS_NAV), realmsPanelClass());

    setHelpID("f1_eos_auth_realms_html");
  }

  private static Class realmsPanelClass()
  {
    // The cache is read once into a local, loaded only while it is still null, and then stored for
    // later calls.
    Class c = realmsPanelClass;
    if (c == null)
    {
      c = realmsPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.RealmsPanel");
    }
    return c;
  }

  protected Iterator getChildIterator(Namespace dataScope)
  {
    JaznData jaznData = JaznDataEditor.getJaznData(dataScope);
    // With no data, or with data that has no realm container, this returns an empty iterator
    // rather than null, so no realm nodes are produced.
    if (jaznData != null)
    {
      JaznRealm jaznRealm = jaznData.getJaznRealm();
      if (jaznRealm != null)
      {
        return jaznRealm.getRealms().iterator();
      }
    }
    return emptyIterator();
  }

  protected DefaultMutableTreeNode createTreeNode(
    NavigableContext nc, Object data)
  {
    // Data is expected to be an element from getChildIterator, which is a Realm; any other object
    // throws ClassCastException.
    return createTreeNodeImpl(nc, (Realm) data);
  }

  static DefaultMutableTreeNode createTreeNodeImpl(
    NavigableContext nc, Realm realm)
  {
    // Every realm node gets the same two children, Users then Roles, listed in this array order.
    Navigable[] childNavs = new Navigable[]
    {
      new Navigable(JaznArb.getString(JaznArb.REALMS_NAV_USERS_NAV),
        usersPanelClass()),
      new Navigable(JaznArb.getString(JaznArb.REALMS_NAV_ROLES_NAV),
        rolesPanelClass())
    };

    // The realm is the node's data under the key "realm", and its name is the label; RealmPanel is
    // the realm's own page, followed by the sub-pages and a help ID.
    return createTreeNode(nc, realm, "realm", realm.getName(),
      realmPanelClass(), childNavs, "f1_eos_auth_realms_inst_html");
  }

  private static Class realmPanelClass()
  {
    Class c = realmPanelClass;
    if (c == null)
    {
      c = realmPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.RealmPanel");
    }
    return c;
  }

  private static Class usersPanelClass()
  {
    Class c = usersPanelClass;
    if (c == null)
    {
      c = usersPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.UsersPanel");
    }
    return c;
  }

  private static Class rolesPanelClass()
  {
    Class c = rolesPanelClass;
    if (c == null)
    {
      c = rolesPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.RolesPanel");
    }
    return c;
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the same
   * message, so the static getters need no throws clause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These caches stay null until the matching getter first runs.
   */
  private static Class usersPanelClass;
  private static Class rolesPanelClass;
  private static Class realmPanelClass;
  private static Class realmsPanelClass;
}
