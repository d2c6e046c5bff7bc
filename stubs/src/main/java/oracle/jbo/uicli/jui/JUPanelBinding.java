// Stand-in for the Swing binding layer's panel binding oracle.jbo.uicli.jui.JUPanelBinding: binds a form to its application module (its data control) and iterator.
package oracle.jbo.uicli.jui;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.binding.JUIteratorBinding;

public class JUPanelBinding {
  private final String name;
  private ApplicationModuleImpl dataControl;
  private JUIteratorBinding focusedIterator;
  private JUIteratorBinding iteratorBinding;

  public JUPanelBinding(String name, ApplicationModuleImpl dataControl) {
    this.name = name;
    this.dataControl = dataControl;
  }

  /** The bound application module; null once released. */
  public ApplicationModuleImpl getDataControl() { return dataControl; }

  /** Lets go of the application module; the form can no longer reach its data. */
  public void releaseDataControl() {
    dataControl = null;
  }

  /** A control bound to iter got the focus: iter becomes the form's current iterator. */
  public void focusGained(JUIteratorBinding iter, Object control, int attrIndex) {
    focusedIterator = iter;
  }

  /** The iterator of the control that last gained the focus. */
  public JUIteratorBinding getCurrentIterBinding() { return focusedIterator; }

  /** The iterator over the rows the form shows (its navigation bar moves it). */
  public JUIteratorBinding getIteratorBinding() { return iteratorBinding; }
  public void setIteratorBinding(JUIteratorBinding iteratorBinding) { this.iteratorBinding = iteratorBinding; }
}
