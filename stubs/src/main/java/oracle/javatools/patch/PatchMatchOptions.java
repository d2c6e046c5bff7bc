// Stand-in for the patch library's match options: whether whitespace counts and how far (in lines) a hunk may stand from its recorded place.
package oracle.javatools.patch;

public class PatchMatchOptions
{
  private boolean ignoreWhitespace;
  private int maximumFuzzFactor;

  public void setIgnoreWhitespace(boolean ignoreWhitespace) { this.ignoreWhitespace = ignoreWhitespace; }
  public boolean isIgnoreWhitespace() { return ignoreWhitespace; }
  public void setMaximumFuzzFactor(int lines) { maximumFuzzFactor = lines; }
  public int getMaximumFuzzFactor() { return maximumFuzzFactor; }
}
