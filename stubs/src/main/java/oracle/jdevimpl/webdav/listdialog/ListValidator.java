// Stand-in for the WebDAV add-in's list-dialog library (its package ships no classes): which of a list dialog's items start checked.
package oracle.jdevimpl.webdav.listdialog;

public interface ListValidator
{
  boolean isValid(Object item);
}
