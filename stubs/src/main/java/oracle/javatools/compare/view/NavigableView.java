// Stand-in for the compare library's navigable view: moves between the differences of a compare.
package oracle.javatools.compare.view;

public interface NavigableView
{
  boolean hasNextDifference();

  boolean hasPreviousDifference();

  boolean goToNextDifference();

  boolean goToPreviousDifference();

  void goToFirstDifference();

  void goToLastDifference();
}
