/*
 * Edits project defaults plus deployment options: an output directory stored on the MWProject and
 * two flags stored in the TopLink project settings under the project's name, reached through
 * MWJDeveloperMediator. populate copies model values into the widgets, and the listeners copy
 * widget changes back. All of them share the page's populating flag, which is set around each copy
 * so that a write in one direction is not echoed back. The page also listens to the project itself
 * so that an outside change to the deployment directory refreshes the text field.
 */
package oracle.toplink.addin.ui.view.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;

import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.ui.project.ProjectPropertiesDefaultsPage;

public class DefaultsPage extends AbstractPropertiesPage implements PropertyChangeListener {
    private JCheckBox createMappingStatusReportCheckBox;
    private ProjectPropertiesDefaultsPage defaultsPanel;
    /**
     * Reflects the table-name qualification setting, which is stored in the project settings
     * rather than on the MWProject.
     */
    private JCheckBox generateFullyQualifiedTableNameCheckBox;
    /**
     * Holds the project's deployment XML directory; every document change is written straight to
     * the project.
     */
    private OTextField outputPathField;

    private MWProject getProject() {
        // Throws ClassCastException if the edited object is not an MWProject, and returns null
        // when the editable object wraps null.
        return (MWProject) getEditableObject().getObject();
    }

    protected void initialize() {
        super.initialize();

        final ResourceBundle bundle = Resources.getResourceBundle();
        setTabName(bundle.getString("defaults"));
        setTopicID("project.defaults");
    }

    protected void initializeLayout() {
        final GridBagConstraints constraints;
        final JLabel outputPathLabel;
        final JPanel toplinkDDPanel;
        final LabelArea generateFullyQualifiedTableNameLabel;
        final JPanel mappingStatusReportPanel;
        final ResourceBundle bundle;
        TitledBorder ddBorder, mappingStatusReportBorder;

        super.initializeLayout();

        // The same constraints instance is reused for every add, including adds to the inner
        // panels, so each field is reset before each add; GridBagLayout copies the constraints on
        // add.
        constraints = new GridBagConstraints();
        bundle = Resources.getResourceBundle();
        final JComponent component = getComponent();

        // <ol>
        //     <li>Project Defaults</li>
        //     <li>Generate Deployment Descriptor
        //         <ul>
        //             <li>Output Path</li>
        //        </ul>
        //     </li>
        // 	   <li>Mapping Status Report</li>
        // </ol>

        // <OL>
        // <LI>
        defaultsPanel = new ProjectPropertiesDefaultsPage();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        component.add(defaultsPanel, constraints);

//        </LI>
// <LI>Generate Deployment Descriptor
// <UL>
// <LI>Output Path</LI>
        toplinkDDPanel = new JPanel(new GridBagLayout());
        ddBorder = new TitledBorder(bundle.getTitle("generateDD"));
        // The empty border adds 5 pixels inside the titled frame on the left, bottom and right,
        // but none at the top.
        toplinkDDPanel.setBorder(new CompoundBorder(ddBorder, new EmptyBorder(0,
                5, 5, 5)));

        outputPathLabel = new JLabel();
        bundle.updateTextAndMnemonic(outputPathLabel, "outputPath");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        toplinkDDPanel.add(outputPathLabel, constraints);

        outputPathField = new OTextField(17);
        // Fires on every insert or removal, so typing writes the partial path to the project
        // keystroke by keystroke.
        outputPathField.addDocumentListener(new DeploymentDescriptorPathDocumentListener());
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        toplinkDDPanel.add(outputPathField, constraints);

        outputPathLabel.setLabelFor(outputPathField);

        generateFullyQualifiedTableNameCheckBox = new JCheckBox();
        generateFullyQualifiedTableNameCheckBox.addActionListener(new GenerateWithQualifiedTableNamesActionHandler());
        constraints.gridx = 0;
        constraints.gridy = 1;
        // Spans both columns of the inner panel so the check box sits under the label and the
        // field together.
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        toplinkDDPanel.add(generateFullyQualifiedTableNameCheckBox, constraints);
        bundle.updateTextAndMnemonic(generateFullyQualifiedTableNameCheckBox, "generateFullyQualifiedTableNames");

        generateFullyQualifiedTableNameLabel =
                new LabelArea(bundle.getString("generateFullyQualifiedTableNames.note"));

        generateFullyQualifiedTableNameLabel.setPreferredWidth(0);
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        toplinkDDPanel.add(generateFullyQualifiedTableNameLabel, constraints);


        constraints.gridx = 0;
        // Row 1 of the page, below the defaults panel in row 0; the gridy values here count rows
        // of the page, not of the inner panel.
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        component.add(toplinkDDPanel, constraints);

//        </UL></LI>
// <LI>Mapping Status Report</LI>
        mappingStatusReportPanel = new JPanel(new GridBagLayout());
        mappingStatusReportBorder = new javax.swing.border.TitledBorder(bundle.getTitle("generateMappingStatusReport"));
        mappingStatusReportPanel.setBorder(new CompoundBorder(mappingStatusReportBorder, new EmptyBorder(0, 5, 5, 5)));
        createMappingStatusReportCheckBox = new JCheckBox();
        createMappingStatusReportCheckBox.addActionListener(new GenerateStatusReportActionHandler());
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        mappingStatusReportPanel.add(createMappingStatusReportCheckBox, constraints);
        bundle.updateTextAndMnemonic(createMappingStatusReportCheckBox, "generateMappingStatusReport");

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // This last section takes all extra vertical space; the PAGE_START anchor keeps its
        // contents at the top instead of centring them.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        component.add(mappingStatusReportPanel, constraints);

//        </LI>
// </OL>
    }

