// Stand-in for the mapping runtime's no identity map (named as a class only) (oracle.toplink.internal.identitymaps.NoIdentityMap).
package oracle.toplink.internal.identitymaps;

public class NoIdentityMap
{
}
