/*
 * Edits the Ant run settings of a configuration: loadFrom fills the fields from it and saveTo
 * writes them back, the Ant home only when the user changed it.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.net.URLTextField;
import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * Page for how Ant itself runs: its home, how much it logs, whether it keeps going after a failed
 * target, and a file answering its input requests.
 */
public class AntMainPage extends AntRunConfigurationPage
{
  /**
   * The selected index is stored as the output level, so this order must match the flags
   * OutOfProcessAntStarter picks by that index.
   */
  private static final String[] LEVELS = { "Errors", "Warnings", "Information", "Verbose", "Debug" };

  private final URLTextField antHomeField = new URLTextField(null, true, false);
  private final JComboBox outputLevel = new JComboBox(LEVELS);
  private final JCheckBox keepGoing = new JCheckBox("Keep going after a failed target");
  private final JCheckBox useInputFile = new JCheckBox("Answer input requests from file:");
  private final URLTextField inputFileField = new URLTextField(null, false, true);
  /**
   * The Ant home as loaded, kept so saveTo can tell an edit from the value shown.
   */
  private URL shownAntHome;

  public AntMainPage()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 1.0;
    add(new JLabel("Ant home:"), gbc);
    add(antHomeField, gbc);
    add(new JLabel("Output level:"), gbc);
    add(outputLevel, gbc);
    add(keepGoing, gbc);
    add(useInputFile, gbc);
    // Only the last row takes extra height, so the fields stay packed at the top.
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    add(inputFileField, gbc);
    useInputFile.addItemListener(e -> inputFileField.setEnabled(useInputFile.isSelected()));
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    shownAntHome = antConfiguration.getAntHome();
    antHomeField.setURL(shownAntHome);
    outputLevel.setSelectedIndex(antConfiguration.getOutputLevel());
    keepGoing.setSelected(antConfiguration.getKeepGoing());
    useInputFile.setSelected(antConfiguration.getUseInputFile());
    inputFileField.setURL(antConfiguration.getInputFile());
    // Set directly as well, since setSelected fires no item event when the box already had that
    // state.
    inputFileField.setEnabled(useInputFile.isSelected());
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    // the home shown unchanged stays as it was (unset: the Ant the IDE runs with)
    URL antHome = antHomeField.getURL();
    // Null-safe comparison: a home loaded as null and still empty writes nothing, while clearing a
    // loaded home writes null.
    if (antHome == null ? shownAntHome != null : !antHome.equals(shownAntHome))
      antConfiguration.setAntHome(antHome);
    antConfiguration.setOutputLevel(outputLevel.getSelectedIndex());
    antConfiguration.setKeepGoing(keepGoing.isSelected());
    antConfiguration.setUseInputFile(useInputFile.isSelected());
    antConfiguration.setInputFile(inputFileField.getURL());
  }
}
