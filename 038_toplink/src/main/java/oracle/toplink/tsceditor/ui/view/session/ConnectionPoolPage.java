/*
 * Groups the connection pool's property pages: it sets its own tab name and help topic, then
 * registers the general page and the login page by name.
 */
package oracle.toplink.tsceditor.ui.view.session;

import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;

public class ConnectionPoolPage extends MultiPropertiesPage {
    protected void initialize() {
        super.initialize();
        setTabName(Resources.getResourceBundle().getString("connectionPool"));
        setTopicID("session.connectionPool");
        setName("session.connectionPool");
        addPage("session.connectionPool.general");
        addPage("session.login");
    }
}
