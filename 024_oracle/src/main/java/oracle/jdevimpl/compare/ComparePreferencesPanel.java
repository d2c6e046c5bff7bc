package oracle.jdevimpl.compare;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.CompareArb;

/**
 * Options panel for comparisons.
 * @see oracle.ide.panels.TraversableContext
 */
public final class ComparePreferencesPanel extends DefaultTraversablePanel
{
  private JCheckBox m_ignoreWhitespace;
  private JCheckBox m_showOnlyDifferences;
  private JCheckBox m_showCharDiff;
  
  // This initializes the fields.
  void initFields()
  {
    m_ignoreWhitespace = new JCheckBox();
    m_showOnlyDifferences = new JCheckBox();
    m_showCharDiff = new JCheckBox();
   }

  public ComparePreferencesPanel()
  {
    initFields();

    // Layout components.
    setLayout(new GridBagLayout());
    // The checkboxes stack in one column, anchored top-left.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    add(m_ignoreWhitespace, gbc);
    gbc.gridy++;
    add(m_showCharDiff, gbc);
    gbc.gridy++;
    // Only the filler panel gets vertical weight, so the checkboxes stay packed at the top.
    gbc.weighty = 1.0;
    add(new JPanel(), gbc);

    // Initialize resources (uses ResourceUtils).
    ResourceUtils.resButton(m_ignoreWhitespace, CompareArb.getString(CompareArb.COMPARE_OPTIONS_WHITESPACE));
    ResourceUtils.resButton(m_showCharDiff, CompareArb.getString(CompareArb.COMPARE_OPTIONS_CHAR_DIFFS));

    // Help topic for this panel.
    setHelpID("f1_idedidesetcompare_html");
  }

  /**
   * This is called when the user enters the page of the panel hierarchy.
   */
  public void onEntry(TraversableContext tc)
  {
    // With no stored options, the defaults of a fresh CompareOptions are shown.
    CompareOptions options = (CompareOptions)tc.find(CompareOptions.KEY);
    if (options == null)
      options = new CompareOptions();

    m_ignoreWhitespace.setSelected(options.getIgnoreWhitespace());
    m_showCharDiff.setSelected(options.getShowCharDifferences());
  }

  /**
   * This is called when the user leaves the page of the panel hierarchy.
   */
  public void onExit(TraversableContext tc)
  {
    // Missing options are created and stored, so the user's choices are kept.
    CompareOptions options = (CompareOptions)tc.find(CompareOptions.KEY);
    if (options == null)
    {
      options = new CompareOptions();
      tc.put(CompareOptions.KEY, options);
    }

    // These setters also update CompareHints at once, on leaving the page.
    options.setIgnoreWhitespace(m_ignoreWhitespace.isSelected());
    options.setShowCharDifferences(m_showCharDiff.isSelected());
  }
}
