// Stand-in for the mapping runtime's transparent indirection policy (oracle.toplink.internal.indirection.TransparentIndirectionPolicy).
package oracle.toplink.internal.indirection;

public class TransparentIndirectionPolicy implements java.io.Serializable
{
}
