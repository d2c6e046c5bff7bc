// Stand-in for the WebDAV add-in's list-dialog library (its package ships no classes): the user cancelled a list dialog.
package oracle.jdevimpl.webdav.listdialog;

public class ListDialogCancellation extends Exception
{
  public ListDialogCancellation()
  {
  }
}
