// Stand-in for the IDE host's environment options: the build-related preferences.
package oracle.ide.config;

public class EnvironOptions
{
  private boolean saveBeforeCompile = true;
  private boolean clearCompilerLogBeforeCompile = true;

  public boolean getSaveBeforeCompile()
  {
    return saveBeforeCompile;
  }

  public void setSaveBeforeCompile(boolean b)
  {
    saveBeforeCompile = b;
  }

  public boolean getClearCompilerLogBeforeCompile()
  {
    return clearCompilerLogBeforeCompile;
  }

  private boolean showCompileProgress = true;

  /** Whether compiles show their progress. */
  public boolean getShowCompileProgress()
  {
    return showCompileProgress;
  }

  public void setShowCompileProgress(boolean b)
  {
    showCompileProgress = b;
  }

  // the encoding files are written in (the platform's)
  public String getEncoding()
  {
    return java.nio.charset.Charset.defaultCharset().name();
  }

  // whether files changed on disk are reloaded without asking
  private boolean silentReload = true;

  public boolean getSilentReload()
  {
    return silentReload;
  }

  public void setSilentReload(boolean b)
  {
    silentReload = b;
  }
}
