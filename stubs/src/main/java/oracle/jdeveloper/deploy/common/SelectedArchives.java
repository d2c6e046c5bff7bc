// Stand-in for the deployment profiles' list of selected archives (the archives a profile or an applet page names).
package oracle.jdeveloper.deploy.common;

public class SelectedArchives extends java.util.ArrayList
{
  public SelectedArchives()
  {
  }

  /** The selected archives' URLs. */
  public java.net.URL[] getArchives()
  {
    return (java.net.URL[]) toArray(new java.net.URL[size()]);
  }

  private int _selectionMode;

  /** How the archives are chosen; 2: the archives listed here. */
  public int getSelectionMode()
  {
    return _selectionMode;
  }

  public void setSelectionMode(int selectionMode)
  {
    _selectionMode = selectionMode;
  }
}
