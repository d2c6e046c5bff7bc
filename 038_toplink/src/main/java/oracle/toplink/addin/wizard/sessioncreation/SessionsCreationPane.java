/*
 * Builds a wizard page that collects the name and directory of a new sessions configuration file
 * and, optionally, the name, type, mapping project and login override of a first session. The
 * wizard passes in a Namespace: onEntry copies values from it into the widgets, and onExit writes
 * them back under the same keys, storing the location as a relative path. Text edits, location
 * actions and the create-initial-session check box all lead to updateEnablement. It enables the
 * owning dialog's OK button only when the target .xml file is absent, can be created, and the
 * required names are filled in. A property value model tied to that check box switches the
 * initial-session controls on and off together.
 */
package oracle.toplink.addin.wizard.sessioncreation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.ui.utility.TopLinkMapChooserPanel;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.ComponentEnabler;
import oracle.toplink.uitools.DirectoryChooser;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.Spacer;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;

/**
 * UI pane used to collect information for the creation of a new Sessions.xml
 */
public class SessionsCreationPane extends DefaultTraversablePanel {
    /**
     * Shared by the check box's item listener, which writes to it, and the ComponentEnabler built
     * in createCreateSessionPane, which reads it; it must exist before initializeLayout runs.
     */
    private PropertyValueModel componentEnablerHolder;
    private JCheckBox createInitialSessionCheckBox;
    private JRadioButton databaseTypeRadioButton;
    private Namespace dataContext;
    private DirectoryChooser locationField;
    private JCheckBox overrideLoginCheckBox;
    /**
     * Stays null until setOwningDialog is called, and while it is null updateEnablement does
     * nothing.
     */
    private JEWTDialog owningDialog;
    private JRadioButton serverTypeRadioButton;
    private JTextField sessionNameField;
    private JTextField sessionsNameField;
    private TopLinkMapChooserPanel topLinkMapChooserPanel;

    public SessionsCreationPane() {
        super();
        // Built before initializeLayout because createCreateSessionPane, called from there, hands
        // this holder to a ComponentEnabler.
        this.componentEnablerHolder = this.createComponentEnablerHolder();
        this.initializeLayout();
    }

    /**
     * The override makes getValue report the check box's live state whatever setValue last stored,
     * so the value can never drift from the widget.
     */
    private PropertyValueModel createComponentEnablerHolder() {
        return new SimplePropertyValueModel(Boolean.FALSE) {
            public Object getValue() {
                // Safe to read only after initializeLayout has created the check box; the box is
                // created before createCreateSessionPane builds the ComponentEnabler.
                return createInitialSessionCheckBox.isSelected();
            }
        };
    }

