// Stand-in for the compare library's view with its own horizontal scroll bar component.
package oracle.javatools.compare.view;

public interface CustomHorizontalScrollView
{
  java.awt.Component getHorizontalScrollComponent();
}
