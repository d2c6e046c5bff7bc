// Stand-in for the IDE host's dialog callbacks: what a page may ask of the dialog showing it.
package oracle.ide.panels;

public interface DialogCallbacks
{
  /** Enables or disables the dialog's OK button. */
  void enableOKButton(boolean enable);
}
