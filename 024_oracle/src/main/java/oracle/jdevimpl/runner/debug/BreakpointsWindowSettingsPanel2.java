/*
 * Edits the scope new breakpoints get, shown as three radio buttons in one ButtonGroup so that at
 * most one is selected. onEntry finds BreakpointsWindowSettings in the traversal context and
 * selects the button whose SCOPES value equals the stored scope. onExit writes the selected
 * button's value back.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * The Scope page under the Breakpoints preferences: whether new breakpoints are global, or belong
 * to the active workspace or project.
 */
public final class BreakpointsWindowSettingsPanel2 extends DefaultTraversablePanel
{
  /**
   * Values stored in the settings, parallel by index to the SCOPE_NAMES labels and to
   * scopeButtons.
   */
  private static final String[] SCOPES = { "global", "workspace", "project" };

  private static final String[] SCOPE_NAMES = { "&Global", "&Workspace", "&Project" };

  private final JRadioButton[] scopeButtons = new JRadioButton[SCOPES.length];

  public BreakpointsWindowSettingsPanel2()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_breakpointsscope_html");
    setLayout(new GridBagLayout());
    // One button per row: gridy advances after each add, so the buttons sit in rows 0 to 2 and the
    // filler label in row 3.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 2, 5), 0, 0);
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < SCOPES.length; i++)
    {
      scopeButtons[i] = new JRadioButton();
      ResourceUtils.resButton(scopeButtons[i], SCOPE_NAMES[i]);
      group.add(scopeButtons[i]);
      add(scopeButtons[i], gbc);
      gbc.gridy++;
    }
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    BreakpointsWindowSettings settings =
      (BreakpointsWindowSettings) context.find(BreakpointsWindowSettings.KEY_SETTINGS);
    String scope = settings.getBreakpointScope();
    for (int i = 0; i < SCOPES.length; i++)
      scopeButtons[i].setSelected(SCOPES[i].equals(scope));
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    BreakpointsWindowSettings settings =
      (BreakpointsWindowSettings) context.find(BreakpointsWindowSettings.KEY_SETTINGS);
    // If no button is selected, the stored scope is left unchanged.
    for (int i = 0; i < SCOPES.length; i++)
      if (scopeButtons[i].isSelected())
        settings.setBreakpointScope(SCOPES[i]);
  }
}
