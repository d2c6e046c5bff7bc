// Stand-in for the mapping runtime's hard-cache weak identity map (named as a class only) (oracle.toplink.internal.identitymaps.HardCacheWeakIdentityMap).
package oracle.toplink.internal.identitymaps;

public class HardCacheWeakIdentityMap
{
}
