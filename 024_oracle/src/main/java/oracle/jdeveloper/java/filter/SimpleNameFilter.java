/*
 * Decides whether a package or class name passes a filter by comparing it with a stored match name
 * as a whole, as a prefix, as a substring or as a suffix, with case optionally ignored. Both
 * accept methods funnel into acceptName, which reads the settings through the getters so that a
 * subclass can change them.
 */
package oracle.jdeveloper.java.filter;

public class SimpleNameFilter implements PackageNameFilter, ClassNameFilter {
    public static final int MATCH_WHOLE = 1;
    public static final int MATCH_PREFIX = 2;
    public static final int MATCH_SUBSTRING = 3;
    public static final int MATCH_SUFFIX = 4;
    
    protected int     _matchType;
    protected boolean _matchCase;
    protected String  _matchName;
    
    /**
     * The name is stored exactly as given, and only setMatchName trims it. matchType must be one
     * of the four MATCH_ constants, or acceptName throws IllegalStateException.
     */
    public SimpleNameFilter(String matchName, boolean matchCase, int matchType) {
        _matchName = matchName;
        _matchCase = matchCase;
        _matchType = matchType;
    }
    
    public int getMatchType() {
        return _matchType;
    }
    
    public boolean getMatchCase() {
        return _matchCase;
    }
    
    public String getMatchName() {
        return _matchName;
    }
    
    /**
     * Sets the filter match name.
     * 
     * @param matchName     The filter match name; cannot be null.
     * 
     * @throws IllegalArgumentException     If the given match name is null
     */
    public void setMatchName(String matchName) {
        if (matchName == null) {
            throw new IllegalArgumentException("The match name cannot be null.");
        }
        _matchName = matchName.trim();
    }
    
    /**
     * Only the simple class name is tested here; the package prefix is ignored.
     */
    public boolean acceptClassName(String className, String packagePrefix) {
        return acceptName(className);
    }
    
    public boolean acceptPackageName(String packageName) {
        return acceptName(packageName);
    }
    
    public boolean acceptName(String testName) {
        
        String matchName = getMatchName();
        int matchNameLength = matchName.length();
        int testNameLength = testName.length();
        // A test name shorter than the match name can never match it, and this early exit also
        // keeps the offsets computed below non-negative.
        if (testNameLength < matchNameLength) {
            return false;
        }
        
        int matchType = getMatchType();
        
        int testCompareLength;
        int testInitialOffset;
        int matchesToPerform;

        switch (matchType) {
            case MATCH_WHOLE:
                // After the early exit this is always testNameLength, so regionMatches fails
                // unless both names have the same length. For example, match "Foo" against
                // "Foobar" compares 6 characters and fails.
                testCompareLength = Math.max(testNameLength, matchNameLength);
                testInitialOffset = 0;
                matchesToPerform = 1;
                break;
            case MATCH_PREFIX:
                testCompareLength = matchNameLength;
                testInitialOffset = 0;
                matchesToPerform = 1;
                break;
            case MATCH_SUBSTRING:
                testInitialOffset = 0;
                testCompareLength = matchNameLength;
                // There is one attempt for each possible start. For example, "List" in "ArrayList"
                // gives 9 - 4 + 1 = 6 tries at offsets 0 to 5, and offset 5 matches.
                matchesToPerform = testNameLength - matchNameLength + 1;
                break;
            case MATCH_SUFFIX:
                testCompareLength = matchNameLength;
                testInitialOffset = testNameLength - testCompareLength;
                matchesToPerform = 1;
                break;
            default:
                throw new IllegalStateException("unexpected match type");
        }
        
        boolean matchCase = getMatchCase();
        for (int i = 0; i < matchesToPerform; i++) {
            int startOffset = testInitialOffset + i;
            // regionMatches takes an ignoreCase flag, hence the negation. An empty match name
            // compares zero characters, so it accepts every name in prefix, substring and suffix
            // modes.
            if (testName.regionMatches(!matchCase, startOffset, matchName, 0, testCompareLength)) {
                return true;
            }
        }
        
        return false;
    }
}
