// Stand-in for the mapping runtime's full identity map (named as a class only) (oracle.toplink.internal.identitymaps.FullIdentityMap).
package oracle.toplink.internal.identitymaps;

public class FullIdentityMap
{
}
