// Stand-in for the Code Coach tool's text bundle (its package is not in this code base): the advice report's title.
package oracle.jdevimpl.runner.codecoach;

public final class CCArb
{
  private CCArb()
  {
  }

  /** Only the advice report's title (39) is used here; other keys give their number. */
  public static String getString(int key)
  {
    return key == 39 ? "Code Coach Advice" : Integer.toString(key);
  }
}
