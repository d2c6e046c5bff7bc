package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;

/**
 * The CMP entity code generation options page: the collection type of multi-valued CMR fields
 * and, where the EJB version offers them, generic collection types (EntityCodegenOptions).
 * Subclasses add their options on the rows after the ones laid out here.
 */
public class EntityOptionsPanel extends DefaultTraversablePanel
{
  private static final String[] CMR_COLL_TYPES =
    {
      "java.util.Collection",
      "java.util.Set",
    };

  private JComboBox _cmrCollType;
  private JCheckBox _useGenCollTypes;

  public EntityOptionsPanel()
  {
    setLayout(new GridBagLayout());
    layoutComponents(-1);
  }

  public String getHelpID()
  {
    return getHelpId();
  }

  protected String getHelpId()
  {
    return "f1_ejb_entityoptions_html";
  }

  /** Whether the generic collection types choice is shown. */
  protected boolean includeGenCollTypesCheck()
  {
    return true;
  }

  /** The collection types a multi-valued CMR field may have. */
  protected String[] getCmrCollTypes()
  {
    return CMR_COLL_TYPES;
  }

  /** Lays the options out on the rows after gridy; returns the last row used. */
  protected int layoutComponents(int gridy)
  {
    Insets insets = new Insets(5, 5, 5, 5);
    _cmrCollType = new JComboBox(getCmrCollTypes());
    add(new JLabel("CMR Collection Type:"), gbc(0, ++gridy, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, insets));
    add(_cmrCollType, gbc(1, gridy, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                          GridBagConstraints.HORIZONTAL, insets));
    if (includeGenCollTypesCheck())
    {
      _useGenCollTypes = new JCheckBox("Use Generic Collection Types");
      add(_useGenCollTypes, gbc(0, ++gridy, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.HORIZONTAL, insets));
    }
    return gridy;
  }

  public void onEntry(TraversableContext con)
  {
    _cmrCollType.setSelectedItem(EntityCodegenOptions.getCmrCollectionType(con));
    if (_useGenCollTypes != null)
      _useGenCollTypes.setSelected(EntityCodegenOptions.getUseGenericCollectionTypes(con));
  }

  public void onExit(TraversableContext con)
  {
    EntityCodegenOptions.setCmrCollectionType(con, (String) _cmrCollType.getSelectedItem());
    if (_useGenCollTypes != null)
      EntityCodegenOptions.setUseGenericCollectionTypes(con, _useGenCollTypes.isSelected());
  }
}
