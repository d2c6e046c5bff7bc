// Stand-in for the mapping runtime's no-indirection policy (oracle.toplink.internal.indirection.NoIndirectionPolicy).
package oracle.toplink.internal.indirection;

public class NoIndirectionPolicy implements java.io.Serializable
{
}
