/*
 * Base for the security wizard pages. On entry it holds the web service model taken from the
 * traversable context, along with a current port set through setCurrentPort. Security settings are
 * reached through the current port's "SECURITY" property group, so getSecurityModel and
 * getPortModel return null until a port has been set.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.security;

import javax.swing.JPanel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.webservices.model.IPort;
import oracle.jdeveloper.webservices.model.Model;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.security.PortSecurityModel;
import oracle.jdeveloper.webservices.model.security.SecurityModel;

/**
 * All security panels are traversable and require access to the model,
 * specifically ports and security group.
 *
 */
public abstract class SecurityNavigable extends JPanel
implements Traversable {

    public IPort getCurrentPort() {
        return( m_currentPort );
    }

    public void setCurrentPort ( IPort m_currentport ) {
        this.m_currentPort = m_currentport;
    }

    public Model getModel() {
        return( m_model );
    }

    public void setModel(Model model) {
        this.m_model = model;
    }


    protected SecurityModel getSecurityModel() {
        if ( getCurrentPort() != null ) {
            // The group is cast to SecurityModel, so it must be of that type.
            return (SecurityModel)getCurrentPort().getPropertyGroup("SECURITY");
        }
        return null;
    }

    protected PortSecurityModel getPortModel() {
        if (getSecurityModel() != null) {
            return getSecurityModel().getPortSecurityModel();
        }
        return null;
    }

    public void onEntry( TraversableContext ctx ) {
        // Each entry replaces the model with the WebService from the context; the current port is
        // left unchanged.
        setModel( (Model)ctx.get(WebService.class.getName()) );
    }
    private IPort   m_currentPort;
    private Model   m_model;
}
