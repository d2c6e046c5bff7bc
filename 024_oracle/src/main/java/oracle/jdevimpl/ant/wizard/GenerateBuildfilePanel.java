package oracle.jdevimpl.ant.wizard;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.builder.file.FileBuilderPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The page of the generate-buildfile wizard: the buildfile's name and
 * directory, whether the build compiles with the IDE's compiler, whether it
 * calls the project's own buildfile, and its properties file (by default beside it).
 */
public class GenerateBuildfilePanel extends FileBuilderPanel
{
  private final JCheckBox _useOJC = new JCheckBox("Compile with the IDE's Java compiler");
  private final JCheckBox _useProjectBuildfile = new JCheckBox("Call the project's buildfile");
  private final JTextField _propertyFile = new JTextField(30);

  public GenerateBuildfilePanel()
  {
    Insets insets = new Insets(0, 0, 5, 8);
    add(_useOJC, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_useProjectBuildfile, new GridBagConstraints(0, 3, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(new JLabel("Properties File:"), new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_propertyFile, new GridBagConstraints(1, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  public boolean validateAndWriteToState(BaliWizardState state)
  {
    if (!super.validateAndWriteToState(state))
      return false;
    GenerateBuildfileModel model = (GenerateBuildfileModel)state;
    model.setUseOJC(_useOJC.isSelected());
    model.setUseProjectBuildfile(_useProjectBuildfile.isSelected());
    String props = _propertyFile.getText().trim();
    if (props.length() == 0)
    {
      // none given: a properties file beside the buildfile, of its name (build.xml, build.properties)
      java.net.URL buildfile = model.getSourceModel().getURL();
      props = URLFileSystem.getPlatformPathName(URLFileSystem.convertSuffix(buildfile, URLFileSystem.getSuffix(buildfile), ".properties"));
    }
    model.setPropertyFileURL(URLFactory.newFileURL(props));
    return true;
  }
}
