/*
 * Builds the form where the user names a new application, picks its location, enters a root
 * package and chooses an application template, with the chosen template's description shown below
 * the chooser. The constructor creates the widgets, seeds the file panel with a unique default
 * directory and .jws name, fills the combo box from the TemplatesXMLDataNode and lays everything
 * out in a grid. One EventAdapter serves both the template combo box and the edit button. Picking
 * a template refreshes the description, and editing templates through EditTemplatesDialog reloads
 * the combo box while keeping the selection where possible. Package-level accessors hand the
 * fields and the selected ApplicationData to the enclosing wizard.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import oracle.ide.Ide;
import oracle.ide.component.NewFilePanel;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Workspaces;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.NewWorkspacePanel;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.CommandArb;

/**
 * Panel used for defining the attributes of the application.
 */
final class NewApplicationPanel
  extends JPanel
{
  /**
   * Help topic id the constructor registers for this panel with the help system.
   */
  private static final String HELP_ID =
                                   "f1_idednewapplication_html";

  /**
   * Holds the template definitions; the same node is handed to EditTemplatesDialog, so edits made
   * there appear when the combo box is rebuilt from it.
   */
  private final TemplatesXMLDataNode _dataNode;
  private NewWorkspacePanel _workspacePanel;
  private JLabel _applicationPackageRootLabel;
  private JTextField _applicationPackageRootTextField;
  private JLabel _applicationTypeLabel;
  private JComboBox _applicationTypeComboBox;
  private JButton _editApplicationButton;
  private JLabel _applicationDescriptionLabel;
  private JTextArea _applicationDescriptionTextArea;
  private JScrollPane _applicationDescriptionScrollPane;

  /**
   * Creates every widget; the constructor calls this first because each later step reads or
   * configures these fields.
   */
  void initFields()
  {
    _workspacePanel = new NewWorkspacePanel(false, false, true);
    _applicationPackageRootLabel = new JLabel();
    _applicationPackageRootTextField = new JTextField();
    _applicationTypeLabel = new JLabel();
    _applicationTypeComboBox = new JComboBox();
    _editApplicationButton = new JButton();
    _applicationDescriptionLabel = new JLabel();
    _applicationDescriptionTextArea = new JTextArea();
    _applicationDescriptionScrollPane = new JScrollPane();
  }

  public NewApplicationPanel()
  {
    // Starts from a fresh data node; the private constructor does the real setup.
    this(new TemplatesXMLDataNode());
  }

  private NewApplicationPanel(TemplatesXMLDataNode dataNode)
  {
    initFields();

    _dataNode = dataNode;

    HelpSystem.getHelpSystem().registerTopic(this, HELP_ID);

    // A single listener handles both widgets; actionPerformed tells them apart by comparing the
    // event source.
    EventAdapter eventAdapter = new EventAdapter();
    _editApplicationButton.addActionListener(eventAdapter);
    _applicationTypeComboBox.addActionListener(eventAdapter);

    ResourceUtils.resLabel(_applicationPackageRootLabel, _applicationPackageRootTextField, CommandArb.getString(CommandArb.NEW_APPLICATION_ROOT_PACKAGE_LABEL));
    ResourceUtils.resLabel(_applicationTypeLabel, _applicationTypeComboBox, CommandArb.getString(CommandArb.NEW_APPLICATION_TEMPLATE_LABEL));
    ResourceUtils.resLabel(_applicationDescriptionLabel, _applicationDescriptionTextArea, CommandArb.getString(CommandArb.NEW_APPLICATION_TEMPLATE_DESCRIPTION_LABEL));

    ResourceUtils.resButton(_editApplicationButton, CommandArb.getString(CommandArb.NEW_APPLICATION_EDIT_TEMPLATES_LABEL));

    // Set up New Workspace panel.
    _workspacePanel.setFilePrompt(CommandArb.getString(CommandArb.NEW_APPLICATION_NAME_LABEL));

    _workspacePanel.getNewFilePanel().setCanOverwriteOpenNodes(true);

    // Runs after the file prompt is set and fills in the default directory and workspace file
    // name.
    initFilePanel();

    // Set up application descriptions.
    _applicationDescriptionTextArea.setRows(5);
    // Read-only, transparent and word-wrapped, so the area reads like a multi-line label; the next
    // line gives it the label font to match.
    _applicationDescriptionTextArea.setEditable(false);
    _applicationDescriptionTextArea.setOpaque(false);
    _applicationDescriptionTextArea.setLineWrap(true);
    _applicationDescriptionTextArea.setWrapStyleWord(true);
    // Use label font
    _applicationDescriptionTextArea.setFont(UIManager.getFont("Label.font"));
    _applicationDescriptionScrollPane.setViewportView(_applicationDescriptionTextArea);

    // Fills the combo box before layout; this also sets the description text for the initial
    // selection.
    updateApplicationTypesComboBox();

    // One column holds the fields and labels, with row 5 split between the combo box, which takes
    // the extra width, and the edit button, whose weight is 0.
    setLayout(new GridBagLayout());

    add(_workspacePanel,
        new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    add(_applicationPackageRootLabel,
        new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(10, 0, 2, 0), 0, 0));
    add(_applicationPackageRootTextField,
        new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    add(_applicationTypeLabel,
        new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(10, 0, 2, 0), 0, 0));
    add(_applicationTypeComboBox,
        new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    // The 8-pixel left inset separates the button from the combo box.
    add(_editApplicationButton,
        new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 8, 0, 0), 0, 0));
    add(_applicationDescriptionLabel,
        new GridBagConstraints(0, 6, 2, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(10, 0, 2, 0), 0, 0));
    // The only component with vertical weight and BOTH fill, so the description area takes any
    // extra height.
    add(_applicationDescriptionScrollPane,
        new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Focus starts in whatever component the embedded file panel designates.
   */
  Component getDefaultFocusComponent()
  {
    return _workspacePanel.getNewFilePanel().getDefaultFocusComponent();
  }

  NewWorkspacePanel getWorkspacePanel()
  {
    return _workspacePanel;
  }

  JTextField getFileField()
  {
    return _workspacePanel.getNewFilePanel().getFileField();
  }

  JTextField getDirectoryField()
  {
    return _workspacePanel.getNewFilePanel().getDirectoryField();
  }

  JTextField getPackageField()
  {
    return _applicationPackageRootTextField;
  }

  JComboBox getApplicationTypeComboBox()
  {
    return _applicationTypeComboBox;
  }

  /**
   * Built from the name and directory currently shown in the workspace panel.
   */
  URL getApplicationURL()
  {
    return _workspacePanel.getFileURL();
  }

  String getPackageRoot()
  {
    // Trimmed, so surrounding spaces never reach callers; blank input gives an empty string.
    return _applicationPackageRootTextField.getText().trim();
  }

  void setPackageRoot(String packageRoot)
  {
    _applicationPackageRootTextField.setText(packageRoot);
  }

  /**
   * Uses the item's toString, or null when nothing is selected.
   */
  String getActiveTemplateName()
  {
    Object selectedItem = _applicationTypeComboBox.getSelectedItem();
    return (selectedItem != null ? selectedItem.toString() : null);
  }

  /**
   * JComboBox rejects an index below -1 or at or above the item count with
   * IllegalArgumentException; -1 clears the selection.
   */
  void setActiveTemplate(int num)
  {
    _applicationTypeComboBox.setSelectedIndex(num);
  }

  /**
   * Scans items in order and selects the first whose toString equals the name, e.g. items A and B
   * with name B selects index 1; a null name or no match leaves the selection unchanged.
   */
  void setActiveTemplateName(String templateName)
  {
    if (templateName != null)
    {
      int n = _applicationTypeComboBox.getItemCount();

      for (int i = 0; i < n; ++i)
      {
        if (templateName.equals(_applicationTypeComboBox.getItemAt(i).toString()))
        {
          _applicationTypeComboBox.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  /**
   * Casts, so every item in the model must be an ApplicationData; returns null when nothing is
   * selected.
   */
  ApplicationData getApplicationData()
  {
    return (ApplicationData)_applicationTypeComboBox.getSelectedItem();
  }

  /**
   * The default location is a fresh directory under the current workspace's work directory, or
   * under the IDE's work directory if that is null, named from a resource root plus a number. The
   * file name is that directory's last segment plus .jws, so a directory ending in X gives X.jws.
   */
  private void initFilePanel()
  {
    // If we have a current workspace, use it as the enclosing directory;
    // otherwise, create URL from working directory.
    Workspaces workspaces = Ide.getWorkspaces();
    URL workDirURL = workspaces.getWorkDirectory();
    if (workDirURL == null)
      workDirURL = URLFactory.newDirURL(Ide.getWorkDirectory());

    String nameRoot = CommandArb.getString(CommandArb.NEW_APPLICATION_ROOT_NAME);
    DefaultNameGenerator nameGen = new DefaultNameGenerator(nameRoot, null, 1);

    // newUniqueURL asks the name generator for candidates under workDirURL until it gets a URL not
    // already in use.
    URL appDirURL = URLFactory.newUniqueURL(workDirURL, nameGen);

    NewFilePanel filePanel = _workspacePanel.getNewFilePanel();
    filePanel.setDirectoryURL(appDirURL);
    filePanel.setFileName(URLFileSystem.getFileName(appDirURL) + ".jws");
  }

  /**
   * Shows the selected template's description, or empty text when nothing is selected, and copies
   * it to the accessible description.
   */
  private void updateDescription()
  {
    ApplicationData applicationData = getApplicationData();
    String description = (applicationData != null ? applicationData.getDescription() : "");
    _applicationDescriptionTextArea.setText(description);
    _applicationDescriptionTextArea.getAccessibleContext().setAccessibleDescription(description);
    // Moves the caret to the start so a long description is scrolled back to its top.
    _applicationDescriptionTextArea.setCaretPosition(0);
  }

  /**
   * Rebuilds the combo box from the data node and does nothing if it has no templates data. The
   * old selection is matched by name, because the new model holds different ApplicationData
   * objects. If no template of that name remains, the new model's own selection stands.
   */
  private void updateApplicationTypesComboBox()
  {
    TemplatesData templatesData = _dataNode.getTemplatesData();
    if (templatesData != null)
    {
      // Save current selected item
      ApplicationData newSelectedTemplate = null;
      ApplicationData oldSelectedTemplate = (ApplicationData)_applicationTypeComboBox.getSelectedItem();
      if (oldSelectedTemplate != null)
      {
        String oldSelectedTemplateName = oldSelectedTemplate.getName();
        ApplicationData[] appData = templatesData.getApplicationData();
        if (appData != null)
        {
          for (int i = 0; i < appData.length; i++)
          {
            ApplicationData ad = appData[i];
            if (ad.getName().equals(oldSelectedTemplateName))
            {
              newSelectedTemplate = ad;
              break;
            }
          }
        }
      }

      // Set combo box model with new data
      _applicationTypeComboBox.setModel(templatesData.getTemplateComboBoxModel());

      // Set newly selected item, if we found one
      if (newSelectedTemplate != null)
      {
        // Restores the earlier choice in the new model, located by name above.
        _applicationTypeComboBox.setSelectedItem(newSelectedTemplate);
      }

      updateDescription();
    }
  }

  /**
   * Routes action events from the edit button and the template combo box.
   */
  private final class EventAdapter
    implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object source = event.getSource();

      if (source == _editApplicationButton)
      {
        // Reloads only when showDialog returns true.
        if (EditTemplatesDialog.showDialog(NewApplicationPanel.this, _dataNode))
        {
          // Read before the reload and applied after it, so the template chosen in the dialog
          // overrides the name-based restore inside updateApplicationTypesComboBox.
          ApplicationData selectedApp = _dataNode.getSelectedApp();
          updateApplicationTypesComboBox();
          if (selectedApp != null)
          {
            _applicationTypeComboBox.setSelectedItem(selectedApp);
          }
        }
      }
      else if (source == _applicationTypeComboBox)
      {
        // A new template was picked, so its description replaces the old one.
        updateDescription();
      }
    }
  }
}
