/*
 * Options page for the threads window. It embeds the column grid from a ThreadsPanelSettingsPanel
 * and adds a thread group structure checkbox, using the same shared insets so the checkbox lines
 * up with the grid. onEntry and onExit find the ThreadsWindowSettings in the traversal context,
 * hand its nested panel settings to the helper and handle the flag themselves.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

public final class ThreadsWindowSettingsPanel extends DefaultTraversablePanel
{
  ThreadsPanelSettingsPanel _threadsPanel;

  JCheckBox _showThreadGroupStructureCheckBox;

  JLabel    _spacerLabel;

  /**
   * Runs before anything else in the constructor, because every later step uses these components.
   */
  void initFields()
  {
    _threadsPanel = new ThreadsPanelSettingsPanel();

    _showThreadGroupStructureCheckBox        = new JCheckBox();

    _spacerLabel = new JLabel();
  }

  public ThreadsWindowSettingsPanel()
  {
    super();

    initFields();

    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_threadswindowsetpanel_html");

    setLayout(new GridBagLayout());

    ResourceUtils.resButton(_showThreadGroupStructureCheckBox,
                            DbgArb.getString(735));

    _spacerLabel.setEnabled(false);

    GridBagConstraints gbc
      = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 5, 0, 5), 0, 0);

    // makeChooseColumnsPanel fills this with the titled border's insets, so that call must come
    // before makeMiscPanel below.
    Insets borderInsets = new Insets(0, 0, 0, 0);

    add(_threadsPanel.makeChooseColumnsPanel(borderInsets), gbc);

    ++gbc.gridy;
    // The insets object stays attached to gbc, so this top gap also carries over to the spacer
    // row.
    gbc.insets.top = 10;

    add(makeMiscPanel(borderInsets), gbc);

    ++gbc.gridy;
    // The spacer takes all the extra height, which keeps the two option rows at the top.
    gbc.weighty = 1.0;
    add(_spacerLabel, gbc);
  }

  private JPanel makeMiscPanel(Insets borderInsets)
  {
    JPanel      returnValue = new JPanel(new GridLayout(0, 1, 0, 0));

    // Side padding copied from the column box's border aligns this checkbox with the checkboxes
    // inside that box.
    returnValue.setBorder(BorderFactory.createEmptyBorder(0,
                                                          borderInsets.left,
                                                          0,
                                                          borderInsets.right));

    returnValue.add(_showThreadGroupStructureCheckBox);

    return returnValue;
  }

  @Override
  public void onEntry(TraversableContext tc)
  {
    ThreadsWindowSettings settings
      = (ThreadsWindowSettings)tc.find(ThreadsWindowSettings.KEY_SETTINGS);

    _threadsPanel.onEntry(settings.getThreadsPanelSettings());

    _showThreadGroupStructureCheckBox.setSelected(settings.isShowThreadGroupStructure());
  }

  @Override
  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    ThreadsWindowSettings settings
      = (ThreadsWindowSettings)tc.find(ThreadsWindowSettings.KEY_SETTINGS);

    // The helper writes straight into the nested settings' visibility array and always sets index
    // 0 to true.
    _threadsPanel.onExit(settings.getThreadsPanelSettings());

    settings.setShowThreadGroupStructure(_showThreadGroupStructureCheckBox.isSelected());
  }
}
