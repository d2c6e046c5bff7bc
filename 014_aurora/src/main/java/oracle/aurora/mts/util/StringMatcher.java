package oracle.aurora.mts.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.aurora.namespace.util.ParameterReferenceParser;
import oracle.aurora.util.ExProperties;

/**
 * Maps path patterns to target objects and matches request paths against them.
 */
public class StringMatcher implements Cloneable
{
    /**
     * Only pattern matching honours this flag; get() looks keys up exactly, case included.
     */
    private boolean ignoreCase = false;
    /**
     * Keys are the normalized patterns and rules holds the same patterns compiled. put, remove and
     * clear keep the two in step.
     */
    private Hashtable table = new Hashtable();
    private RegexpPool rules = new RegexpPool();

/** Default constructor. Use this constructor if the use of the mapping rules need to be case sensitive. */
    public StringMatcher()
    {
    }

/** 
 * Constructor 
 * This constructor should be used if the use of the mapping rules need to be case sensitive. 
 * @param in The InputStream which holds the mapping rules.
 * @exception java.io.IOException Signals an IO error.
 */
    public StringMatcher(InputStream in) throws IOException
    {
	load(in);
    }
/** 
 * Constructor 
 * This constructor should be used if the use of the mapping rules need to be case sensitive. 
 * @param file The file which holds the mapping rules.
 * @exception java.io.IOException Signals an IO error.
 */
    public StringMatcher(String file) throws IOException
    {
	load(file);
    }

/** 
 * Constructor 
 * This constructor should be used if the use of the mapping rules need to be case sensitive. 
 * @param param Use this for load the parsed parameter list 
 */
    public StringMatcher(ParameterReferenceParser param)
    {
	load(param);
    }

/** 
 * Constructor 
 * This constructor should be used if the use of the mapping rules need to be case sensitive. 
 * @param props The Properties which holds the mapping rules.
 * @exception java.io.IOException Signals an IO error.
 */
    public StringMatcher(ExProperties props) throws IOException
    {
	load(props);
    }

/** 
 * Constructor 
 * This constructor should be used if the use of the mapping rules need to be case sensitive. 
 * @param caseSensitive Use <code>true</code> if the mapping rules need to be case sensitive. Use <code>false</code> otherwise.
 */
    public StringMatcher(boolean caseSensitive)
    {
	ignoreCase = !caseSensitive;
    }

/** Clear all mapping rules. */
    public void clear()
    {
        rules = new RegexpPool();
        table.clear();
    }

/** 
 * Creates and returns a copy of this object. 
 * @exception CloneNotSupportedException If the object cannot be cloned.
 */
    public Object clone() throws CloneNotSupportedException
    {
	// The copy gets its own table and rules, so a rule put or removed on one leaves the other as it was.
	StringMatcher copy = (StringMatcher) super.clone();
	copy.table = new Hashtable();
	copy.rules = new RegexpPool();
	for (Enumeration e = table.keys(); e.hasMoreElements();)
	{
	    String path = (String) e.nextElement();
	    try
	    {
		copy.put(path, table.get(path));
	    }
	    catch (REException ex) {} // every key was put once already, so it compiles again
	}
	return copy;
    }

/** 
 * Gets the <code>target</code> object that is mapped to <code>path</code>. 
 * @param path The path used to lookup target in the mapping rules.
 * @return The <code>target</code> object.
 */
    public Object get(String path)
    {
	if (path.equals("/")) path = "/*";
	return table.get(normalize(path));
    }

/** 
 * Check to see whether mapping rules are case sensitive.
 * @return <code>true</code> It is case sensitive mapping rules; <code>false</code> otherwise.
 */
    public boolean isCaseSensitive() 
    {
	return !ignoreCase;
    }
    
/** 
 * Loads the mappings from an InputStream.
 * Existing mappings are cleared first.
 * @param in The InputStream which holds the mapping rules.
 * @exception java.io.IOException Signals an IO error.
 */
    public void load(InputStream in) throws IOException
    {
	ExProperties props = new ExProperties();
	props.load(in);
	load(props);
    }

/** 
 * Loads the mappings from the named file. 
 * Existing mappings are cleared first. 
 * This method uses load(InputStream) to actually read the file. 
 * @param file The name of the file.
 */
    public void load(String file) throws IOException
    {
	InputStream in = new BufferedInputStream(new FileInputStream(file));
	try
	{
	    load(in);
	}
	finally
	{
	    in.close();
	}
    }

/** 
 * Does nothing; the parsed parameter list is ignored. 
 * @param param - parsed parameter list
 */
    public void load(ParameterReferenceParser param)
    {
    }

/** 
 * Loads the mappings from a Properties object. 
 * This method does the actual work of reading the Properties object. 
 * All other methods load(...) eventually turn into a Properties passed to this method. 
 * Existing mappings are cleared first; entries whose pattern cannot be compiled are skipped. 
 */
    public void load(ExProperties props)
    {
	// Existing rules are dropped before loading. Entries whose put throws REException are skipped
	// silently, and null values are ignored.
	clear();
	for (Enumeration e = props.keys(); e.hasMoreElements();)
	{
	    String path = (String) e.nextElement();
	    Object target = props.get(path);
	    if (target != null)
	    {
		try
		{
		    put(path, target);
		} 
		catch (REException ex) {}
	    } 
	}
    }

/** 
 * Tries to match <code>path</code> against the <code>patterns</code> constructed from the mapping rules.  
 * If a match is found, defines the result, which is a StringMatchResult object for the match, by the  <code>patterns</code>. 
 * Returns that object if one exists.  Otherwise, it returns null, and no result is recorded.
 * @param path The path to check for a match.
 * @return The StringMatchResult for this path.
 */
    public StringMatchResult match(String path)
    {
	if (path == null)
	    return null;

	String user = null;
	String restReq = null;

	/* 
	 * RegexpPool cannot handle the case of convert '/~user/...' to '/user/public_html/...'
	 * I need to handle this.  
	 */
	/* only paths starting with '/~' get user directory handling */
	if (!path.startsWith("/~"))
	    return matchPath(path);
	
	/* see if it matched any of the patterns */
	StringMatchResult ro = (StringMatchResult) rules.matchReset(ignoreCase, path);
	// Only user-directory paths that match a rule are rewritten; otherwise the result is null.
	if (ro == null)
	    return null;

	/* extract user and restreq from the language '/~[a-z]*' */
	int tilde = path.indexOf("~"); 
	int len = path.length(); 
	restReq = path.substring(tilde + 1, len); /* extracts "user/public_html/a.html" from "/~user/public_html/a.html" */
	int slash = restReq.indexOf("/");
	if (slash != -1)
	{
	    // Example: "/~bob/a.html" gives user "bob" and restReq "/a.html", while "/~bob" gives user
	    // "bob" and restReq null.
	    user = restReq.substring(0, slash);
	    restReq = restReq.substring(slash, restReq.length());
	}
	else
	{
	    user = restReq.substring(0, restReq.length());
	    restReq = null;
	}

	StringBuffer sb = new StringBuffer();
	// The target must be a String here or the cast fails.
	String target = (String) ro.getTarget(); /* e.g. "/$user/public_html" */
	int dollar = target.indexOf("$");
	if (dollar != -1) /* $ is found in target */
	{
	    String prefix = target.substring(0, dollar); 
	    // Skips the five characters of "$user". With target "/$user/public_html" and path
	    // "/~bob/a.html", prefix is "/", rest is "/public_html", and the result is
	    // "/bob/public_html/a.html".
	    String rest = target.substring(dollar +  5, target.length()); 
	    sb.append(prefix); 
	    if (user != null) 
		sb.append(user);
	    sb.append(rest);
	    if (restReq != null)
		sb.append(restReq);
	    ro.target = sb.toString();
	    // The whole request is now folded into target, so nothing is left in rest.
	    ro.rest = null;
	}
	// A target without '$' is returned exactly as matched.
	return ro;
    }

