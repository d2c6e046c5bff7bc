/*
 * Shows a wizard panel where the user picks an EJB 3.0 entity's persistence access type (field or
 * property) and whether the entity implements Serializable. The constructor builds the controls
 * once. On forward entry, onEntry copies the current values from the traversal context into the
 * controls. On forward exit, onExit writes the user's choices back through CmpProperties before
 * handing control to the superclass.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;

/**
 * Option panel of the EjbWizard for EJB 3.0 entities
 */
public class Ejb30EntityOptionsPanel extends DefaultTraversablePanel
  implements EjbConstants
{
  /**
   * These controls are created in layoutComponents, and setEnabled dereferences all of them.
   */
  private JLabel _accessTypeLabel;
  private JRadioButton _accessTypePropertyBtn;
  private JRadioButton _accessTypeFieldBtn;
  private JCheckBox _implSerializableCheck;

  //-------------------------------------------------------------------------
  public Ejb30EntityOptionsPanel()
  {
    super();

    // Any exception during layout is caught and dropped, so construction always completes.
    try
    {
      layoutComponents();
    }
    catch (Exception ex)
    {
    }
  }

  //-------------------------------------------------------------------------
  public void setEnabled(boolean b)
  {
    super.setEnabled(b);

    // The child controls are enabled and disabled here along with the panel itself.
    _accessTypeLabel.setEnabled(b);
    _accessTypeFieldBtn.setEnabled(b);
    _accessTypePropertyBtn.setEnabled(b);
    _implSerializableCheck.setEnabled(b);
  }

  //-------------------------------------------------------------------------
  private void layoutComponents()
  {
    setLayout(new GridBagLayout());

    /* create the button group for access type */
    ButtonGroup accessTypeBtnGrp = new ButtonGroup();

    /* create access type components */
    _accessTypeLabel = new JLabel(EJBArb.getString(542));
    _accessTypePropertyBtn = new JRadioButton();
    _accessTypeFieldBtn = new JRadioButton();
    // A single group makes the two access-type buttons mutually exclusive, so exactly one can be
    // selected once either has been set.
    accessTypeBtnGrp.add(_accessTypeFieldBtn);
    accessTypeBtnGrp.add(_accessTypePropertyBtn);

    /* create Serializable component */
    _implSerializableCheck = new JCheckBox();

    /* place the components */
    Insets I = new Insets(5, 5, 5, 5);
    // Only relative row order matters to GridBagLayout: the label and buttons share row 2, and the
    // checkbox goes on row 3.
    int row = 2;

    add(_accessTypeLabel, new GridBagConstraints(0, row, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, I, 0, 0));
    add(_accessTypePropertyBtn, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, I, 0, 0));
    add(_accessTypeFieldBtn, new GridBagConstraints(2, row, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, I, 0, 0));

    row++;
    // A grid width of 3 lets the checkbox span the label column and both button columns.
    add(_implSerializableCheck, new GridBagConstraints(0, row, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, I, 0, 0));

    /* resources the components */
    ResourceUtils.resButton(_accessTypeFieldBtn, EJBArb.getString(543));
    ResourceUtils.resButton(_accessTypePropertyBtn, EJBArb.getString(544));
    ResourceUtils.resButton(_implSerializableCheck, EJBArb.getString(545));
  }

  //-------------------------------------------------------------------------
  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);

    // 1 = forward traversal
    if (tc.getDirection() == 1)
    {
      // A stored access type other than FIELD, including null, selects PROPERTY.
      if ("javax.persistence.AccessType.FIELD".equals(CmpProperties.getCmp30AccessType(tc)))
        _accessTypeFieldBtn.setSelected(true);
      else
        _accessTypePropertyBtn.setSelected(true);

      _implSerializableCheck.setSelected(CmpProperties.getCmp30ImplSerializable(tc));
    }
  }

  //-------------------------------------------------------------------------
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // 1 = forward traversal
    if (tc.getDirection() == 1)
    {
      // This is the reverse of the mapping in onEntry, so a value stored here selects the same
      // button the next time the panel is entered forward.
      String accessType = 
        (_accessTypeFieldBtn.isSelected() ? "javax.persistence.AccessType.FIELD" : "javax.persistence.AccessType.PROPERTY");

      CmpProperties.setCmp30AccessType(tc, accessType);
      CmpProperties.setCmp30ImplSerializable(tc, _implSerializableCheck.isSelected());
    }

    // On backward traversal nothing is written, so the context keeps its earlier values.
    super.onExit(tc);
  }
}
