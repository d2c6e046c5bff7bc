// Stand-in for the mapping runtime's relational descriptor (oracle.toplink.descriptors.RelationalDescriptor).
package oracle.toplink.descriptors;

import oracle.toplink.publicinterface.Descriptor;

/**
 * A descriptor of a class stored in relational tables (the sample client's generator imports it
 * by name).
 */
public class RelationalDescriptor extends Descriptor
{
}
