// Stand-in for the mapping runtime's soft-cache weak identity map (named as a class only) (oracle.toplink.internal.identitymaps.SoftCacheWeakIdentityMap).
package oracle.toplink.internal.identitymaps;

public class SoftCacheWeakIdentityMap
{
}
