// Stand-in for the mapping runtime's identity hashtable (oracle.toplink.internal.helper.IdentityHashtable).
package oracle.toplink.internal.helper;

public class IdentityHashtable extends java.util.IdentityHashMap
{
}
