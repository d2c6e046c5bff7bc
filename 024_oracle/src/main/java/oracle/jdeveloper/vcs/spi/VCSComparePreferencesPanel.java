/*
 * Builds a compare preferences page with two exclusive radio buttons and a client panel holding
 * the compare command field. The panel starts disabled to match the default integrated choice.
 * Both buttons share one action listener, built with this panel. Package-level static accessors
 * hand out a given panel's buttons and client panel.
 */
package oracle.jdeveloper.vcs.spi;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;

/**
 * Version control compare preferences: compare revisions with the IDE's integrated compare, or
 * with a client's own compare tool, whose settings (the command) are enabled only while the
 * client compare is chosen.
 */
public class VCSComparePreferencesPanel extends DefaultTraversablePanel
{
  private final JRadioButton m_rbIntegratedCompare = new JRadioButton("Use Integrated Compare", true);
  private final JRadioButton m_rbClientCompare = new JRadioButton("Use Client Compare");
  private final JPanel m_clientPanel = new JPanel(new BorderLayout(5, 0));

  public VCSComparePreferencesPanel()
  {
    setLayout(new BorderLayout());
    // The group keeps exactly one choice selected, the integrated compare from the start.
    ButtonGroup group = new ButtonGroup();
    group.add(m_rbIntegratedCompare);
    group.add(m_rbClientCompare);
    m_clientPanel.add(new JLabel("Compare Command:"), BorderLayout.WEST);
    m_clientPanel.add(new JTextField(30), BorderLayout.CENTER);
    // Starts disabled because the integrated compare button is constructed selected.
    m_clientPanel.setEnabled(false);
    VCSComparePreferencesPanel$1 listener = new VCSComparePreferencesPanel$1(this);
    m_rbIntegratedCompare.addActionListener(listener);
    m_rbClientCompare.addActionListener(listener);
    // Zero rows with one column stacks the three parts vertically with 5-pixel gaps; placing them
    // NORTH keeps their preferred height instead of stretching them.
    JPanel choices = new JPanel(new GridLayout(0, 1, 0, 5));
    choices.add(m_rbIntegratedCompare);
    choices.add(m_rbClientCompare);
    choices.add(m_clientPanel);
    add(choices, BorderLayout.NORTH);
  }

  static JRadioButton getRbIntegratedCompare(VCSComparePreferencesPanel panel)
  {
    return panel.m_rbIntegratedCompare;
  }

  static JRadioButton getRbClientCompare(VCSComparePreferencesPanel panel)
  {
    return panel.m_rbClientCompare;
  }

  static JPanel getClientPanel(VCSComparePreferencesPanel panel)
  {
    return panel.m_clientPanel;
  }
}
