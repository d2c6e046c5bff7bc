/*
 * Page whose children are a jazn document's grants, with a dialog that creates one. onEntry shows
 * the policy's grant list, or no list when the document has no policy. create makes the policy
 * first in that case, so a document without one gains it only when a grant is added. The dialog
 * builds a grant whose grantee carries the typed display name and leaves it in the context under
 * the grant key.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.Grantee;
import oracle.jdeveloper.xml.oc4j.jazn.JaznPolicy;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * The Policy page of the jazn-data.xml editor: the document's grants are its children; New adds
 * one by its grantee's display name (and the document's policy where it has none yet).
 */
public class PolicyPanel extends NDRPanel implements CreateSupport
{
  public PolicyPanel()
  {
    addWrappedLabel(JaznArb.getString(JaznArb.POLICY_PANEL_PROMPT));
    addFill();
    setHelpID("f1_eos_auth_policy_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    JaznPolicy policy = JaznDataEditor.getJaznData(tc).getJaznPolicy();
    // A document without a policy gets no list here; nothing is created just by viewing the page.
    setElementList(policy != null ? policy.getGrants() : null);
  }

  public void create(TraversableContext tc)
  {
    // A null list means the document had no policy on entry, so getOrCreateJaznPolicy adds one
    // only at this point, before the base create runs.
    if (getElementList() == null)
      setElementList(JaznDataEditor.getJaznData(tc).getOrCreateJaznPolicy().getGrants());
    super.create(tc);
  }

  protected String getElementListItemKey()
  {
    return JaznDataEditor.GRANT_KEY;
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
  {
    return PolicyNavigable.createTreeNodeImpl(nc, (Grant) data);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details();
  }

  /** The New dialog: the display name of the grant's grantee. */
  private final class Details extends DetailPanel
  {
    private final JTextField _tfDisplayName = addWatchedTextField(JaznArb.getString(JaznArb.POLICY_PANEL_DISPLAY_NAME_FIELD));

    Details()
    {
      super(true, "f1_eos_dlg_grant_html");
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
    }

    protected void onExitImpl(TraversableContext tc, Object resultData)
    {
      // The grant is built from the policy's grant list, created here too if needed, so the dialog
      // works even when create was reached with no policy.
      Grant grant = (Grant) JaznDataEditor.getJaznData(tc).getOrCreateJaznPolicy().getGrants().createElement();
      Grantee grantee = grant.createGrantee();
      grantee.setDisplayName(getText(_tfDisplayName));
      grant.setGrantee(grantee);
      // The new grant goes back through the context under the same key getElementListItemKey
      // returns, replacing any value already stored there.
      tc.findAndReplace(getElementListItemKey(), grant);
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.POLICY_PANEL_DISPLAY_CREATE_TITLE);
    }
  }
}
