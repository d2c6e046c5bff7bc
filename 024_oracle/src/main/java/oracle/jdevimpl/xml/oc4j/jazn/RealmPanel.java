package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * A realm's page in the jazn-data.xml editor: its name (its tree node follows it); Delete takes
 * the realm out. Its users and roles are its child pages.
 */
public class RealmPanel extends NDRPanel implements DeleteSupport
{
  private final JTextField _tfName = addLabeledTextField(JaznArb.getString(JaznArb.REALM_PANEL_NAME_FIELD));

  public RealmPanel()
  {
    addWrappedLabel(JaznArb.getString(JaznArb.REALM_PANEL_PROMPT));
    addFill();
    setHelpID("f1_eos_auth_realms_inst_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(JaznDataEditor.getJaznData(tc).getJaznRealm().getRealms());
    _tfName.setText(JaznDataEditor.getRealm(tc).getName());
    tieTextComponentToTreeNode(_tfName, tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    untieTextComponentFromTreeNode(_tfName);
    JaznDataEditor.getRealm(tc).setName(getText(_tfName));
  }
}
