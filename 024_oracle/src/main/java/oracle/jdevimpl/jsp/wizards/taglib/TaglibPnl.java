package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;

/**
 * The general page of the tag library wizard: the descriptor version, the short name (also the
 * name of the .tld file), the library version, the URI pages use to import the library and a
 * description.
 */
final class TaglibPnl extends JPanel
{
  /** The TLD versions offered, newest first, and the descriptor version (schema or DTD) of each. */
  private static final String[] TLD_VERSIONS = { "2.0", "1.2", "1.1" };
  private static final String[] DESCRIPTOR_VERSIONS =
    { TaglibIO.SCHEMA_LOCATION_2_0, TaglibIO.SYSTEM_ID_1_2, TaglibIO.SYSTEM_ID_1_1 };

  private final Project _project;
  private final JComboBox _tldVersionBox = new JComboBox(TLD_VERSIONS);
  private final JTextField _shortNameFld = new JTextField("mytaglib");
  private final JTextField _libraryVersionFld = new JTextField("1.0");
  private final JTextField _uriFld = new JTextField();
  private final JTextField _infoFld = new JTextField();
  private ImageWizardPage _wizardPage;
  private boolean _projectBased = true;

  TaglibPnl(Project project)
  {
    super(new GridBagLayout());
    _project = project;
    addRow("TLD Version:", _tldVersionBox);
    addRow("Short Name:", _shortNameFld);
    addRow("Tag Library Version:", _libraryVersionFld);
    addRow("URI:", _uriFld);
    addRow("Description:", _infoFld);
  }

  private void addRow(String label, JComponent field)
  {
    JLabel lbl = new JLabel(label);
    lbl.setLabelFor(field);
    add(lbl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  void setWizardPage(ImageWizardPage wizardPage)
  {
    _wizardPage = wizardPage;
  }

  /**
   * Called each time the page is shown: a project based library is imported by the location of
   * its descriptor in WEB-INF unless a URI was typed; a shared one needs a URI of its own.
   */
  void selectionChanged(boolean projectBased)
  {
    _projectBased = projectBased;
    if (_uriFld.getText().trim().length() == 0 && projectBased)
    {
      _uriFld.setText("/WEB-INF/" + getShortName() + ".tld");
    }
  }

  /** The schema location (2.0) or DTD system ID (1.1, 1.2) of the descriptor to write. */
  String getDescriptorVersion()
  {
    return DESCRIPTOR_VERSIONS[Math.max(0, _tldVersionBox.getSelectedIndex())];
  }

  /** The JSP version of the descriptor: "2.0", "1.2" or "1.1". */
  String getTLDVersion()
  {
    return TLD_VERSIONS[Math.max(0, _tldVersionBox.getSelectedIndex())];
  }

  String getShortName()
  {
    return _shortNameFld.getText().trim();
  }

  String getLibraryVersion()
  {
    return _libraryVersionFld.getText().trim();
  }

  String getUri()
  {
    return _uriFld.getText().trim();
  }

  String getInfo()
  {
    return _infoFld.getText().trim();
  }

  JTextField getShortNameFld()
  {
    return _shortNameFld;
  }

  /**
   * "valid" when the page can be left, else the message to show: the short name names the .tld
   * file, so it must be a name without spaces or path separators, and the URI must be given.
   */
  String isComplete()
  {
    String shortName = getShortName();
    if (shortName.length() == 0)
    {
      return "Enter a short name for the tag library.";
    }
    for (int i = 0; i < shortName.length(); i++)
    {
      char c = shortName.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.')
      {
        return "The short name \"" + shortName + "\" may contain only letters, digits, '_', '-' and '.'.";
      }
    }
    if (getUri().length() == 0)
    {
      return "Enter the URI that pages use to import the tag library.";
    }
    return "valid";
  }
}
