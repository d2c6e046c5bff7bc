/*
 * Fills the file-name and directory fields from a FileBuilderModel's source model, then checks the
 * typed name and writes it and the directory back to that model. The state passed to both methods
 * must be a FileBuilderModel, or the cast throws ClassCastException. The fields hold the only
 * state, and their text is read when validateAndWriteToState runs.
 */
package oracle.jdeveloper.builder.file;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The page of a file builder: the file name and its directory.
 */
public class FileBuilderPanel extends JPanel implements BaliWizardPanel
{
  private final JTextField _name = new JTextField(30);
  private final JTextField _dir = new JTextField(30);

  public FileBuilderPanel()
  {
    super(new GridBagLayout());
    Insets insets = new Insets(0, 0, 5, 8);
    add(new JLabel("File Name:"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_name, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(new JLabel("Directory:"), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_dir, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  protected JTextField getNameField()
  {
    return _name;
  }

  protected JTextField getDirectoryField()
  {
    return _dir;
  }

  public void initializeFromState(BaliWizardState state)
  {
    SourceModel src = ((FileBuilderModel)state).getSourceModel();
    // The extension is shown with the name, so name "Foo" and extension ".txt" show as "Foo.txt";
    // with no file name the field is empty.
    _name.setText((src.getFileName() != null) ? src.getFileName() + src.getExtension() : "");
    _dir.setText((src.getDirectory() != null) ? URLFileSystem.getPlatformPathName(src.getDirectory()) : "");
  }

  public boolean validateAndWriteToState(BaliWizardState state)
  {
    FileBuilderModel model = (FileBuilderModel)state;
    SourceModel src = model.getSourceModel();
    String name = _name.getText().trim();
    // An empty name, or one with '/' or the platform separator, is refused, so the name can never
    // point into a subdirectory.
    if (name.length() == 0 || name.indexOf('/') >= 0 || name.indexOf(File.separatorChar) >= 0)
    {
      state.reportError(model.getFileType(), "\"" + name + "\" is not a valid file name.", null);
      return false;
    }
    String ext = src.getExtension();
    // "Foo.txt" with extension ".txt" becomes "Foo". An empty extension always matches, so nothing
    // is stripped and the else branch is never reached.
    if (name.endsWith(ext))
      name = name.substring(0, name.length() - ext.length());
    else if (!model.getEnforceFileExtension() && name.indexOf('.') > 0)
    {
      src.setDirectory(URLFactory.newDirURL(_dir.getText().trim()));
      src.setRelativeDirectory("");
      src.setURL(URLFactory.newURL(src.getDirectory(), name));
      // Passes only when no file exists at that URL; otherwise _exists reports the error and
      // supplies false.
      return !URLFileSystem.exists(src.getURL()) || _exists(model, name);
    }
    src.setDirectory(URLFactory.newDirURL(_dir.getText().trim()));
    src.setRelativeDirectory("");
    src.setFileName(name);
    // The error message adds the extension back, so "Foo" is reported as "Foo.txt".
    return !URLFileSystem.exists(src.getURL()) || _exists(model, name + ext);
  }

  /**
   * Always reports and returns false, so it serves as the failing side of the || checks above.
   */
  private boolean _exists(FileBuilderModel model, String name)
  {
    model.reportError(model.getFileType(), "The file " + name + " already exists.", null);
    return false;
  }
}
