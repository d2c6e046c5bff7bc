// Stand-in for the compare library's view: a component showing a compare model.
package oracle.javatools.compare;

public interface CompareView
{
  CompareModel getModel();

  java.awt.Component getComponent();
}
