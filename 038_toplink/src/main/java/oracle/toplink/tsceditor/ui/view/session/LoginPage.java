/*
 * Sets up the session's login page as a multi-page container holding general, sequencing and
 * options sub-pages, with no scroll pane and a hidden title bar.
 */
package oracle.toplink.tsceditor.ui.view.session;

import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;
import oracle.toplink.uitools.IconLibrary;

public class LoginPage extends MultiPropertiesPage {

    protected void initialize() {
        super.initialize();

        setTabName(Resources.getResourceBundle().getString("login"));
        setTopicID("session.login");
        setName("session.login");
                
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("loginInfo"));

        setScrollPaneAllowed(false);
        // Sub-pages are added by name, and "login.options" matches the name LoginOptionsPage gives
        // itself.
        addPage("login.general");
        addPage("login.sequencing");
        addPage("login.options");
    }

    protected void initializeLayout() {
        super.initializeLayout();
        
        setTitleBarVisible(false);
    }
}
