// Stand-in for the Swing binding layer's status bar (JUStatusBar): a text line at the foot of a form, bound to the form's panel binding until released.
package oracle.jbo.uicli.jui;

import javax.swing.JLabel;

public class JUStatusBar extends JLabel {
  private JUPanelBinding binding;

  public JUStatusBar() {
    super(" ");
  }

  public void bindToPanelBinding(JUPanelBinding binding) {
    this.binding = binding;
  }

  public JUPanelBinding getPanelBinding() { return binding; }

  /** Unbinds the bar from its panel binding and clears its text. */
  public void release() {
    binding = null;
    setText(" ");
  }
}
