/*
 * Supplies the EJB 3.0 session-facade builder for a project, plus the facade wizard page's title,
 * taken from the EJBArb resources, and its help ID.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import oracle.ide.model.Project;
import oracle.jdeveloper.ejb.SessionFacadeFactory;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

public class Ejb30SessionFacadeFactory extends SessionFacadeFactory {  
    public SessionFacadeBuilder newSessionFacadeBuilder(Project project) {
        return new Ejb30SessionFacadeBuilder(project);
    }

    protected String getFacadePageTitle() {
        return EJBArb.getString(552);
    }

    protected String getFacadePageHelpId() {
        return "f1_ejb_ejbwiz_ejb30sessionfacade_html";
    }
}
