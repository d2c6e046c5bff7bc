package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Panel for the Threads panel of the Monitors option category.  
 */
public final class MonitorsWindowThreadsSettingsPanel
    extends DefaultTraversablePanel {

  /**
   * Creates the child components; it must run before the constructor lays them out.
   */
  void initializeFields() {
    threadsPanel = new ThreadsPanelSettingsPanel();
    spacerLabel = new JLabel();
  }

  /**
   Construct the panel.
   */
  public MonitorsWindowThreadsSettingsPanel() {
    super();

    initializeFields();

    HelpSystem.getHelpSystem().registerTopic(this,
                                             "f1_deb_monitorwindowthreadsetpanel_html");

    setLayout(new GridBagLayout());

    // The actual control panel.
    spacerLabel.setEnabled(false);
    // GridBagLayout clones these constraints on add, so changing gridy and weighty afterwards only
    // affects the spacer.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(0, 5, 0, 5);
    
    add(threadsPanel.makeChooseColumnsPanel(null), constraints);

    // Glue panel to control the size of other panels.
    ++constraints.gridy;
    // The spacer absorbs all extra height so the columns panel stays at the top.
    constraints.weighty = 1.0;
    add(spacerLabel, constraints);
  }

  /**
   * Called when the panel becomes visible
   * 
   * @param tc traversable context
   */
  public void onEntry(TraversableContext tc) {
    MonitorsWindowSettings settings;

    // Expects the traversal context to hold a MonitorsWindowSettings under KEY_SETTINGS; the cast
    // fails otherwise.
    settings = (MonitorsWindowSettings)tc.find(MonitorsWindowSettings.KEY_SETTINGS);
    threadsPanel.onEntry(settings.getThreadsPanelSettings());
  }

  /**
   * Called when the panel is not visible anymore.
   * @param tc traversable context
   * @throws TraversalException in case of failure
   */
  public void onExit(TraversableContext tc) throws TraversalException {
    MonitorsWindowSettings settings;

    settings = (MonitorsWindowSettings)tc.find(MonitorsWindowSettings.KEY_SETTINGS);
    // Writes the panel state back into the live Threads settings object that onEntry read.
    threadsPanel.onExit(settings.getThreadsPanelSettings());
  }

  ThreadsPanelSettingsPanel threadsPanel;
  JLabel spacerLabel;
}
