package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.shared.ModuleType;
import javax.management.AttributeNotFoundException;
import javax.management.JMException;
import javax.management.ObjectName;

import oracle.ide.util.ModelUtil;

/**
 *
 * Node that represents a deployed J2EE application.
 *
 */
public class ApplicationNode extends DeployedObjectNode
{
  private boolean _undeployable;
  
  public void init(ObjectName name, ManagementAccess mgmt)
    throws Jsr77Exception
  {
    super.init(name, mgmt);

    try
    {
      // Only the server's default application is protected from undeploy.
      Object value = mgmt.getAttribute(getServerName(), "defaultApplication");
      // True unless the reported default application equals this node's object name.
      _undeployable = ModelUtil.areDifferent(value, name);
    }
    catch (AttributeNotFoundException ex)
    {
      // If the server has no defaultApplication attribute, nothing is protected, so the
      // application can be undeployed.
      _undeployable = true;
    }
    catch (JMException ex)
    {
      // JMX and I/O failures reach callers wrapped in Jsr77Exception.
      throw new Jsr77Exception(ex);
    }
    catch (IOException ex)
    {
      throw new Jsr77Exception(ex);
    }
  }

  /**
   * Modules come first, followed by server resources owned by this application.
   */
  protected List getChildList() throws Jsr77Exception
  {
    List children = new ArrayList();

    // first add all the modules for this application
    children.addAll(createChildList("modules"));
    
    // next add those resources associated with this app
    try
    {
      // If anything below throws Jsr77Exception, the modules already gathered are still returned.
      ObjectName serverName = getServerName();
      String myName = getObjectName().getKeyProperty("name");
      // Without a name key no resource can match, so only modules are listed.
      if (myName != null)
      {
        ServerNode server = (ServerNode)findNode(serverName);
        if (server != null)
        {
          ObjectName[] names = server.getResources();
          for (int i=0; i<names.length; i++)
          {
            if (names[i] != null)
            {
              String owningApp = names[i].getKeyProperty("J2EEApplication");
              // JCA resources are left out even when this application owns them.
              if (myName.equals(owningApp) &&
                  !"JCAResource".equals(names[i].getKeyProperty("j2eeType")))
              {
                ManagedObjectNode child = findOrCreateNode(names[i]);
                if (child != null)
                  children.add(child);
              }
            }
          }
        }
      }
    }
    catch (Jsr77Exception ex)
    {
      // nothing to do
    }
    
    return children;
  }
  
  /**
   * Get the module type to use when calling deployment API methods
   */
  protected ModuleType getModuleType()
  {
    return ModuleType.EAR;
  }
  
  /**
   * Return true if this node represents a deployment unit that can
   * be deleted from the server, or false if it is the server's default
   * application.
   */
  protected boolean canUndeploy()
  {
    return _undeployable;
  }
}
