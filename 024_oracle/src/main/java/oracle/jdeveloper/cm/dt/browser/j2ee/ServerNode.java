package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.util.List;

import javax.management.ObjectName;

/**
 * The node of a J2EE server: its children are what is deployed on it (applications and
 * stand-alone modules).
 */
public class ServerNode extends ManagedObjectFolder
{
  protected List getChildList() throws Jsr77Exception
  {
    return createChildList("deployedObjects");
  }

  /** The server's resources (JDBC, JCA, ... resources). */
  public ObjectName[] getResources() throws Jsr77Exception
  {
    return getChildObjects("resources");
  }
}
