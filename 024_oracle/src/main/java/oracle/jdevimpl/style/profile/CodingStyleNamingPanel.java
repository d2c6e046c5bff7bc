/*
 * Shows one labelled text field per consecutive resource key from NAMING_FIELD_PREFIX to
 * NAMING_LOCAL_VARIABLE_SUFFIX. Fields are loaded from the profile's "naming.<key>" settings on
 * entry and written back, trimmed, on exit, so edits reach the profile only when the tab is left.
 */
package oracle.jdevimpl.style.profile;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * The Naming tab of the profile panel: the prefix and suffix of field, static field, parameter
 * and local variable names of the profile in the context ("CodingStyleProfile").
 */
public class CodingStyleNamingPanel extends DefaultTraversablePanel
{
  /**
   * Field i uses resource key FIRST + i for its label and setting "naming." + (FIRST + i) for its
   * value.
   */
  private static final int FIRST = CodingStyleArb.NAMING_FIELD_PREFIX;
  /**
   * Sized by the span of the key run; four name kinds with a prefix and a suffix each give eight
   * fields.
   */
  final JTextField[] fields = new JTextField[CodingStyleArb.NAMING_LOCAL_VARIABLE_SUFFIX - FIRST + 1];

  public CodingStyleNamingPanel()
  {
    setLayout(new GridBagLayout());
    add(new JLabel(CodingStyleArb.getString(CodingStyleArb.VARIABLE_NAMES_LABEL)),
        new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(0, 0, 8, 0), 0, 0));
    for (int i = 0; i < fields.length; i++)
    {
      fields[i] = new JTextField(12);
      JLabel label = new JLabel();
      ResourceUtils.resLabel(label, fields[i], CodingStyleArb.getString(FIRST + i));
      add(label,
          new GridBagConstraints(0, i + 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                 new Insets(0, 0, 5, 8), 0, 0));
      add(fields[i], new GridBagConstraints(1, i + 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    // An empty label in the last row takes the spare space, keeping the rows packed at the top
    // left.
    add(new JLabel(), new GridBagConstraints(0, fields.length + 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    Map s = ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings();
    for (int i = 0; i < fields.length; i++)
    {
      Object value = s.get("naming." + (FIRST + i));
      // A missing setting shows as an empty field.
      fields[i].setText(value != null ? value.toString() : "");
    }
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    Map s = ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings();
    for (int i = 0; i < fields.length; i++)
      s.put("naming." + (FIRST + i), fields[i].getText().trim());
  }
}
