package oracle.jdevimpl.vcs.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.vcs.util.res.UtilArb;

/**
 * Create Filter page: what the filter applies to (files, folders or both), its wildcard pattern
 * and its description. Until the user edits the description it follows the pattern and the
 * choice ("Files matching '*.java'").
 */
public class DefaultCreateFilterPanel extends CreateFilterPanel
{
  final JComboBox _applyTo = new JComboBox(new String[] {
    StringUtils.stripMnemonic(UtilArb.getString(UtilArb.CREATE_FILTER_FILES)),
    StringUtils.stripMnemonic(UtilArb.getString(UtilArb.CREATE_FILTER_FOLDERS)),
    StringUtils.stripMnemonic(UtilArb.getString(UtilArb.CREATE_FILTER_FILES_AND_FOLDERS)) });
  final JTextField _filter = new JTextField(20);
  final JTextField _description = new JTextField(30);

  /** Set while the panel itself writes the description. */
  boolean m_ignoreDescriptionUpdates;
  /** Whether the description still follows the pattern (no edit of the user's yet). */
  boolean m_isDefaultingDescription = true;

  public DefaultCreateFilterPanel()
  {
    super();
    setLayout(new GridBagLayout());
    row(0, UtilArb.getString(UtilArb.CREATE_FILTER_APPLY_TO), _applyTo);
    row(1, UtilArb.getString(UtilArb.CREATE_FILTER_FILTER), _filter);
    row(2, UtilArb.getString(UtilArb.CREATE_FILTER_DESCRIPTION), _description);
    _applyTo.addActionListener(new DefaultCreateFilterPanelActionListener(this));
    _filter.getDocument().addDocumentListener(new DefaultCreateFilterPanelDocumentListener(this));
    _description.getDocument().addDocumentListener(new DefaultCreateFilterPanelDescriptionListener(this));
  }

  private void row(int y, String text, java.awt.Component field)
  {
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    add(label, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                      new Insets(0, 0, 5, 8), 0, 0));
    add(field, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  /** A pattern is needed. */
  public boolean isComplete()
  {
    return _filter.getText().trim().length() > 0;
  }

  /** Writes the description the pattern and choice give, unless the user has written one. */
  void updateDefaultDescription()
  {
    if (!m_isDefaultingDescription)
      return;
    m_ignoreDescriptionUpdates = true;
    try
    {
      _description.setText(UtilArb.format(UtilArb.CREATE_FILTER_DESC_FILES + _applyTo.getSelectedIndex(),
                                          _filter.getText().trim()));
    }
    finally
    {
      m_ignoreDescriptionUpdates = false;
    }
  }

  protected URLFilter createFilter()
  {
    return new PatternURLFilter(_filter.getText().trim(), _applyTo.getSelectedIndex(), _description.getText());
  }
}
