/*
 * Checks a project for Struts setup and offers to add it. configure looks for a web.xml node and a
 * servlet named action, and when either is missing it asks the user, then creates the Struts
 * files, updates the descriptor and updates the project path through StrutsManager.
 */
package oracle.jdevimpl.web.struts;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.jdeveloper.palette.ConfigureProject;
import oracle.jdeveloper.web.struts.StrutsManager;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public class StrutsConfigurator implements ConfigureProject {

    public void configure(Context context, Project project) {
        WebAppNode node = WebAppNode.findInElement(project);
        if (node == null) {
            _promptForConfiguration(project);
            return;
        }
        try {
            // First check if Struts servlet is already mapped.

            WebApp webApp = node.getWebApp();
            // A project counts as configured only when a servlet is named exactly action; the
            // servlet's class is not checked.
            Object servlet = webApp.findServlet("action");
            if (servlet == null) {
                _promptForConfiguration(project);

            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void _promptForConfiguration(Project project) {

        boolean add = false;
        add = MessageDialog.confirm(Ide.getMainWindow(),
                "Your current project is not configured to run Struts. Would you like to add Struts to your project?",
                "Struts Not Found", null,
                false, "Yes",
                "No");

        if (add) {
            StrutsManager mgr = StrutsManager.getInstance();
            mgr.create(project);
            mgr.addStrutsToDescriptor(project);
            try {
                // A failure while updating the path is only printed; the create and descriptor
                // steps above have already run.
                mgr.updateProjectPath(project);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