    public void installListeners() {
        super.installListeners();
        defaultsPanel.installListeners();
        // Must be paired with uninstallListeners on the same project, and both need a non-null
        // project, since getProject is dereferenced directly.
        getProject().addPropertyChangeListener(this);
    }

    public void populate() {
        super.populate();
        defaultsPanel.populate();

        // The context is looked up once and shared by the three helpers, which read the settings
        // keyed by the project name.
        TopLinkProjectContext tlCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(getProject());
        populateFullyQualifiedTableName(tlCtx);
        populateProjectDeploymentXmlDirectory(tlCtx);
        populateStatusReportGeneration(tlCtx);
    }

    private void populateFullyQualifiedTableName(TopLinkProjectContext tlCtx) {
        // setText on the field fires document events, so the flag stops
        // DeploymentDescriptorPathDocumentListener from writing the same value back to the
        // project; JCheckBox.setSelected does not fire ActionEvents, so for the check boxes the
        // guard is only a precaution.
        setPopulating(true);
        generateFullyQualifiedTableNameCheckBox.setSelected(
                tlCtx.getTopLinkProjectSettings().getTableNamesQualification(getProject().getName()));
        setPopulating(false);
    }

    private void populateProjectDeploymentXmlDirectory(TopLinkProjectContext tlCtx) {
        setPopulating(true);
        outputPathField.setText(getProject().getProjectDeploymentXmlDirectory());
        // For an EJB 2.0 project the path is still shown but cannot be edited.
        outputPathField.setEnabled(!tlCtx.getMwProject().isEjb20Project());
        setPopulating(false);
    }

    private void populateStatusReportGeneration(TopLinkProjectContext tlCtx) {
        setPopulating(true);
        createMappingStatusReportCheckBox.setSelected(tlCtx.getTopLinkProjectSettings().getStatusReportGeneration(getProject().getName()));
        setPopulating(false);
    }

    public void propertyChange(final PropertyChangeEvent e)
    {
        // Skips events caused by this page's own writes: the document listener sets the flag
        // before calling setProjectDeploymentXmlDirectory, so the resulting event is ignored here,
        // and the field is not reset in the middle of a document notification.
        if (isPopulating())
            return;

        final String propertyName = e.getPropertyName();

        // Only the deployment directory is refreshed from project events; every other property
        // name is ignored.
        if (propertyName == "projectDeploymentXmlDirectory") {
            populateProjectDeploymentXmlDirectory(MWJDeveloperMediator.instance().getTopLinkProjectContext(getProject()));
        }

    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);

        MWProject project = getProject();
        if (project != null) {
            // A null project clears the defaults panel's policy instead of dereferencing it.
            defaultsPanel.setProjectDefaultsPolicy(project.getDefaultsPolicy());
        } else {
            defaultsPanel.setProjectDefaultsPolicy(null);
        }
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        defaultsPanel.uninstallListeners();
        // Removes this page from the same project it was added to in installListeners.
        getProject().removePropertyChangeListener(this);
    }

    /**
     * Copies the field text to the project on each change, unless the change came from
     * populateProjectDeploymentXmlDirectory.
     */
    private class DeploymentDescriptorPathDocumentListener extends DocumentAdapter {
        public void documentChanged(final DocumentEvent e) {
            if (isPopulating())
                return;

            // For example, typing "x" into an empty field sets the directory to "x"; the property
            // change that follows is ignored by propertyChange because the flag is set at that
            // moment.
            setPopulating(true);
            getProject().setProjectDeploymentXmlDirectory(outputPathField.getText());
            setPopulating(false);
        }
    }

    private class GenerateStatusReportActionHandler implements ActionListener {

        /**
         * Writes the check box state under the context's project name, which is the same key that
         * populateStatusReportGeneration reads through getProject().getName().
         */
        public void actionPerformed(ActionEvent e) {
            if (isPopulating())
                return;

            setPopulating(true);
            TopLinkProjectContext tlCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(getProject());
            tlCtx.getTopLinkProjectSettings().updateStatusReportGeneration(tlCtx.getProjectName(), createMappingStatusReportCheckBox.isSelected());
            setPopulating(false);
        }
    }

    private class GenerateWithQualifiedTableNamesActionHandler implements ActionListener {

        public void actionPerformed(final ActionEvent e) {
            if (isPopulating())
                return;

            setPopulating(true);
            TopLinkProjectContext tlCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(getProject());
            // Stores the table-name qualification flag under the context's project name, the key
            // that populateFullyQualifiedTableName reads back.
            tlCtx.getTopLinkProjectSettings().updateTableNamesQualification(
                    tlCtx.getProjectName(), generateFullyQualifiedTableNameCheckBox.isSelected());
            setPopulating(false);
        }
    }
}
