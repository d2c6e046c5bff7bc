// Stand-in for the business-components runtime's attribute definition oracle.jbo.server.AttributeDefImpl.
package oracle.jbo.server;

public class AttributeDefImpl {
}
