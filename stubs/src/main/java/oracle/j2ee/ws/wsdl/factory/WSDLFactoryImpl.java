// Stand-in for the web-service stack's WSDL factory implementation (named to javax.wsdl.factory.WSDLFactory.newInstance): wsdl4j's own factory.
package oracle.j2ee.ws.wsdl.factory;

public class WSDLFactoryImpl extends com.ibm.wsdl.factory.WSDLFactoryImpl
{
}
