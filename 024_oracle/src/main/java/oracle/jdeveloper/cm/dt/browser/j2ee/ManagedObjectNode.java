package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.io.IOException;

import javax.management.JMException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.jdeveloper.cm.dt.browser.CBBaseNode;

/**
 * A node of the J2EE browser: one managed object of a J2EE server (JSR-77), named by its object
 * name (domain:j2eeType=...,name=...,J2EEServer=...). Its label is the object's name; its
 * attributes are read through the server's ManagementAccess.
 */
public abstract class ManagedObjectNode extends CBBaseNode
{
  private ObjectName _objectName;
  private ManagementAccess _server;

  /** Binds the node to the managed object it shows and to the server that holds it. */
  public void init(ObjectName name, ManagementAccess mgmt)
    throws Jsr77Exception
  {
    _objectName = name;
    _server = mgmt;
    setName(name.getKeyProperty("name"));
  }

  public ObjectName getObjectName()
  {
    return _objectName;
  }

  public ManagementAccess getServer()
  {
    return _server;
  }

  /**
   * The object name of the J2EE server the object belongs to: the object itself when it is the
   * server, else the server its J2EEServer key names, in the same domain.
   */
  public ObjectName getServerName() throws Jsr77Exception
  {
    if ("J2EEServer".equals(_objectName.getKeyProperty("j2eeType")))
      return _objectName;
    return convertToObjectName(_objectName.getDomain() + ":j2eeType=J2EEServer,name="
                               + _objectName.getKeyProperty("J2EEServer"));
  }

  /** The value of one of the object's attributes. */
  protected Object getAttributeValue(String attribute) throws Jsr77Exception
  {
    try
    {
      return _server.getAttribute(_objectName, attribute);
    }
    catch (JMException ex)
    {
      throw new Jsr77Exception(ex);
    }
    catch (IOException ex)
    {
      throw new Jsr77Exception(ex);
    }
  }

  /** The object an attribute names; null when the attribute is empty. */
  protected ObjectName getObjectNameValue(String attribute) throws Jsr77Exception
  {
    return convertToObjectName(getAttributeValue(attribute));
  }

  /**
   * An attribute's value as an object name: an ObjectName as it is, another value from its text
   * (the managed objects give the names of other objects as strings); null stays null.
   */
  protected ObjectName convertToObjectName(Object value) throws Jsr77Exception
  {
    if (value == null || value instanceof ObjectName)
      return (ObjectName) value;
    try
    {
      return new ObjectName(value.toString());
    }
    catch (MalformedObjectNameException ex)
    {
      throw new Jsr77Exception(ex);
    }
  }
}
