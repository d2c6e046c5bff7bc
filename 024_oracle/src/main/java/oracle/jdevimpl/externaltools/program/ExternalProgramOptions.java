/*
 * Stacks a hint and three labelled text fields in one column. It copies the executable, the
 * arguments and the run directory between those fields and a tool. loadFrom and saveTo cast the
 * tool they receive to ExternalProgramTool, so another tool type fails with a ClassCastException.
 */
package oracle.jdevimpl.externaltools.program;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Options page of an external program: the executable, its arguments and its run directory.
 */
public class ExternalProgramOptions extends ExternalToolOptionsPage
{
  private final JTextField m_executable = new JTextField();
  private final JTextField m_arguments = new JTextField();
  private final JTextField m_runDirectory = new JTextField();

  public ExternalProgramOptions()
  {
    super();
    setName(ExternalToolsArb.getString(ExternalToolsArb.PROGRAM_PAGE_NAME));
    // Zero rows and one column make each label sit above its field, and the grid grows by one row
    // per add.
    setLayout(new GridLayout(0, 1, 0, 5));
    add(new JLabel(ExternalToolsArb.getString(ExternalToolsArb.PROGRAM_HINT)));
    // Each number is the ExternalToolsArb key of the label placed above the field.
    addField(96, m_executable);
    addField(98, m_arguments);
    addField(100, m_runDirectory);
  }

  private void addField(int labelKey, JTextField field)
  {
    JLabel label = new JLabel(ExternalToolsArb.getString(labelKey));
    // Links the label to the field, so the label's mnemonic moves the focus to it.
    label.setLabelFor(field);
    add(label);
    add(field);
  }

  public void loadFrom(ExternalTool tool)
  {
    ExternalProgramTool program = (ExternalProgramTool) tool;
    m_executable.setText(program.getExecutable());
    m_arguments.setText(program.getArguments());
    m_runDirectory.setText(program.getRunDirectory());
  }

  public void saveTo(ExternalTool tool)
  {
    ExternalProgramTool program = (ExternalProgramTool) tool;
    program.setExecutable(m_executable.getText());
    program.setArguments(m_arguments.getText());
    // Texts are saved exactly as typed, without trimming; an empty field saves an empty string.
    program.setRunDirectory(m_runDirectory.getText());
  }
}