    private StringMatchResult matchPath(String path)
    {
	StringMatchResult ro = (StringMatchResult) rules.matchReset(ignoreCase, path);
	if (ro == null)
	    return null;
	if (ro.getMatchedPath().equals("/"))
	{
	    // For the root rule, rest always gets a leading '/'.
	    if (!ro.rest.startsWith("/"))
		ro.rest = '/' + ro.rest;
	}
	else
	{
	    String rest = ro.rest;
	    // For any other rule, a non-empty rest that does not begin with '/' rejects the match, so
	    // matches end only at a '/' boundary.
	    if (rest.length() != 0 && rest.charAt(0) != '/')
		return null;
	}
	return ro;
    }

    /**
     * Collapses runs of '/' and drops one trailing '/', but keeps a lone "/". For example,
     * "//a///b/" becomes "/a/b". An empty string is returned unchanged.
     */
    private static String normalize(String path)
    {
	int len = path.length();
	if (len == 0) return path;

	// collapse repeated '/' characters
	char[] buf = new char[len];
	path.getChars(0,len,buf,0);

	char last = buf[0];
	int pos = 1, pos2 = 1;

	while (pos < len) {
	    if (last == '/') {
		char c = buf[pos++];
		if (c != '/')
		    buf[pos2++] = last = c;
		continue;
	    }
	    
	    last = buf[pos2++] = buf[pos++];
	}
	if (pos2 > 1 && buf[pos2-1] == '/')  // strip off trailing '/'
	    pos2--;

	return new String(buf, 0, pos2);
    }

/** 
 * Gets the set of all rules.
 * @return The Enumeration of rules.
 */
    public Enumeration paths()
    {
	return table.keys();
    }

/**
 * Adds a mapping rule.
 * @param path The path used to lookup target in the mapping rules.
 * @param target The target object that needs to mapped to <code>path</code>.
 * @exception REException The REException object.
 */
    public Object put(String path, Object target) throws REException
    {
	String realPath;
	if (path.equals("/")) path = "/*";
	path = normalize(path);

	if (path.endsWith("*"))
	    realPath = path.substring(0, path.length() - 1);
	else 
	    realPath = path;
	// If rules.add throws REException, table.put is never reached and the table is left unchanged.
	rules.add(path, new StringMatchNode(realPath, target));
	return table.put(path, target);
    }

/**
 * Removes a mapping rule.
 * @param path The path used to lookup target in the mapping rules.
 * @return The target object to which we have mapped this rule.
 */
    public Object remove(String path)
    {
	if (path.equals("/")) path = "/*";
	path = normalize(path);
	rules.delete(path);
	return table.remove(path);
    }

/**
 * Used to set the mapping rules to case sensitive or not
 * @param caseSensitive Use <code>true</code> if the mapping rules need to be case sensitive. Use <code>false</code> otherwise.
 */
    public void setCaseSensitive(boolean caseSensitive)
    {
	// The new setting takes effect from the next match() call.
	ignoreCase = !caseSensitive;
    }

/**
 * Get the total number of mappings
 * @return The total number of mappings.
 */
    public int size()
    {
	return table.size();
    }

/**
 * Returns a String object representing the mapping set.
 * @return String object representing the mapping set.
 */
    public String toString()
    {
	return rules.toString();
    }
}
