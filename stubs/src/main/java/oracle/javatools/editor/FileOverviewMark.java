// Stand-in for the editor library's file overview mark: a spot in the margin that shows where in the file something is.
package oracle.javatools.editor;

public interface FileOverviewMark
{
  int getSelectionStart();

  int getSelectionLength();

  int getSeverity();
}
