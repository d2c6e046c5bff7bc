// Stand-in for the mapping runtime's deployment XML reader (oracle.toplink.tools.workbench.XMLProjectReader).
package oracle.toplink.tools.workbench;

/**
 * Reads a project from its deployment XML (the sample client's generator imports it by name; the
 * code base calls none of its members).
 */
public class XMLProjectReader
{
}
