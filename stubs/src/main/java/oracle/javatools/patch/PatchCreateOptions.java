// Stand-in for the patch library's creation options: recursion, new files, whitespace.
package oracle.javatools.patch;

public class PatchCreateOptions
{
  private boolean recursive = true;
  private boolean includeNewFiles = true;
  private boolean ignoreWhitespace;

  public void setRecursive(boolean recursive)
  {
    this.recursive = recursive;
  }

  public boolean isRecursive()
  {
    return recursive;
  }

  public void setIncludeNewFiles(boolean includeNewFiles)
  {
    this.includeNewFiles = includeNewFiles;
  }

  public boolean isIncludeNewFiles()
  {
    return includeNewFiles;
  }

  public void setIgnoreWhitespace(boolean ignoreWhitespace)
  {
    this.ignoreWhitespace = ignoreWhitespace;
  }

  public boolean isIgnoreWhitespace()
  {
    return ignoreWhitespace;
  }
}
