/*
 * Builds the project editor from two sub-pages, added by identifier, and names it "Project" with
 * the help topic "project".
 */
package oracle.toplink.addin.ui.view.project;

import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;

public class ProjectPage extends MultiPropertiesPage {
    public ProjectPage() {
        super();
    }

    public void initialize() {
        super.initialize();

        addPage("Project.DatabaseInfo");
        addPage("Project.Defaults");

        setName("Project");
        setTopicID("project");
    }
}
