/*
 * Binds the Jms and JmsServer interfaces to XML: getBindingInfo turns each accessor call into a
 * read or write of the jms-server child element or of the port and host attributes. The Class
 * objects it compares against are loaded by name on first use and then cached.
 */
package oracle.jdeveloper.xml.oc4j.jms;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class JmsBinding extends XMLBinding {
  
  //---------------------------------------------------------------------------
  // Method implementations required by XMLBinding 
  //---------------------------------------------------------------------------
  
  protected Class getRootInterface() {
    return jms();
  }
  
  /**
   * Any interface and method pair not listed gets null, so only these six accessors are bound.
   */
  protected XMLBindingInfo getBindingInfo( Class iface, String methodName, Object[] args ) {
    if ( iface == jms() ) {
      if ( methodName == "getJmsServer" ) return getterElem("jms-server");
      if ( methodName == "setJmsServer" ) return setterElem("jms-server");
    }
    if ( iface == jmsServer() ) {
      if ( methodName == "getPort" ) return getterAttr("port");
      if ( methodName == "setPort" ) return setterAttr("port");
      if ( methodName == "getHost" ) return getterAttr("host");
      if ( methodName == "setHost" ) return setterAttr("host");
    }
    return null;
  }
  
  /**
   * Gives the index 0 to every element name under any interface.
   */
  protected int elem2intImpl( Class iface, String ns, String localName ) {
    return 0;
  }  
  
  //---------------------------------------------------------------------------
  // Accessors for java.lang.Class objects we care about, loaded lazily
  // by name and cached.
  //---------------------------------------------------------------------------
  
  private static Class jmsClass;
  private static Class jmsServerClass;
    
  /**
   * The first call loads Jms by name and stores it in the static field; later calls reuse the
   * stored Class.
   */
  private static Class jms() {
    Class cls = jmsClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.jms.Jms" );    
      jmsClass = cls;
    }
    return cls;
  }

  private static Class jmsServer() {
    Class cls = jmsServerClass;
    if ( cls == null ) {
      cls = loadClass( "oracle.jdeveloper.xml.oc4j.jms.JmsServer" );    
      jmsServerClass = cls;
    }
    return cls;
  }
  
  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so the accessors
   * need no throws clause and a missing interface fails at its first use.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }  
}
