// Stand-in for the mapping runtime's XML data read call (oracle.toplink.xml.XMLDataReadCall).
package oracle.toplink.xml;

/**
 * Reads rows as data (not objects).
 */
public class XMLDataReadCall extends XMLReadAllCall
{
}
