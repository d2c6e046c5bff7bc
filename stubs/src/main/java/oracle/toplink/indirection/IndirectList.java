// Stand-in for the mapping runtime's transparent-indirection list (oracle.toplink.indirection.IndirectList): the list a collection mapping with transparent indirection holds its objects in.
package oracle.toplink.indirection;

public class IndirectList extends java.util.Vector implements IndirectContainer
{
}
