// Stand-in for the mapping runtime's transparent-indirection container type (oracle.toplink.indirection.IndirectContainer): what a collection mapping with transparent indirection holds its objects in.
package oracle.toplink.indirection;

public interface IndirectContainer
{
}
