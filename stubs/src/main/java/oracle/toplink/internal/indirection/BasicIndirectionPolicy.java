// Stand-in for the mapping runtime's value-holder indirection policy (oracle.toplink.internal.indirection.BasicIndirectionPolicy).
package oracle.toplink.internal.indirection;

public class BasicIndirectionPolicy implements java.io.Serializable
{
}
