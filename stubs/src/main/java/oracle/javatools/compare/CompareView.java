// Stand-in for the compare library's view: a component showing a compare model.
package oracle.javatools.compare;

public interface CompareView
{
  CompareModel getModel();

  java.awt.Component getComponent();

  /** Shows another model in the same view. */
  void setModel(CompareModel model);

  /** The view's component (the same as getComponent). */
  default java.awt.Component getGUI()
  {
    return getComponent();
  }
}
