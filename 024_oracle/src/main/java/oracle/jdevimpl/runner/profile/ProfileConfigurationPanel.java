/*
 * A Swing options page edits part of the profiler settings: the included and excluded class lists,
 * the API flag, and the remote host, port and prompt flag. onEntry resolves the
 * ProfileConfiguration from the traversable context and copies its values into the controls.
 * onExit checks the port and then writes the controls back. The two browse buttons open a
 * class/package list dialog and replace the field text only when the dialog is confirmed.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageListBrowser;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

public class ProfileConfigurationPanel extends DefaultTraversablePanel implements ActionListener {
  private JTextField includedClasses;
  private JButton includedClassesButton;
  private JTextField excludedClasses;
  private JButton excludedClassesButton;
  private JCheckBox useAPICheckBox;
  private JTextField remoteHostTextField;
  private JTextField remotePortTextField;
  private JCheckBox promptCheckBox;

  /**
   * Create a <code>ProfileConfigurationPanel</code>.
   */
  public ProfileConfigurationPanel() {
    // If building the components fails, the stack trace is printed and the panel stays partly
    // built.
    try
      {
      jbInit();
      }
    catch(Exception e)
      {
      e.printStackTrace();
      }
  }

  // From TraversablePanel

  /**
   * Load this panel's UI from the information in the given traversable
   * context.
   *
   * @param tc the given traversable context
   * @undoc
   */
  public void onEntry(TraversableContext tc) {
    // The configuration is resolved again on each entry and exit, so no reference is kept between
    // visits.
    ProfileConfiguration profileConfiguration = getProfileConfiguration(tc);
    loadFrom(profileConfiguration);
  }

  /**
   * Update the given traversable context with information from this
   * panel's UI.
   *
   * @param tc the given traversable context
   * @undoc
   */
  public void onExit(TraversableContext tc) throws TraversalException {
    ProfileConfiguration profileConfiguration = getProfileConfiguration(tc);
    commitTo(profileConfiguration);
  }

  /*
   * Obtain the ProfileConfiguration property storage from the given
   * traversable context.
   */
  private static ProfileConfiguration
  getProfileConfiguration(TraversableContext tc) {
    RunConfiguration runConfiguration =
      RunConfigurationEditorUtil.getRunConfiguration(tc);

    // A RunConfiguration is passed, so getInstance wraps its hash structure directly without
    // further lookup.
    return ProfileConfiguration.getInstance(runConfiguration);
  }

  // GUI logic

  private void loadFrom(ProfileConfiguration profileConfiguration) {
    String s = profileConfiguration.getExcludedClasses();

    // Null guard; normally the getters supply "" or the default excluded package list.
    excludedClasses.setText(s != null ? s : "");
    s = profileConfiguration.getIncludedClasses();
    includedClasses.setText(s != null ? s : "");
    useAPICheckBox.setSelected(profileConfiguration.isUseAPI());
    remoteHostTextField.setText(profileConfiguration.getRemoteHost());
    // The port is shown as a decimal number, 4000 when unset.
    remotePortTextField.setText(Integer.toString(profileConfiguration.getRemotePort()));
    promptCheckBox.setSelected(profileConfiguration.isPromptForRemoteProfiling());
  }

  private void commitTo(ProfileConfiguration profileConfiguration)
                                               throws TraversalException {
    // The port is parsed before any setter runs. An invalid entry such as "" or "40a0" blocks
    // leaving the page and leaves every setting unchanged.
    int port;
    try {
      port = Integer.parseInt(remotePortTextField.getText());
    }
    catch (Exception e) {
      throw new TraversalException(ProfArb.getString(ProfArb.CONFIGURATION_REMOTE_PORT_INVALID));
    }

    // Sample interval, slider depth, memory interval, instance filters and DMS values are not
    // edited here and keep their stored values.
    profileConfiguration.setExcludedClasses(excludedClasses.getText());
    profileConfiguration.setIncludedClasses(includedClasses.getText());
    profileConfiguration.setUseAPI(useAPICheckBox.isSelected());
    profileConfiguration.setRemoteHost(remoteHostTextField.getText());
    profileConfiguration.setRemotePort(port);
    profileConfiguration.setPromptForRemoteProfiling(promptCheckBox.isSelected());
  }

  // AWT

  private void jbInit() throws Exception {
    HelpSystem.getHelpSystem().registerTopic(this, ProfArb.getString(ProfArb.F1_PROFILER_SETTINGS));

    JLabel includedClassesLabel = new JLabel();
    includedClasses = new JTextField();
    includedClassesButton = new JButton();
    JLabel excludedClassesLabel = new JLabel();
    excludedClasses = new JTextField();
    excludedClassesButton = new JButton();
    useAPICheckBox = new JCheckBox();
    JLabel remoteInfoLabel = new JLabel();
    JLabel remoteHostLabel = new JLabel();
    remoteHostTextField = new JTextField();
    JLabel remotePortLabel = new JLabel();
    remotePortTextField = new JTextField();
    promptCheckBox = new JCheckBox();

    ResourceUtils.resLabel(includedClassesLabel, includedClasses, ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_INCLUDED_CLASSES_LABEL));
    ResourceUtils.resButton(includedClassesButton, ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_INCLUDED_CLASSES_BUTTON));
    ResourceUtils.resLabel(excludedClassesLabel, excludedClasses, ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_IGNORED_CLASSES_LABEL));
    ResourceUtils.resButton(excludedClassesButton, ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_IGNORED_CLASSES_BUTTON));
    ResourceUtils.resButton(useAPICheckBox, ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_USE_API_LABEL));

    remoteInfoLabel.setText(ProfArb.getString(ProfArb.CONFIGURATION_REMOTE_INFO_LABEL));
    ResourceUtils.resLabel(remoteHostLabel, remoteHostTextField, ProfArb.getString(ProfArb.CONFIGURATION_REMOTE_HOST_LABEL));
    ResourceUtils.resLabel(remotePortLabel, remotePortTextField, ProfArb.getString(ProfArb.CONFIGURATION_REMOTE_PORT_LABEL));
    ResourceUtils.resButton(promptCheckBox, ProfArb.getString(ProfArb.CONFIGURATION_REMOTE_PROMPT_CHECKBOX));

    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so labels and checkboxes fill their row.
    // Each text field has weightx 1 and takes the spare width beside its browse button in column
    // 1.
    setLayout(new GridBagLayout());
    int y = 0;
    add(includedClassesLabel, new GridBagConstraints(0, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
    add(includedClasses, new GridBagConstraints(0, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    add(includedClassesButton, new GridBagConstraints(1, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    add(excludedClassesLabel, new GridBagConstraints(0, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 2, 5), 0, 0));
    add(excludedClasses, new GridBagConstraints(0, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    add(excludedClassesButton, new GridBagConstraints(1, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    add(useAPICheckBox, new GridBagConstraints(0, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    add(makeRemotePanel(remoteInfoLabel, remoteHostLabel, remotePortLabel), new GridBagConstraints(0, y++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
    // The empty label with weighty 1 absorbs extra height, which keeps the controls packed at the
    // top.
    add(new JLabel(), new GridBagConstraints(0, y++, 0, 1,0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
    // Both buttons share this listener, and actionPerformed tells them apart by their source.
    includedClassesButton.addActionListener(this);
    excludedClassesButton.addActionListener(this);
  }

  /*
   * Make a JPanel holding the remote profiling components.
   */
  private JPanel makeRemotePanel(JLabel remoteInfoLabel, JLabel remoteHostLabel, JLabel remotePortLabel) {
    // Nested grid: host and port labels are right-aligned and indented 20 pixels, with their
    // fields stretching in column 1.
    JPanel remotePanel = new JPanel(new GridBagLayout());

    int y = 0;
    remotePanel.add(remoteInfoLabel, new GridBagConstraints(0, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
    remotePanel.add(remoteHostLabel, new GridBagConstraints(0, y, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 20, 0, 0), 0, 0));
    remotePanel.add(remoteHostTextField, new GridBagConstraints(1, y++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 0, 0), 0, 0));
    remotePanel.add(remotePortLabel, new GridBagConstraints(0, y, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 20, 0, 0), 0, 0));
    remotePanel.add(remotePortTextField, new GridBagConstraints(1, y++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 0, 0), 0, 0));
    remotePanel.add(promptCheckBox, new GridBagConstraints(0, y++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 0, 0), 0, 0));

    return remotePanel;
  }

  // From ActionListener

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();

    // The source is compared by identity with the two buttons; any other source is ignored.
    if (source == includedClassesButton) {
      String title = ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_INCLUDED_CLASSES_TITLE);
      String s = includedClasses.getText();
      List list = new ArrayList();

      // The field text is split into a list, which the browser edits in place. The list is joined
      // back into the field only when sel is true, so cancelling keeps the old text.
      IdeUtil.string2List(s,list);

      final String HELP_ID = "f1_idedclasspkginclexcl_html";

      Project project = Ide.getActiveProject();
      boolean sel = ClassPackageListBrowser.browseClassPackageList(this, title, project, true, true, list, HELP_ID);

      if (sel) {
        s = IdeUtil.list2String(list);
        includedClasses.setText(s);
      }
    } else if (source == excludedClassesButton) {
      // Same flow as the included-classes branch, applied to the excluded-classes field and its
      // title.
      String title = ProfArb.getString(ProfArb.CONFIGURATION_SAMPLE_IGNORED_CLASSES_TITLE);
      String s = excludedClasses.getText();
      List list = new ArrayList();
      IdeUtil.string2List(s,list);

      final String HELP_ID = "f1_idedclasspkginclexcl_html";

      Project project = Ide.getActiveProject();
      boolean sel = ClassPackageListBrowser.browseClassPackageList(this, title, project, true, true, list, HELP_ID);

      if (sel) {
        s = IdeUtil.list2String(list);
        excludedClasses.setText(s);
      }
    }
  }
}
