package oracle.jdeveloper.java.filter;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.ide.net.WildcardURLFilter;

public class PatternMatchNameFilter extends SimpleNameFilter {

    /* Combines a SimpleNameFilter, which does the basic filtering, with a
     * Pattern built from the match name. The pattern is built from
     * wildcards first, then camel case; if neither applies, the simple
     * match mode is used.
     */

    private Pattern _pattern;

    /*
     * Constructs a new PatternMatchNameFilter matching the prefix of a name.
     */
    public PatternMatchNameFilter() {
        this(false);
    }
    
    /*
     * Constructs a new PatternMatchNameFilter matching a substring or the prefix of a name.
     */
    public PatternMatchNameFilter(boolean matchSubString) {
        super("", 
              false, 
              matchSubString ? SimpleNameFilter.MATCH_SUBSTRING : SimpleNameFilter.MATCH_PREFIX);
    }

    /**
     * The base class rejects null and trims first, so the pattern is always built from the trimmed
     * name.
     */
    public void setMatchName(String criteria) {
        super.setMatchName(criteria);
        buildPattern();
    }
    

    /**
     * Only the match type changes here. A pattern already built keeps its leading '*' (or lack of
     * one) until setMatchName is called again.
     */
    public void setMatchSubstring(boolean matchSubString) {
        _matchType = matchSubString ? SimpleNameFilter.MATCH_SUBSTRING : 
                                      SimpleNameFilter.MATCH_PREFIX;
    }

    public boolean acceptPackageName(String packageName) {
        if (_pattern != null) {
            return _pattern.matcher(packageName).matches();
        }
        else {
            return super.acceptPackageName(packageName);
        }
    }

    public boolean acceptClassName(String className, String packagePrefix) {
        String qualifiedClassName = packagePrefix + "." + className;
        // The constructor passes "", so _matchName is never null here. A dot in the match name
        // means it is compared against "package.Class" instead of the bare class name.
        boolean hasDot = _matchName.indexOf('.') != -1;
        if (_pattern != null) {
            String toMatch = hasDot ? qualifiedClassName : className;
            return _pattern.matcher(toMatch).matches();
        }
        else {
            if (hasDot) {
                return acceptName(qualifiedClassName);
            }
            else {
                return super.acceptClassName(className, packagePrefix);
            }
        }
    }

    /*
     * Builds the pattern needed to match the current match name:
     * 
     * 1. If the name contains wildcards ('*' or '?'), it is used as entered,
     *    with a trailing '*' appended (and a leading '*' in substring mode).
     *    The pattern is case-insensitive.
     * 
     * 2. Otherwise, if the name consists of pairs of an upper-case character
     *    followed by a lower-case character, it is treated as camel case:
     *    each pair is followed by '*', and the pattern is case-sensitive.
     * 
     * 3. Otherwise no pattern is built and the plain name matching of
     *    SimpleNameFilter is used.
     */
    private void buildPattern() {
        Pattern pattern = null;
        boolean caseSensitive = false;
        String criteria;
        // Check if expression contains wildcards.
        if (containsWildcard()) {
            criteria = adjustFilterExpression(_matchName);
        }
        // No wildcards, so check for camel case.
        else if (isCamelCased()) {
            // Camel-case patterns stay case-sensitive, so that "StBu" matches StringBuffer but not
            // words whose letters only happen to fit.
            caseSensitive = true;
            criteria = camelize();
            if (criteria != null) {
                criteria = adjustFilterExpression(criteria);
            }
        }
        // No wildcards, no camel case, so no wildcards needed at all.
        else {
            criteria = null;
        }
        // Actually compile the pattern, if we have a valid wildcard expression.
        if (criteria != null) {
            String regexp = WildcardURLFilter.wildcard2Regexp(criteria);
            try {
                pattern = caseSensitive ? Pattern.compile(regexp) : 
                                Pattern.compile(regexp, Pattern.CASE_INSENSITIVE);
            }
            catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        // This is assigned on every call, so a name that no longer has wildcards or camel case
        // clears the previous pattern.
        _pattern = pattern;
    }
        
    private boolean containsWildcard() {
        return _matchName.indexOf('*') >= 0 || _matchName.indexOf('?') >= 0;
    }

    /**
     * Needs a non-empty argument because of charAt(0). Both callers pass a name holding a wildcard
     * or a camelized name. Substring mode turns "Str?ng" into "*Str?ng*"; prefix mode turns "Str?"
     * into "Str?*".
     */
    private String adjustFilterExpression(String filterText) {
        String criteria;
        if (SimpleNameFilter.MATCH_SUBSTRING == _matchType) {
            char first = filterText.charAt(0);
            criteria = '*' != first ? "*" + filterText : filterText;
        }
        else {
            criteria = filterText;
        }
        char last = criteria.charAt(criteria.length() - 1);
        if ('*' != last) {
            criteria = criteria + "*";
        }
        return criteria;
    }
    
    /**
     * The loop moves two characters per pass and checks each upper/lower pair. The length must be
     * even and non-zero, so characters[i] after i++ stays in bounds. "StBu" passes; "SB", "Str"
     * and "" fail.
     */
    private boolean isCamelCased() {
        if (_matchName.length() == 0 || _matchName.length() % 2 != 0) {
            return false;
        }
        char[] characters = _matchName.toCharArray();
        for (int i = 0; i < characters.length; i++) {
            if (!Character.isUpperCase(characters[i++]) ||
                !Character.isLowerCase(characters[i])) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Relies on the even length that isCamelCased checked, or ++i runs past the end. "StBu"
     * becomes "St*Bu*".
     */
    private String camelize() {
        char[] characters = _matchName.toCharArray();
        int length = characters.length;
        StringBuffer buffer = new StringBuffer(length * 2);
        for (int i = 0; i < length; i++) {
            char first = characters[i];
            char second = characters[++i];
            buffer.append(first).append(second).append('*');
        }
        return buffer.toString();
    }

}
