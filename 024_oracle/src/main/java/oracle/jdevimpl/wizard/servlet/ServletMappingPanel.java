/*
 * Panel that lets the user choose whether to register a servlet mapping and, if so, enter the
 * servlet name and URL pattern. The checkbox is wired to actionPerformed, which enables or
 * disables the name and pattern controls together. The accessors expose the field text and the
 * checkbox state to the caller that owns the wizard. Construction must run initComponents before
 * jbInit, because jbInit lays out and labels the components that initComponents creates.
 */
package oracle.jdevimpl.wizard.servlet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

  final class ServletMappingPanel extends JPanel
    implements ActionListener {

  private JWrappedLabel _topText;
  private JTextField _nameFld;
  private JTextField _patternFld;
  private JLabel _nameLbl;
  private JLabel _urlLbl;
  private Border _titledBorder;
  private JPanel _defaultPanel;
  private JCheckBox _useMappingBox;
  private GridBagLayout gridBagLayout1;
  private GridBagLayout gridBagLayout2;
  private JLabel m_BlankLabel;

  public ServletMappingPanel() {
    initComponents();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // jbInit ends by disabling the controls, and setSelected does not fire an ActionEvent.
    // enableAll must therefore be called explicitly so that the checked box and the enabled fields
    // agree.
    _useMappingBox.setSelected(true);
    enableAll();
  }

  void setNameValue(String name) {
    _nameFld.setText(name);
  }

  String getNameValue() {
    return _nameFld.getText();
  }

  void setMapping(String mapping) {
    _patternFld.setText(mapping);
  }

  String getMapping() {
    return _patternFld.getText();
  }

  /**
   * The only registered source is the checkbox, so every event re-syncs the controls to its
   * current state.
   */
  public void actionPerformed(ActionEvent e) {
    if (_useMappingBox.isSelected()) {
      enableAll();
    } 
    else {
      disableAll();
    }
  }

  /**
   * The name and pattern getters return their text even when this is false, so callers must check
   * this first.
   */
  public boolean useMapping() {
    return _useMappingBox.isSelected();
  }

  private void disableAll() {
    _nameLbl.setEnabled(false);
    _nameFld.setEnabled(false);
    _patternFld.setEnabled(false);
    _urlLbl.setEnabled(false);
  }

  private void enableAll() {
    _nameLbl.setEnabled(true);
    _nameFld.setEnabled(true);
    _patternFld.setEnabled(true);
    _urlLbl.setEnabled(true);
  }
  /**
   * resLabel binds each label to its field so that the label's mnemonic moves focus to that field.
   */
  private void jbInit() throws Exception {

    ResourceUtils.resLabel(_nameLbl, _nameFld, WizardsArb.getString(141));
    ResourceUtils.resLabel(_urlLbl, _patternFld, WizardsArb.getString(142));
    ResourceUtils.resButton(_useMappingBox, WizardsArb.getString(147));
    _topText.setText(WizardsArb.getString(152));
    _defaultPanel.setBorder(_titledBorder);
    _defaultPanel.setLayout(gridBagLayout1);
    setLayout(gridBagLayout2);
    
    _defaultPanel.add(_nameLbl,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    _defaultPanel.add(_nameFld,         new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    _defaultPanel.add(_patternFld,         new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The URL label spans columns 0 and 1 while both fields sit in column 2 with horizontal
    // weight, so the fields absorb any extra width.
    _defaultPanel.add(_urlLbl,     new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    
    add(_topText,           new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 10, 5), 0, 0)); 
    add(_useMappingBox,             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    add(_defaultPanel,             new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    // This empty label at row 4 takes all vertical weight, pushing the real rows to the top of the
    // panel.
    add(m_BlankLabel,           new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    _useMappingBox.addActionListener(this);

    disableAll();
  }
  /**
   * Only creates the components. Their text, layout and listener are applied later by jbInit.
   */
  void initComponents() {
    // Initializes component variables
    _topText = new JWrappedLabel();
    _nameFld = new JTextField();
    _patternFld = new JTextField();
    _nameLbl = new JLabel();
    _urlLbl = new JLabel();
    _titledBorder = 
      BorderFactory.createTitledBorder(WizardsArb.getString(146));
    _defaultPanel = new JPanel();
    _useMappingBox = new JCheckBox();
    gridBagLayout1 = new GridBagLayout();
    gridBagLayout2 = new GridBagLayout();
    m_BlankLabel = new JLabel();
  }
}
