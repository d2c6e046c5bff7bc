/*
 * Shows a project's database settings as two stacked sections: a connection info sub-page and a
 * sequencing panel bound to the project's sequencing policy. initializeLayout creates both
 * sections, so it must run before installListeners, populate, setEditableObject or
 * uninstallListeners, each of which dereferences sequencingPanel. Only the connection page is
 * handed to addChild. Each lifecycle override here calls the superclass first and then forwards
 * the same call to the sequencing panel itself.
 */
package oracle.toplink.addin.ui.view.project;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.ui.project.ProjectPropertiesSequencingPage;

public class DatabaseInfoPage extends AbstractPropertiesPage {
    /**
     * Created once in initializeLayout and never replaced; it is not passed to addChild, so it
     * receives listeners, data and its policy only through the overrides below.
     */
    private ProjectPropertiesSequencingPage sequencingPanel;

    protected MWProject getProject() {
        // Throws ClassCastException if the edited object is not an MWProject, and returns null
        // when the editable object wraps null, which setEditableObject checks for.
        return (MWProject) getEditableObject().getObject();
    }

    protected void initialize() {
        super.initialize();
        final ResourceBundle bundle = Resources.getResourceBundle();
        setTabName(bundle.getString("databaseInfo"));
        setTopicID("databaseInfo");
    }

    protected void initializeLayout() {
        final GridBagConstraints constraints;
        ConnectionInfoPage connectionInfoPage;
        TitledLabel sequencingLabel;
        final ResourceBundle bundle;

        super.initializeLayout();

        bundle = Resources.getResourceBundle();
        constraints = new GridBagConstraints();
        final JComponent component = getComponent();

        // <ol>
        //     <li>Connection Information</li>
        // 	   <li>Sequencing</li>
        // </ol>

        // <OL>
        // <LI>Connection Information</LI>
        connectionInfoPage = new ConnectionInfoPage();
        // Gives the embedded connection sub-page the same help topic as this page.
        connectionInfoPage.setTopicID("databaseInfo");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        // One constraints object serves every add in this method, so each field is set again
        // before each add; GridBagLayout copies the constraints when a component is added, so
        // later changes do not move earlier rows.
        constraints.insets = new Insets(0, 0, 0, 0);
        component.add(connectionInfoPage.getComponent(), constraints);
        addChild(connectionInfoPage);

        // <LI>Sequencing</LI>
        sequencingLabel = new TitledLabel(bundle.getString("sequencing"));
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        // The 10-pixel top inset separates the sequencing title from the connection section above
        // it.
        constraints.insets = new Insets(10, 0, 0, 0);
        component.add(sequencingLabel, constraints);

        sequencingPanel = new ProjectPropertiesSequencingPage();
        sequencingPanel.setBorder(BorderConstants.NO_BORDER);
        // Assistive technology announces the panel by the localized sequencing title shown in the
        // label above it.
        sequencingPanel.getAccessibleContext().setAccessibleName(sequencingLabel.getText());
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // Only this last row has vertical weight and fills both ways, so it absorbs all extra
        // height while the two rows above keep their preferred height.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        component.add(sequencingPanel, constraints);
        // </OL>
    }

    public void installListeners() {
        super.installListeners();
        sequencingPanel.installListeners();
    }

    public void populate() {
        super.populate();
        sequencingPanel.populate();
    }

    public void setEditableObject(EditableObject editableObject) {
        super.setEditableObject(editableObject);

        // A null project passes a null policy to the panel instead of dereferencing it.
        if (getProject() != null) {
            sequencingPanel.setSequencingPolicy(getProject().getSequencingPolicy());
        } else {
            sequencingPanel.setSequencingPolicy(null);
        }
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        sequencingPanel.uninstallListeners();
    }
}
