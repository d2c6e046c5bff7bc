// Stand-in for the mapping runtime's weak identity map (named as a class only) (oracle.toplink.internal.identitymaps.WeakIdentityMap).
package oracle.toplink.internal.identitymaps;

public class WeakIdentityMap
{
}
