/*
 * Partial list-dialog specification: subclasses supply the committer, message text, node validator
 * and element validator, while the defaults here give a horizontal, modifiable layout, a null size
 * and a determinate watcher. The helpers look up localised strings by appending a fixed suffix to
 * a caller's key and reach the WebDAV client through the host utility.
 */
package oracle.jdevimpl.webdav.dialog;

import java.awt.Dimension;

import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.listdialog.ListCommitter;
import oracle.jdevimpl.webdav.listdialog.ListDialogSpecification;
import oracle.jdevimpl.webdav.listdialog.ListValidator;

/**
 * Base class for the dialog specification.
 */
public abstract class BaseDialog implements ListDialogSpecification {

  BaseDialog() {}

  public abstract ListCommitter getCommitter();

  public boolean isLayoutVertical() {
    return false;
  }

  public abstract String getMessageText();

  public boolean isModifiable() {
    return true;
  }

  public abstract ListValidator getNodeValidator();

  public Dimension getSize() {
    return null;
  }

  public boolean isWatcherIndeterminate() {
    return false;
  }

  protected WebDAVClientApi getClient() {
    return (WebDAVClientApi)HostUtil.getClient();
  }

  /**
   * Each key helper resolves against the resources picked for this object, so for key "X" this
   * returns the string stored under "X.hint"; the others append ".title", ".F1Help" and ".novalid"
   * in the same way.
   */
  protected final String getHintText(String key) {
    return ResourcePicker.getPicker(this).getString(key + ".hint");
  }

  protected final String getTitle(String key) {
    return ResourcePicker.getPicker(this).getString(key + ".title");
  }

  protected String getHelpId(String key) {
    return ResourcePicker.getPicker(this).getString(key + ".F1Help");
  }

  protected String getMessageText(String key) {
    return ResourcePicker.getPicker(this).getString(key + ".novalid");
  }

  abstract ElementValidator getElementValidator();
}
