package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The first page of the tag library wizard: a tag library of this project's web application
 * (its descriptor in WEB-INF) or a shared one (its descriptor in META-INF of the project's sources,
 * deployed as a jar).
 */
final class WhichTypeOfTaglibPanel extends JPanel
{
  private final JRadioButton _projectBasedBtn = new JRadioButton("Project Based", true);
  private final JRadioButton _deployableBtn = new JRadioButton("Deployable");

  WhichTypeOfTaglibPanel()
  {
    super(new GridBagLayout());
    ButtonGroup group = new ButtonGroup();
    group.add(_projectBasedBtn);
    group.add(_deployableBtn);
    GridBagConstraints gbc = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0);
    add(_projectBasedBtn, gbc);
    gbc.weighty = 1.0;
    add(_deployableBtn, gbc);
  }

  /**
   * True for a tag library of the project's web application, false for a shared (deployable) one.
   */
  boolean isProjectBased()
  {
    return _projectBasedBtn.isSelected();
  }
}
