package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.GridLayout;
import java.io.File;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;

/**
 * The custom editor of a bundle attribute: either a resource bundle by its base name (mode 1) or
 * a properties file (mode 0), chosen with a Browse button.
 */
class ResourceBundleOrPropertiesFilePicker extends JPanel
{
  static final int PROPERTIES_FILE_MODE = 0;
  static final int RESOURCE_BUNDLE_MODE = 1;

  ResourceBundleOrPropertiesFilePicker(Context context)
  {
    super(new GridLayout(0, 1, 0, 3));
    ButtonGroup group = new ButtonGroup();
    group.add(_bundleButton);
    group.add(_fileButton);
    _bundleButton.setSelected(true);
    JButton browse = new JButton("Browse...");
    browse.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      chooser.setFileFilter(new FileNameExtensionFilter("Properties files", "properties"));
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      {
        _file.setText(chooser.getSelectedFile().getPath());
        _fileButton.setSelected(true);
      }
    });
    JPanel fileRow = new JPanel(new java.awt.BorderLayout(5, 0));
    fileRow.add(_file, java.awt.BorderLayout.CENTER);
    fileRow.add(browse, java.awt.BorderLayout.EAST);
    add(_bundleButton);
    add(_bundle);
    add(_fileButton);
    add(fileRow);
  }

  /** Starts with the attribute's value: a bundle's base name. */
  void setSelectedValue(String value)
  {
    _bundle.setText(value == null ? "" : value);
    _bundleButton.setSelected(true);
  }

  int getMode()
  {
    return _bundleButton.isSelected() ? RESOURCE_BUNDLE_MODE : PROPERTIES_FILE_MODE;
  }

  /** The bundle's base name entered, or null for none. */
  String getSelectedResouceBundle()
  {
    String name = _bundle.getText().trim();
    return name.length() == 0 ? null : name;
  }

  /** The properties file chosen, or null for none. */
  URL getSelectedPropertiesFile()
  {
    String path = _file.getText().trim();
    return path.length() == 0 ? null : URLFactory.newFileURL(new File(path));
  }

  final JRadioButton _bundleButton = new JRadioButton("Resource bundle (base name):");
  final JRadioButton _fileButton = new JRadioButton("Properties file:");
  final JTextField _bundle = new JTextField(30);
  final JTextField _file = new JTextField(30);
}
