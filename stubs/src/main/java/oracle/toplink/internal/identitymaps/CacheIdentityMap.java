// Stand-in for the mapping runtime's cache identity map (named as a class only) (oracle.toplink.internal.identitymaps.CacheIdentityMap).
package oracle.toplink.internal.identitymaps;

public class CacheIdentityMap
{
}