    private ItemListener createCreateInitialSessionItemListener() {
        return new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Pushes the new state into the holder, then recomputes the OK button, because the
                // session name becomes required only while the box is checked.
                componentEnablerHolder.setValue(createInitialSessionCheckBox.isSelected());
                updateEnablement();
            }
        };
    }

    /**
     * Lays out a four-row grid: session name label and field, the override-login box across both
     * columns, the session-type radio group, and the mapping chooser.
     */
    private JComponent createCreateSessionPane() {
        // Construct container
        GridBagConstraints constraints = new GridBagConstraints();
        // Grouping the two radio buttons makes them mutually exclusive, yet neither is selected
        // until onEntry sets one.
        ButtonGroup buttonGroup = new ButtonGroup();

        JPanel container = new AccessibleTitledPanel2(new GridBagLayout());

        // Session name label:
        JLabel sessionNameLabel = new JLabel();
        resourceRepository().updateTextAndMnemonic(sessionNameLabel, "SESSION_NAME_LABEL");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);

        container.add(sessionNameLabel, constraints);

        // Session name text field:
        sessionNameField = new JTextField();
        // Each keystroke in the session name re-checks the OK button, since a checked
        // create-initial-session box needs a non-empty session name.
        sessionNameField.getDocument().addDocumentListener(createDocumentListener());
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);

        container.add(sessionNameField, constraints);

        // Associate the label with the textField
        sessionNameLabel.setLabelFor(sessionNameField);

        // Override login check box
        overrideLoginCheckBox = new JCheckBox();
        resourceRepository().updateTextAndMnemonic(overrideLoginCheckBox, "OVERRIDE_LOGIN");
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);

        container.add(overrideLoginCheckBox, constraints);

        // Session-type-radio-button-pane:
        JPanel sessionTypeContainer = new JPanel(new GridLayout(2, 1));
        sessionTypeContainer.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(resourceRepository().getString("SESSION_TYPE_GROUPBOX")),
                BorderFactory.createEmptyBorder(0, 5, 5, 5)
        ));

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);

        container.add(sessionTypeContainer, constraints);

        // Database-type-radio-button:
        databaseTypeRadioButton = new JRadioButton();
        resourceRepository().updateTextAndMnemonic(databaseTypeRadioButton, "SESSION_TYPE_DATABASE_RADIOBUTTON");

        sessionTypeContainer.add(databaseTypeRadioButton);
        buttonGroup.add(databaseTypeRadioButton);

        // Server-type-radio-button:
        serverTypeRadioButton = new JRadioButton();
        resourceRepository().updateTextAndMnemonic(serverTypeRadioButton, "SESSION_TYPE_SERVER_RADIOBUTTON");

        sessionTypeContainer.add(serverTypeRadioButton);
        buttonGroup.add(serverTypeRadioButton);

        // TopLink-mapping chooser panel:
        topLinkMapChooserPanel = new TopLinkMapChooserPanel() {
            // This anonymous subclass overrides allowsEjbProjects to return false for this chooser
            // only.
            protected boolean allowsEjbProjects() {
                return false;
            }
        };

        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);

        container.add(topLinkMapChooserPanel, constraints);

        // Links the five initial-session controls to the holder, so they follow the
        // create-initial-session check box; the enabler is not kept in a field.
        new ComponentEnabler(componentEnablerHolder,
                new Component[]
                        {
                                sessionNameField,
                                databaseTypeRadioButton,
                                serverTypeRadioButton,
                                topLinkMapChooserPanel,
                                overrideLoginCheckBox
                        }
        );

        return container;
    }

    private DocumentListener createDocumentListener() {
        return new DocumentListener() {
            // Attribute-only changes leave the text unchanged, so they need no re-check.
            public void changedUpdate(DocumentEvent e) {
                // No-op
            }

            public void insertUpdate(DocumentEvent e) {
                updateEnablement();
            }

            public void removeUpdate(DocumentEvent e) {
                updateEnablement();
            }
        };
    }

    /**
     * The method name is spelled this way at its single call site in initializeLayout.
     */
    private ActionListener creatreSessionsLocationActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateEnablement();
            }
        };
    }

    /**
     * Focus starts on the sessions file name field, the first field checked by updateEnablement.
     */
    protected Component getDefaultFocusComponent() {
        return sessionsNameField;
    }

    public String getHelpId() {
        return "createSessionsConfiguration.dialog";
    }

    public JEWTDialog getOwningDialog() {
        return owningDialog;
    }

    /**
     * Valid only after onEntry has stored the data context; updateEnablement and onExit rely on
     * this lookup.
     */
    private Project getProject() {
        return (Project) dataContext.get("project");
    }

    /**
     * Builds a three-column grid for the outer page: name row, location row, then the group box
     * holding the initial-session pane across all columns.
     */
    private void initializeLayout() {
        // Use a gridbag layout
        this.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();

        // Create a titled border to determine insets to use
        Insets offset = BorderFactory.createTitledBorder("m").getBorderInsets(this);
        // The insets of a sample titled border, plus 5 pixels each side, indent the outer rows to
        // line up with content inside the titled group box below.
        offset.left += 5;
        offset.right += 5;

        // Sessions name label:
        JLabel sessionsNameLabel = new JLabel();
        resourceRepository().updateTextAndMnemonic(sessionsNameLabel, "SESSIONS_NAME_LABEL");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, offset.left, 0, 0);

        this.add(sessionsNameLabel, constraints);

        // Sessions name text field:
        sessionsNameField = new JTextField();
        sessionsNameField.getDocument().addDocumentListener(createDocumentListener());
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 5, 0, 0);

        this.add(sessionsNameField, constraints);

        // Associate the label with the textField
        sessionsNameLabel.setLabelFor(sessionsNameField);

        // Spacer:
        Spacer spacer = new Spacer();
        // Column 2 holds only a spacer, so the name field stops short by that width while the
        // location chooser spans columns 1 and 2.
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 5, 0, offset.right);

        this.add(spacer, constraints);
        // Widens the spacer to at least the width of a button labelled from the "browse" resource.
        this.updateWidth(spacer);

        // Sessions location label:
        JLabel locationLabel = new JLabel();
        resourceRepository().updateTextAndMnemonic(locationLabel, "SESSIONS_LOCATION_LABEL");
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(5, offset.left, 0, 0);

        this.add(locationLabel, constraints);

        // Sessions location directory chooser:
        locationField = new DirectoryChooser();
        // The chooser shows directories only; its action events re-check the OK button because the
        // target file path depends on the location.
        locationField.setShowFilesAndDirectories(false);
        locationField.addActionListener(this.creatreSessionsLocationActionListener());
        locationField.setTopicID("f1_idedurlchooserdir_html");

        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 0, offset.right);

        this.add(locationField, constraints);

        // Associate the label with the locationField
        locationLabel.setLabelFor(locationField);

        // Create initial session group box:
        createInitialSessionCheckBox = new JCheckBox();
        // The item listener is added before the text is set, and it drives both the enabler holder
        // and the OK button.
        createInitialSessionCheckBox.addItemListener(this.createCreateInitialSessionItemListener());
        resourceRepository().updateTextAndMnemonic(createInitialSessionCheckBox, "CREATE_INITIAL_SESSION_CHECKBOX");

        GroupBox groupBox = new GroupBox(createInitialSessionCheckBox, this.createCreateSessionPane());
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 3;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        // Weighty 1.0 with PAGE_START anchoring makes this row take the extra height while keeping
        // the group box pinned to the top.
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 0, 0, 0);

        this.add(groupBox, constraints);
    }

    /**
     * Called by the wizard before this panel is shown
     */
    public void onEntry(Namespace dataContext) {
        // Stored first because the setText and setSelected calls below fire listeners that run
        // updateEnablement, which reads the project from this context.
        this.dataContext = dataContext;

        // Grab the initial-session-creation boolean:
        createInitialSessionCheckBox.setSelected(Boolean.TRUE.equals(dataContext.get("create-initial-session")));
        // The box is editable only when "force-create-initial-session" is exactly Boolean.FALSE; a
        // missing value leaves it disabled.
        createInitialSessionCheckBox.setEnabled(Boolean.FALSE.equals(dataContext.get("force-create-initial-session")));

        // Grab the stored sessions.xml name:
        String initialSessionsXmlName = (String) dataContext.get("sessions-name");
        sessionsNameField.setText(initialSessionsXmlName);

        // Grab the stored location:
        File location = (File) dataContext.get("sessions-location");
        locationField.setSelectedFile(location);

        // The first entry of the project's source path becomes the chooser's parent directory.
        URLPath sourcePathURL = PathsConfiguration.getInstance(this.getProject()).getProjectSourcePath();
        File sourcePath = new File(sourcePathURL.getFirstEntry().getPath());

        locationField.setParentFile(sourcePath);

        topLinkMapChooserPanel.populate(this.getProject());
        topLinkMapChooserPanel.setSelectedItem((TopLinkProjectContext) dataContext.get("toplink-mappings"));
        // Follows the same rule as the check box: choosing none is allowed only when the force
        // flag is exactly Boolean.FALSE.
        topLinkMapChooserPanel.setNoneSelectedAllowed(Boolean.FALSE.equals(dataContext.get("force-create-initial-session")));

        // Grab the initial-session's name:
        String initialSessionName = (String) dataContext.get("session-name");
        sessionNameField.setText(initialSessionName);

        // Grab the session type:
        databaseTypeRadioButton.setSelected(dataContext.get("session-type").equals("database-session"));
        serverTypeRadioButton.setSelected(dataContext.get("session-type").equals("server-session"));

        // Grab the override-login boolean:
        overrideLoginCheckBox.setSelected(Boolean.TRUE.equals(dataContext.get("override-login")));

        // Update enablement of OK button
        this.updateEnablement();
    }

    /**
     * Called when this panel is transitioning from an isActive to a non isActive state
     */
    public void onExit(Namespace dataContext) {
        // Writes back under the same keys onEntry reads, so a later onEntry shows what the user
        // left.
        dataContext.put("sessions-name", sessionsNameField.getText());
        dataContext.put("session-name", sessionNameField.getText());
        dataContext.put("toplink-mappings", topLinkMapChooserPanel.getSelectedItem());
        dataContext.put("create-initial-session", createInitialSessionCheckBox.isSelected());
        dataContext.put("override-login", overrideLoginCheckBox.isSelected());

        // Any state other than Database selected, including neither button selected, is saved as
        // "server-session".
        if (databaseTypeRadioButton.isSelected()) {
            dataContext.put("session-type", "database-session");
        } else {
            dataContext.put("session-type", "server-session");
        }

        // The chooser's path is wrapped in a File and converted with the project before storing,
        // so "sessions-location" stays a File as onEntry expects.
        String location = locationField.getSelectedPath();
        File path = new File(location);
        path = MWJDevUtils.convertSessionsXmlPathToRelative(this.getProject(), path);
        dataContext.put("sessions-location", path);
    }

    /**
     * The resource keys used in this pane, such as "SESSION_NAME_LABEL", match entries in
     * WizardResourceBundle.
     */
    private ResourceBundle resourceRepository() {
        return Resources.getResourceBundle();
    }

    /**
     * Should be called before onEntry; otherwise the OK button is not evaluated until the next
     * edit.
     */
    public void setOwningDialog(JEWTDialog owningDialog) {
        this.owningDialog = owningDialog;
    }

    /**
     * Enablement runs through three gates in order: non-empty sessions name, a selected location,
     * then the file check; a checked create-initial-session box adds a non-empty session name.
     */
    private void updateEnablement() {
        if (this.getOwningDialog() == null) {
            return;
        }

        // The emptiness check runs on the raw text, while the file name built below is trimmed.
        boolean enabled = !StringUtility.isEmptyString(sessionsNameField.getText());

        if (enabled) {
            File location = locationField.getSelectedFile();
            enabled = (location != null);

            if (enabled) {
                // We silently convert a relative pathname to absolute on the fly
                location = MWJDevUtils.convertSessionsXmlPathToAbsolute(this.getProject(), location);

                // A relative location is made absolute against the project before the target file
                // is built; any exception in resolving or checking it disables OK.
                try {

                    // Ensure that the destination file does not exist
                    // Ensure that the destination file can be created
                    String sessionsName = sessionsNameField.getText().trim();

                    // The .xml suffix is added only when missing: "mySessions" becomes
                    // "mySessions.xml", while "a.xml" stays as it is.
                    if (!sessionsName.endsWith(".xml")) {
                        sessionsName = sessionsName + ".xml";
                    }

                    File sessionsXmlLocation = new File(location, sessionsName);
                    URL sessionsXmlURL = URLFactory.newFileURL(sessionsXmlLocation);

                    // OK requires that the file does not already exist and that the URL file
                    // system reports it can be created.
                    enabled = (!URLFileSystem.exists(sessionsXmlURL) &&
                            URLFileSystem.canCreate(sessionsXmlURL));
                } catch (Exception e) {
                    enabled = false;
                }
            }
        }

        // Reached only when the file checks passed, so the session name can only narrow the result
        // further.
        if (enabled && createInitialSessionCheckBox.isSelected()) {
            enabled &= !StringUtility.isEmptyString(sessionNameField.getText());
        }

        this.getOwningDialog().setOKButtonEnabled(enabled);
    }

    /**
     * Updates the width of the specified component to reflect the size of a JButton.
     */
    private void updateWidth(JComponent component) {
        // Only the width is changed; the component keeps its preferred height.
        Dimension size = component.getPreferredSize();
        JButton button = new JButton();
        UIToolsCore.getCore().getResourceBundle().updateTextAndMnemonic(button, "browse");
        // The throwaway button exists only to measure text width; if the spacer is already wider,
        // its width is kept.
        size.width = Math.max(size.width, button.getPreferredSize().width);
        component.setPreferredSize(size);
    }
}
