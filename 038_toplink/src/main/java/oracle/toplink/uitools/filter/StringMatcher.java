package oracle.toplink.uitools.filter;

import java.util.regex.Pattern;

/**
 * StringMatcher implements basic string matching using only wildcard characters.
 */
public class StringMatcher implements Filter {
    /** The filter coordinator with which this filter is registered. */
    private FilterCoordinator coordinator;

    /** The string used to perform the filtering. */
    private String filterString;

    /** Whether to ignore case when comparing. */
    private boolean ignoreCase;
    
    /** The type of matching performed on strings. */
    private String matchType;

    /** The regular expression which drives the filtering. */
    private Pattern regularExpression;
    
    /** To match zero or more characters. */
    public static final String MATCH_ZERO_OR_MORE = ".*";

    /** To match zero or one character. */
    public static final String MATCH_ZERO_OR_ONE = ".?";

    /** To match one or more characters. */
    public static final String MATCH_ONE_OR_MORE = ".+";

    /** to compare when the target matches anywhere */
    public static final String MATCH_ANYWHERE = "MATCH_ANYWHERE";

    /** to compare when the target matches the beginning */
    public static final String MATCH_BEGINNING = "MATCH_BEGINNING";

    /** to compare when the target matches the whole of the filter */
    public static final String MATCH_WHOLE = "MATCH_WHOLE";

    /**
     * Creates a matcher with MATCH_BEGINNING and IGNORE_CASE set true
     */
    public StringMatcher() {
        this(MATCH_BEGINNING, true);
    }

    /**
     * Creates a matcher with the matchType specified and IGNORE_CASE set true
     */
    public StringMatcher(String matchType) {
        this(matchType, true);
    }

    /**
     * Creates a matcher with the matchType and ignoreCase specified
     */
    public StringMatcher(String matchType, boolean ignoreCase) {
        // No filter string exists yet, so neither setter builds a pattern. Until setFilterString
        // is called, everything matches.
        this.setMatchType(matchType);
        this.setIgnoreCase(ignoreCase);
    }

    /**
     * INTERNAL: This method is used internally only.
     * Transfers a wild card based string into a regular expression.
     * The wild cards *, ? and + are turned into their regular expression
     * equivalents, and the other characters with a meaning in regular expressions are escaped.
     * @return the inputString transferred to a regular expression
     */
    protected String convertToRegularExpression(String inputString) {
        // Examples: with MATCH_BEGINNING, "ab*" becomes "^ab.*.*". With MATCH_ANYWHERE, "a?c"
        // becomes ".*a.?c.*". With MATCH_WHOLE, "a+" becomes "a.+". Because matches() requires the
        // whole input to match, the added ".*" turns the pattern into a prefix or substring test.
        StringBuffer regularExpression;//regular expression derived from stringExpression
        String matchType;//type of match to be performed

        // A null or empty filter becomes ".*" whatever the match type, so every string matches.
        if ((inputString == null) || (inputString.length() == 0)) {
            return StringMatcher.MATCH_ZERO_OR_MORE;
        }

        regularExpression = new StringBuffer();
        matchType = this.getMatchType();

        // The identity comparison relies on setMatchType storing the constant instances. An
        // unrecognized match type gets neither prefix nor suffix, so it behaves like MATCH_WHOLE.
        if (matchType == MATCH_BEGINNING) {
            regularExpression.append("^");
        }
        if (matchType == MATCH_ANYWHERE){
            // Since matching against the whole string,
            // need to match anything before the string.
            regularExpression.append(StringMatcher.MATCH_ZERO_OR_MORE);
        }

        int length = inputString.length();
        for (int i = 0; i < length; i++) {
            char currentChar = inputString.charAt(i);//get the current character in the pattern
            if (currentChar == '*') {//*, meaning matches 0 or more
                regularExpression.append(StringMatcher.MATCH_ZERO_OR_MORE);//append the regular symbol for matching 0 or more
            } else if (currentChar == '?') {//?, meaning matches 0 or 1
                regularExpression.append(StringMatcher.MATCH_ZERO_OR_ONE);//append the regular symbol for matching 0 or 1 character
            } else if (currentChar == '+') {//+, matches 1 or more
                regularExpression.append(StringMatcher.MATCH_ONE_OR_MORE);//append the regular symbol for matching 1 or more characters
            } else if ((currentChar == '\\') || (currentChar == '$') || (currentChar == '(') || (currentChar == ')')
                    || (currentChar == '.') || (currentChar == '[') || (currentChar == ']') || (currentChar == '{')
                    || (currentChar == '}') || (currentChar == '^') || (currentChar == '|')) {//the current character has a meaning in regular expressions
                regularExpression.append('\\');//append an escape character and then the current character to match
                regularExpression.append(currentChar);
            } else {
                regularExpression.append(currentChar);//simply append the current character from pattern
            }
        }

        if ((matchType == MATCH_BEGINNING) || (matchType == MATCH_ANYWHERE)) {
            // Since matching against any part of string,
            // need to match anything after front or whole string.
            regularExpression.append(StringMatcher.MATCH_ZERO_OR_MORE);
        }
        return regularExpression.toString();
    }

    /**
     * Return the FilterCoordinator with which this filter is registered, if any.
     */
    public FilterCoordinator getCoordinator() {
        return this.coordinator;
    }

