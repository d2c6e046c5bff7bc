/*
 * Matches package and class names against a case-insensitive wildcard pattern in which '*' stands
 * for any run of characters and everything else is literal. setMatchName must be called before
 * either accept method.
 */
package oracle.jdeveloper.controls.classpick;

import java.util.regex.Pattern;

class PatternFilter implements DualFiter
{
  private Pattern _pattern;

  public PatternFilter()
  {
    super();
  }

  public void setMatchName(String matchName)
  {
    StringBuilder patternText = new StringBuilder();
    // Limit -1 keeps trailing empty parts. For example, "ja*Li" becomes quote("ja") + ".*" +
    // quote("Li") + ".*", a prefix match that accepts "java.util.List".
    String[] parts = matchName.split("\\*", -1);
    for (int i = 0; i < parts.length; i++)
    {
      if (i > 0)
      {
        patternText.append(".*");
      }
      patternText.append(Pattern.quote(parts[i]));
    }
    patternText.append(".*");
    _pattern = Pattern.compile(patternText.toString(), Pattern.CASE_INSENSITIVE);
  }

  public boolean acceptPackageName(String packageName)
  {
    if (_pattern.matcher(packageName).matches())
    {
      return true;
    }
    return false;
  }

  public boolean acceptClassName(String className, String packagePrefix)
  {
    String fqClassName;
    // An empty prefix means the default package, so the class name is matched without a leading
    // dot.
    if (packagePrefix.length() > 0)
    {
      fqClassName = packagePrefix + '.' + className;
    }
    else
    {
      fqClassName = className;
    }
    
    if (_pattern.matcher(fqClassName).matches())
    {
      return true;
    }
    return false;
  }
}
