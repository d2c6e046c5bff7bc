package oracle.aurora.mts.util;

/**
 * One mapping rule as RegexpPool holds it: the path part a pattern matches literally and the
 * target it maps to.
 */
class StringMatchNode
{
    String path;
    Object target;

    StringMatchNode(String path, Object target)
    {
	this.path = path;
	this.target = target;
    }

    /**
     * The result of matching s: the rule's path, its target and what of s follows the path.
     */
    StringMatchResult result(String s, boolean prefix)
    {
	return new StringMatchResult(path, target, prefix ? s.substring(path.length()) : "");
    }

    public String toString()
    {
	return path + "=" + target;
    }
}
