// Stand-in for the IDE host's URL chooser: a listener that ignores every change, for subclasses to override the ones they need.
package oracle.ide.net;

public class URLChooserAdapter implements URLChooserListener
{
  public void listSelectionChanged(URLChooserEvent e)
  {
  }
}
