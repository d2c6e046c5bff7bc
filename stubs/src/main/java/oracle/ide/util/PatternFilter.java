// Stand-in for the IDE host's pattern filter: an include or exclude rule with an Ant-style path pattern ("**", "com/acme/*.java").
package oracle.ide.util;

public final class PatternFilter
{
  private final String pattern;
  private final boolean include;

  private PatternFilter(String pattern, boolean include)
  {
    this.pattern = pattern;
    this.include = include;
  }

  public static PatternFilter newInclude(String pattern)
  {
    return new PatternFilter(pattern, true);
  }

  public static PatternFilter newExclude(String pattern)
  {
    return new PatternFilter(pattern, false);
  }

  public String getPattern()
  {
    return pattern;
  }

  public boolean isInclude()
  {
    return include;
  }

  /** True when the '/'-separated relative path matches the pattern ('*' within a name, '**' across folders). */
  public boolean matches(String relativePath)
  {
    String regex = pattern.replace(".", "\\.").replace("**", "\u0000").replace("*", "[^/]*").replace("\u0000", ".*");
    return relativePath.matches(regex);
  }

  public boolean equals(Object o)
  {
    return o instanceof PatternFilter && ((PatternFilter) o).include == include && ((PatternFilter) o).pattern.equals(pattern);
  }

  public int hashCode()
  {
    return pattern.hashCode() * 2 + (include ? 1 : 0);
  }

  public String toString()
  {
    return (include ? "+" : "-") + pattern;
  }

  public boolean isExclude()
  {
    return !include;
  }
}
