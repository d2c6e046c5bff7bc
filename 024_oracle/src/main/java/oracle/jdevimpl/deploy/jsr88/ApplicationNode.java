/*
 * Builds the configuration tree node for a whole application. The base class sets up the
 * application's own descriptor as a root with no parent, and then one child ModuleNode is added
 * for each module URI the application reports, labelled by that URI.
 */
package oracle.jdevimpl.deploy.jsr88;

import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.model.J2eeApplicationObject;
import javax.enterprise.deploy.spi.DeploymentConfiguration;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

/**
 * An extension of ModuleNode that can take children - ie. an application
 * node may have module children.
 */
public class ApplicationNode extends ModuleNode
{
  /**
   * Constructor.
   */
  public ApplicationNode(J2eeApplicationObject app,
                         DeploymentConfiguration config,
                         String              label)
    throws ConfigurationException
  {
    super(app, config, label, null);
    String[]              s   = app.getModuleUris();

    // A null URI array leaves the node with no children.
    if (s != null) {
      for (int i = 0; i < s.length; i++) {
        DeployableObject    mod = app.getDeployableObject(s[i]);
        
        // URIs that resolve to no deployable object are skipped, so there can be fewer children
        // than URIs.
        if (mod != null)
          addChild(new ModuleNode(mod, config, s[i], this));
      }
    }
  }
}
