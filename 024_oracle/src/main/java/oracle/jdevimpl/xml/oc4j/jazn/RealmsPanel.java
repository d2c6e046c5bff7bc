/*
 * Page whose children are a jazn document's realms, with a dialog that creates one by name.
 * onEntry shows the realm list, or no list when the document has no realm section. create makes
 * that section first in that case, so it appears only once a realm is added. The dialog creates
 * the realm, names it from the typed text and leaves it in the context under the realm key.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznRealm;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * The Realms page of the jazn-data.xml editor: the realms are its children; New adds one by its
 * name (and the document's realm list where it has none yet).
 */
public class RealmsPanel extends NDRPanel implements CreateSupport
{
  public RealmsPanel()
  {
    addWrappedLabel(JaznArb.getString(JaznArb.REALMS_PANEL_PROMPT));
    addFill();
    setHelpID("f1_eos_auth_realms_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    JaznRealm jaznRealm = JaznDataEditor.getJaznData(tc).getJaznRealm();
    // A document with no realm section shows no list; entering the page does not create one.
    setElementList(jaznRealm != null ? jaznRealm.getRealms() : null);
  }

  public void create(TraversableContext tc)
  {
    // A null list means there was no realm section on entry; getOrCreateJaznRealm adds it just
    // before the base create runs.
    if (getElementList() == null)
      setElementList(JaznDataEditor.getJaznData(tc).getOrCreateJaznRealm().getRealms());
    super.create(tc);
  }

  protected String getElementListItemKey()
  {
    return JaznDataEditor.REALM_KEY;
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
  {
    return RealmsNavigable.createTreeNodeImpl(nc, (Realm) data);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details();
  }

  /** The New dialog: the realm's name. */
  private final class Details extends DetailPanel
  {
    private final JTextField _tfName = addWatchedTextField(JaznArb.getString(JaznArb.REALMS_PANEL_NAME_FIELD));

    Details()
    {
      super(true, "f1_eos_dlg_realm_html");
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
    }

    protected void onExitImpl(TraversableContext tc, Object resultData) throws TraversalException
    {
      JaznData jaznData = JaznDataEditor.getJaznData(tc);
      // The realm section is fetched or created again here, so the dialog also works when reached
      // with no list set.
      Realm realm = jaznData.getOrCreateJaznRealm().createRealm();
      realm.setName(getText(_tfName));
      // The new realm goes back through the context under the key getElementListItemKey returns,
      // replacing any earlier value there.
      tc.findAndReplace(getElementListItemKey(), realm);
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.REALMS_PANEL_CREATE_TITLE);
    }
  }
}
