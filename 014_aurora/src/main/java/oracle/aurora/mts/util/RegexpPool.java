package oracle.aurora.mts.util;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A pool of simple patterns: a literal string, a prefix ("/docs*") or a suffix ("*.html"), each
 * holding a rule. matchReset finds the rule for a string: an exact pattern first, else the
 * longest prefix, else the longest suffix.
 */
public class RegexpPool
{
    private Hashtable exact = new Hashtable();
    private Hashtable prefixes = new Hashtable();
    private Hashtable suffixes = new Hashtable();

    /**
     * Adds a pattern, replacing one of the same text.
     * @exception REException when '*' stands elsewhere than once at the start or the end.
     */
    public void add(String pattern, StringMatchNode node) throws REException
    {
	int star = pattern.indexOf('*');
	if (star < 0) {
	    exact.put(pattern, node);
	    return;
	}
	if (pattern.indexOf('*', star + 1) >= 0
	    || (star != 0 && star != pattern.length() - 1))
	    throw new REException("'*' may stand only once, at the start or the end: " + pattern);
	if (star == pattern.length() - 1)
	    prefixes.put(pattern.substring(0, star), node);
	else
	    suffixes.put(pattern.substring(1), node);
    }

    public void delete(String pattern)
    {
	int star = pattern.indexOf('*');
	if (star < 0)
	    exact.remove(pattern);
	else if (star == pattern.length() - 1)
	    prefixes.remove(pattern.substring(0, star));
	else
	    suffixes.remove(pattern.substring(1));
    }

    /**
     * Returns a fresh StringMatchResult for the rule that matches s, or null.
     */
    public Object matchReset(boolean ignoreCase, String s)
    {
	for (Enumeration e = exact.keys(); e.hasMoreElements();) {
	    String p = (String) e.nextElement();
	    if (ignoreCase ? p.equalsIgnoreCase(s) : p.equals(s))
		return ((StringMatchNode) exact.get(p)).result(s, false);
	}
	String best = null;
	for (Enumeration e = prefixes.keys(); e.hasMoreElements();) {
	    String p = (String) e.nextElement();
	    if (s.regionMatches(ignoreCase, 0, p, 0, p.length())
		&& (best == null || p.length() > best.length()))
		best = p;
	}
	if (best != null)
	    return ((StringMatchNode) prefixes.get(best)).result(s, true);
	for (Enumeration e = suffixes.keys(); e.hasMoreElements();) {
	    String p = (String) e.nextElement();
	    if (s.regionMatches(ignoreCase, s.length() - p.length(), p, 0, p.length())
		&& (best == null || p.length() > best.length()))
		best = p;
	}
	if (best != null)
	    return ((StringMatchNode) suffixes.get(best)).result(s, false);
	return null;
    }

    public String toString()
    {
	return "exact=" + exact + " prefixes=" + prefixes + " suffixes=" + suffixes;
    }
}
