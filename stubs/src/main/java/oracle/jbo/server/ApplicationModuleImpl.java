// Stands in for the business-components runtime's server-side application module (oracle.jbo.server.ApplicationModuleImpl).
package oracle.jbo.server;

public class ApplicationModuleImpl
{
}