    /**
     * INTERNAL: Return the filter string that should be used to create the
     * regular expression.
     */
    protected String getFilterString() {
        return this.filterString;
    }

    /**
     * Return the matchType used to perform the filtering
     * @return the matchType, the way in which strings are to be compared
     */
    public String getMatchType() {
        return matchType;
    }

    /**
     * INTERNAL: Return the regular expression being used to perform the filtering
     */
    public Pattern getRegularExpression() {
        return regularExpression;
    }

    /**
     * Return the ignoreCase, the flag reflecting whether capitals count as different letters
     * @return the ignore case
     */
    public boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    /**
     * Check whether the input string matches the criteria -- does the input string match the regular expression
     * Null is matched against all patterns
     * @param inputString string to be compared
     */
    public boolean matches(String inputString) {
    	Pattern regularExpression = this.getRegularExpression();//regular expression that is comparing against the input string
        // With no pattern (filter string null) or a null input, the result always counts as a
        // match.
        if ((regularExpression == null) || (inputString == null)) {
            return true;
        }

        // Matcher.matches needs the entire input to match, not just a part of it.
        return regularExpression.matcher(inputString).matches();
    }

    /**
     * Set the wild card filter and check whether the input string matches it.
     * Null is matched against any pattern
     * @param wildCardFilter wild card pattern to match against
     * @param inputString string to be compared
     */
    public boolean matches(String wildCardFilter, String inputString) {
        // Stores the filter as a side effect. The pattern is recompiled only when the string
        // differs from the previous one.
        this.setFilterString(wildCardFilter);
        return this.matches(inputString);
    }

    /* (non-Javadoc)
     * @see oracle.toplink.uitools.filter.Filter#meetsCriteria(java.lang.Object)
     */
    public boolean meetsCriteria(Object item) {
        // Null items always match; other items are compared by their toString().
        if (item == null) {
            return true;
        }
        return this.matches(item.toString());
    }

    /**
     * INTERNAL: Recreate the regular expression from the filter string
     * based on the new matchType field value.
     */
    protected void rebuildRegularExpression(String filterString) {
        // Pattern.compile throws PatternSyntaxException if the converted string is not a valid
        // expression.
        String regularExpressionString = this.convertToRegularExpression(filterString);
        Pattern regularExpressionNew;

        // UNICODE_CASE only has an effect together with CASE_INSENSITIVE, so the other branch
        // matches case exactly.
        if (this.isIgnoreCase()) {
            regularExpressionNew = Pattern.compile(regularExpressionString,
                                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        } else {
            regularExpressionNew = Pattern.compile(regularExpressionString,
                                        Pattern.UNICODE_CASE);
        }
        this.setRegularExpression(regularExpressionNew);
    }

    /**
     * Set the FilterCoordinator with which this filter is registered, if any.
     */
    public void setCoordinator(FilterCoordinator newCoordinator) {
        // Unregisters from the old coordinator before registering with the new one, so the filter
        // is in at most one coordinator. Passing the current coordinator removes and re-adds it,
        // and null only unregisters.
        FilterCoordinator oldCoordinator = this.getCoordinator();
        if (oldCoordinator != null) {
            oldCoordinator.removeFilter(this);
        }
        this.coordinator = newCoordinator;
        if (newCoordinator != null) {
            newCoordinator.addFilter(this);
        }
    }

    /**
     * INTERNAL: Set the filter string that should be used to create the
     * regular expression.
     */
    public void setFilterString(String newFilterString) {
        String oldFilterString = this.getFilterString();
        this.filterString = newFilterString;
        // Null clears the pattern so everything matches. An unchanged string keeps the compiled
        // pattern, so a changed ignoreCase is not picked up on this path.
        if (newFilterString == null) {
            this.setRegularExpression(null);
        } else if (! newFilterString.equals(oldFilterString)) {
            this.rebuildRegularExpression(newFilterString);
        }
    }

    /**
     * Set the ignoreCase, the flag reflecting whether capitals count as different letters
     * @param ignoreCase whether upper and lower case are considered the same or different.
     */
    public void setIgnoreCase(boolean ignoreCase) {
        // Not applied to the current pattern. It takes effect at the next rebuild, from a
        // different filter string or from setMatchType.
        this.ignoreCase = ignoreCase;
    }

    /**
     * Set the matchType used to perform the filtering
     */
    public void setMatchType(String matchType) {
        // Use the constant instances so that identity comparisons work
        if (matchType.equals(MATCH_BEGINNING)) {
            matchType = MATCH_BEGINNING;
        } else if (matchType.equals(MATCH_ANYWHERE)) {
            matchType = MATCH_ANYWHERE;
        } else if (matchType.equals(MATCH_WHOLE)) {
            matchType = MATCH_WHOLE;
        }
        // Any other value is stored unchanged. A null matchType never gets here, since equals
        // above throws a NullPointerException.
        this.matchType = matchType;
        // Rebuilds even if the type did not change. Without a filter string there is nothing to
        // compile.
        if (this.getFilterString() != null) {
            this.rebuildRegularExpression(this.getFilterString());
        }
    }

    /**
     * INTERNAL: Set the regular expression being used to perform the filtering
     */
    protected void setRegularExpression(Pattern newRegularExpression) {
        this.regularExpression = newRegularExpression;
    }
}
