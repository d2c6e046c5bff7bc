/*
 * Refills the combo on each entry with the persistence manager names mapped to the context's EJB
 * version, and reselects the name CmpProperties already holds. On exit it writes the current
 * selection back to CmpProperties.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.cmp.CmpProperties;

/**
 * The persistence manager choice of a container-managed entity: the managers registered for the
 * context's EJB version, the default first.
 */
public class EjbPmPanel extends JPanel
{
  private JComboBox _pmCombo = new JComboBox();

  public EjbPmPanel()
  {
    super(new BorderLayout());
    add(_pmCombo, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    // A version with no entry in the map gives null, and the combo is then left empty.
    List pmNames = (List) EjbAppManager.getEjbVersionToPmNameMap().get(CmpProperties.getEjbVersion(tc));
    _pmCombo.setModel(new DefaultComboBoxModel(pmNames == null ? new Object[0] : pmNames.toArray()));
    String chosen = CmpProperties.getPersistenceManagerName(tc);
    // An empty or missing stored name leaves the model's first item selected.
    if (ModelUtil.hasLength(chosen))
      _pmCombo.setSelectedItem(chosen);
  }

  public void onExit(TraversableContext tc)
  {
    CmpProperties.setPersistenceManagerName(tc, getPersistenceManager());
  }

  public String getPersistenceManager()
  {
    // Null when the list is empty.
    return (String) _pmCombo.getSelectedItem();
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // Disabling the panel does not disable its children, so the combo is disabled as well.
    _pmCombo.setEnabled(enabled);
  }
}
