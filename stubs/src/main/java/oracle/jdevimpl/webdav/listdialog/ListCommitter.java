// Stand-in for the WebDAV add-in's list-dialog library (its package ships no classes): the work a list dialog's OK does on the items kept.
package oracle.jdevimpl.webdav.listdialog;

import java.util.List;

public interface ListCommitter
{
  void commit(List items) throws Exception;
}
