package oracle.jdeveloper.xml.j2ee.jca;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * XML binding for the ra.xml descriptor.
 * @see oracle.jdeveloper.xml.j2ee.jca.ConnectorNode
 * @see oracle.jdeveloper.xml.j2ee.jca.ConnectorIO
 */
final class ConnectorBinding extends XMLBinding
{
    /*-------------------------------------
     |  STATIC VARIABLES                   |
     -------------------------------------*/
    private static Class connectorClass;
    /*-------------------------------------
     |  METHODS                            |
     -------------------------------------*/
    /**
     * Returns the root interface managed by this binding
     */
    protected Class getRootInterface()
    {
      // The root interface is loaded by name on first use and then cached. A race can only repeat
      // the lookup, which returns the same Class.
      Class retValue = connectorClass;
      if (retValue==null) 
      {
        retValue = loadClass("oracle.jdeveloper.xml.j2ee.jca.Connector");
        connectorClass = retValue;
      }
      return retValue;
    }
    
    /**
     * Returns an XMLBindingInfo object for the XML structure created
     * by calling the given <code>method</code> on the given java
     * <code>intf</code>.
     *
     * @param intf The java interface being called.
     * @param method The method on the interface being called.
     * @param args The arguments to be passed to the method
     * @return always null
     */
    protected XMLBindingInfo getBindingInfo(Class intf, String method, Object[] args)
    {
      // No element receives binding info. Every method on every interface maps to null.
      return null;
    }
    
    /**
     * Returns an int identifier for the parent interface, namespace and local name of an
     * element.
     *
     * @param parentIntf The parent java interface to the element
     * @param namespace The namespace URI of the element
     * @param localName The local name of the element
     * @return always 0
     */
    protected int elem2intImpl(Class parentIntf, String namespace, String localName)
    {
      // Every element maps to 0, whatever its parent, namespace or local name.
      return 0;
    }
    
    /*-------------------------------------
     |  STATIC METHODS                     |
     -------------------------------------*/
    static  Class loadClass(String name)
    {
      try 
      {
        return Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException exc)
      {
        // A missing class surfaces as an unchecked NoClassDefFoundError carrying the original
        // message.
        throw new NoClassDefFoundError(exc.getMessage());
      }
    }
}
