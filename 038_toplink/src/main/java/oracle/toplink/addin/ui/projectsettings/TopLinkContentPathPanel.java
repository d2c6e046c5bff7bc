/*
 * Project settings page with a path field and a browse button for the folder that holds the
 * project's map files. On entry, it shows the first entry of the project's content set path. On
 * exit, it checks the typed URL, and for the default project the URL must also be expressible
 * relative to that project's folder. A bad URL makes it throw TraversalException with a
 * bundle-built message, which keeps the user on the page. A valid URL replaces all entries of the
 * content set path.
 */
package oracle.toplink.addin.ui.projectsettings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.uitools.Spacer;
import oracle.toplink.utility.ResourceBundle;

/**
 * This panel is used in the Project Settings dialog for the path where TopLink Map files are stored in a project
 */
public class TopLinkContentPathPanel extends ProjectSettingsTraversablePanel {
    private JWrappedLabel noteLabel;
    
    private JLabel pathLabel;
    private URLTextField pathField;
    private JButton browseButton;
    
    /**
     * The single property key reported through getPropertyKeys.
     */
    private static final String[] PROPERTY_KEYS = {
        "toplinkContentSet"
    };

    public TopLinkContentPathPanel() {
        initializeLayout();
        setHelpID("f1_tl_projectcontent");
    }

    @Override
    public void onExit(TraversableContext dataContext) throws TraversalException {
        URL newTLPath = this.pathField.getURL();

        ResourceBundle res= Resources.getResourceBundle();
        
        if (isDefaultProject(dataContext)) {
            // The default project's folder is the parent of its file URL, and a new path must
            // resolve relative to it.
            URL defaultProjectDir = URLFileSystem.getParent(Ide.getDefaultProject().getURL());
            if (newTLPath == null 
                    || URLFileSystem.toRelativeSpec(newTLPath, defaultProjectDir, true) == null
                    || !URLFileSystem.isValid(newTLPath)) {
                this.pathField.requestFocus();
                // The message joins the label value, the typed text and the failure value. With
                // the default bundle and typed text maps?, it reads "&TopLink Maps Path: maps? is
                // invalid. ..." if getString returns the stored value unchanged.
                throw new TraversalException(res.getString("toplinkMapFiles") + pathField.getText() + res.getString("toplinkPathFailed"));
            }
        }
        else {
            if (newTLPath == null || !URLFileSystem.isValid(newTLPath)) {
                this.pathField.requestFocus();
                pathField.getText();
                throw new TraversalException(res.getString("toplinkMapFiles") + pathField.getText() + res.getString("toplinkPathFailed"));
            }
        }

        // Reached only after validation has passed.
        getPropertyData(dataContext);
        
        // The context must hold a Project under the key "Project"; otherwise the cast throws.
        Project jProject = (Project)dataContext.find("Project");
        TopLinkProjectSettings tlpSettings = TopLinkProjectSettings.getInstance(jProject);
        ContentSet tlCtSet = tlpSettings.getContentSet();
        // Entries are cleared before the add, so the content set ends up holding only the new URL.
        // This matches the read of entry [0] in onProjectPanelEntry.
        tlCtSet.getURLPath().setEntries(null); // we only support one path
        tlCtSet.getURLPath().add(newTLPath);
    }

    @Override
    public void onProjectPanelEntry(TraversableContext traversableContext) {
        Project jProject = (Project)traversableContext.find("Project");
        TopLinkProjectSettings tlpSettings = TopLinkProjectSettings.getInstance(jProject);
        // An empty path array would throw ArrayIndexOutOfBoundsException here, since only the
        // first entry is read.
        this.pathField.setURL(tlpSettings.getContentSet().getURLPath().getEntries()[0]);
    }

    public String getDataKey() {
        // Ties the panel to the same TopLinkProjectSettings key under which onExit and
        // onProjectPanelEntry read the content set.
        return TopLinkProjectSettings.CONTENT_SET_KEY;
    }

    public String[] getPropertyKeys() {
        return PROPERTY_KEYS;
    }

    /**
     * Initializes the layout of the user interface components.
     */
    private void initializeLayout() {
        ResourceBundle res= Resources.getResourceBundle();
        // One constraints object is reused for every component, because GridBagLayout keeps its
        // own copy on add; this is why every field is reset before each add.
        GridBagConstraints constraints = new GridBagConstraints();
        setLayout(new GridBagLayout());
        //---- noteLabel ----
        noteLabel = new JWrappedLabel(res.getString("toplinkPathNote"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth  = 3;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(noteLabel, constraints);
        //---- pathLabel ----
        pathLabel = new JLabel();
        res.updateTextAndMnemonic(pathLabel, "toplinkMapFiles");
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth  = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        // A 10-pixel top inset separates the label from the note above it.
        constraints.insets = new Insets(10, 0, 0, 0);
        add(pathLabel, constraints);    
        //---- pathField ----
        pathField = new URLTextField();
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth  = 1;
        constraints.gridheight = 1;
        // The path field is the only cell with horizontal weight, so it takes all extra width
        // while the browse button keeps its preferred size.
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(1, 0, 0, 0);    
        add(pathField,constraints);
        // Linking the label to the field lets the label's mnemonic move focus to the path field.
        pathLabel.setLabelFor(pathField);    
        //---- browseButton ----
        browseButton = new JButton(res.getString("toplinkBrowse"));
        res.updateTextAndMnemonic(browseButton, "toplinkBrowse");

        // the path field itself handles the browse action
        browseButton.addActionListener(pathField);
        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth  = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(1, 5, 0, 0);    
        add(browseButton,constraints);
        //---- spacer ----
        Spacer spacer = new Spacer();
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth  = 2;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        // The spacer row takes all extra height, which keeps the rows above packed at the top.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(spacer,constraints);
    }
    
}
