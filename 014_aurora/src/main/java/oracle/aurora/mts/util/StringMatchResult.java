package oracle.aurora.mts.util;

/**
 * The outcome of StringMatcher.match: the target of the rule that matched, the path it matched
 * and the rest of the request path.
 */
public class StringMatchResult
{
    String matchedPath;
    Object target;
    String rest;

    StringMatchResult(String matchedPath, Object target, String rest)
    {
	this.matchedPath = matchedPath;
	this.target = target;
	this.rest = rest;
    }

    public String getMatchedPath()
    {
	return matchedPath;
    }

    public Object getTarget()
    {
	return target;
    }
}
