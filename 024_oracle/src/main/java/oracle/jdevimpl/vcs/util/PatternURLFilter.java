package oracle.jdevimpl.vcs.util;

import java.net.URL;
import java.util.regex.Pattern;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.WildcardURLFilter;

/**
 * A filter made in the Create Filter dialog: the URLs whose name matches a wildcard pattern
 * ('*', '?'), among files, folders or both; shown by its description.
 */
final class PatternURLFilter implements URLFilter
{
  static final int FILES = 0;
  static final int FOLDERS = 1;
  static final int FILES_AND_FOLDERS = 2;

  private final Pattern _pattern;
  private final int _applyTo;
  private final String _description;

  PatternURLFilter(String wildcard, int applyTo, String description)
  {
    _pattern = Pattern.compile(WildcardURLFilter.wildcard2Regexp(wildcard));
    _applyTo = applyTo;
    _description = description;
  }

  public boolean accept(URL url)
  {
    boolean folder = URLFileSystem.isDirectory(url);
    if ((_applyTo == FILES && folder) || (_applyTo == FOLDERS && !folder))
      return false;
    return _pattern.matcher(URLFileSystem.getFileName(url)).matches();
  }

  public String toString()
  {
    return _description;
  }
}
