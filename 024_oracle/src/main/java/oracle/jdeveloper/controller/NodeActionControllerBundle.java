/*
 * Supplies the user-visible text, keyed by string, for the progress labels, status-bar messages,
 * dialogs and dialog buttons used while modifying files, making read-only files writable, and
 * undoing or cancelling those steps. As a ListResourceBundle subclass, it hands its whole
 * key/value table to the standard lookup machinery through getContents, and callers fetch strings
 * by key through ResourceBundle. Values containing {0}, {1} or {2} are patterns meant for
 * MessageFormat, and values wrapped in <html> are meant for Swing components that render HTML
 * labels.
 */
package oracle.jdeveloper.controller;

import java.util.ListResourceBundle;

/**
 * Resource bundle.
 */
public class NodeActionControllerBundle
  extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, so this public no-argument
   * constructor must stay public and parameterless, or loading the bundle by name fails.
   */
  public NodeActionControllerBundle() {
  }

  /**
   * ListResourceBundle calls this on first lookup and builds its key map from the returned pairs,
   * so every key and every value here must be non-null or loading throws NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each inner array is a {key, value} pair, and array order does not affect lookup. Keys follow a
   * dotted scheme: "do." and "undo." prefixes mark the forward and undo passes, "major" and
   * "minor" mark the overall and per-file progress lines, and "reverting" marks the variant shown
   * while a cancel rolls work back. ".n." keys are the many-file forms of a message, which take a
   * count in {0}. A doubled single quote is MessageFormat's escape for a literal quote, so
   * formatting "make-writable.dialog.message" with "A.java" and "/src" gives: The file 'A.java' in
   * '/src' is read-only. Make it writable and continue? In keys such as
   * "modification-failed.dialog.message", {2} receives the exception text, shown inside a pre/code
   * block.
   */
  static final Object[][] contents = {{"status.completed-undo",
                                       "Completed undo of ''{0}''"}, {
      "undo.make-writable.minor.label",
      "Processing {0}"}, {"unmodification-failed.cancel.button.label",
                          "<html><b>Cancel</b>, reverting all changes,</html>"}, {
      "do.process.minor.reverting.label",
      "Processing {0}"}, {"do.make-writable.major.label",
                          "Making read-only files modifiable"}, {
      "unmodification-failed.dialog.message",
      "<html>Modifying ''{0}'' in directory ''{1}'' failed with exception:<br>&nbsp;&nbsp;<pre><code>{2}</code></pre><p>You can either:</html>"}, {
      "make-writable.dialog.title",
      "Make Read-Only Files Writable"}, {"checkout-failed.dialog.description",
                                         "Making ''{0}'' writable failed"}, {
      "uncheckout-failed.stop.button.label",
      "<html><b>Stop</b>, keeping what was just undone,</html>"}, {
      "do.make-writable.minor.label",
      "Processing {0}"}, {"do.process.major.reverting.label",
                          "Canceling restoration of initial file contents"}, {
      "modification-failed.skip.button.label",
      "<html><b>Skip</b> ''{0}'' and continue</html>"}, {"status.cancelled-undo",
                                                         "Cancelled undo of ''{0}''"}, {
      "do.make-writable.minor.reverting.label",
      "Processing {0}"}, {"do.make-writable.major.reverting.label",
                          "Canceling restoration to initial read-only status"}, {
      "make-writable.dialog.message",
      "The file ''{0}'' in ''{1}'' is read-only. Make it writable and continue?"}, {
      "cancel.dialog.title", "Confirm Cancel"}, {"status.made-writable",
                                                 "Made {0} writable"}, {
      "cancel-undo.dialog.title", "Cancellation Requested"}, {
      "cancel-undo.dialog.message", "<html>You can either:</html>"}, {
      "skip-immutable.dialog.message",
      "The file ''{0}'' in directory ''{1}'' is read-only and cannot be made writable. Skip it and continue?"}, {
      "uncheckout-failed.dialog.title", "Making File Read-Only Failed"}, {
      "checkout-failed.retry.button.label",
      "<html><b>Retry</b> ''{0}'' and continue.</html>"}, {
      "checkout-failed.skip.button.label",
      "<html><b>Skip</b> ''{0}'' and continue, or</html>"}, {
      "checkout-failed.dialog.message",
      "<html>Making file ''{0}'' writable in directory ''{1}'' failed with exception:<br>&nbsp;&nbsp;<pre><code>{2}</code></pre><p>You can either:</html>"}, {
      "no-mutable.dialog.n.message",
      "All {0} eligible files (listed below) are read-only and cannot be made writable."}, {
      "no-files.dialog.message",
      "No eligible files found in selection."}, {
      "unmodification-failed.dialog.description",
      "Modifying ''{0}'' failed"}, {"status.continuing-undo",
                                    "Continuing undo of ''{0}''"}, {
      "status.restored",
      "Restored read-only status of {0}"}, {
      "cancel-undo.cancel.button.label",
      "<html><b>Cancel</b>, redoing what was just undone,</html>"}, {
      "checkout-failed.dialog.title", "Making File Writable Failed"}, {
      "uncheckout-failed.dialog.description", "Making ''{0}'' read-only failed"}, {
      "no-mutable.dialog.title", "No Files Writable"}, {
      "make-writable.dialog.n.message",
      "The {0} files below are read-only. Make them writable and continue?\n\n"}, {
      "cancel.continue.button.label", "<html><b>Continue</b></html>"}, {
      "unmodification-failed.retry.button.label",
      "<html><b>Retry</b> {0} and continue, or</html>"}, {
      "uncheckout-failed.dialog.message",
      "<html>Making file ''{0}'' read-only in directory ''{1}'' failed with exception:<br>&nbsp;&nbsp;<pre><code>{2}</code></pre><p>You can either:</html>"}, {
      "unmodification-failed.stop.button.label",
      "<html><b>Stop</b>, keeping changes to this point,</html>"}, {
      "unmodification-failed.dialog.title", "Modifying File Failed"}, {
      "skip-immutable.dialog.title", "Skip Read-Only Files"}, {"status.saved",
                                                               "Saved {0}"}, {
      "uncheckout-failed.retry.button.label",
      "<html><b>Retry</b> {0} and continue undoing, or</html>"}, {
      "status.undoing", "Starting undo of ''{0}''"}, {
      "no-files.dialog.title", "No Files Eligible"}, {
      "uncheckout-failed.skip.button.label",
      "<html><b>Skip</b> {0} and continue undoing</html>"}, {
      "modification-failed.dialog.description", "Modifying ''{0}'' failed"}, {
      "undo.process.major.label", "Restoring initial file contents"}, {
      "status.save-failed", "Unable to save {0}: {1}"}, {"status.completed",
                                                         "Completed ''{0}''"}, {
      "cancel-undo.stop.button.label",
      "<html><b>Stop</b>, keeping what was just undone, or</html>"}, {
      "status.cancelled", "Cancelled ''{0}''"}, {
      "modification-failed.dialog.title", "Modifying File Failed"}, {
      "do.process.major.label", "Modifying files"}, {
      "skip-immutable.dialog.n.message",
      "The {0} files below are read-only and cannot be made writable. Skip them and continue?"}, {
      "status.doing", "Starting ''{0}''"}, {
      "checkout-failed.cancel.button.label",
      "<html><b>Cancel</b>, reverting all changes,</html>"}, {
      "undo.process.minor.label", "Processing {0}"}, {
      "do.process.minor.label", "Processing {0}"}, {
      "modification-failed.retry.button.label",
      "<html><b>Retry</b> ''{0}'' and continue, or</html>"}, {
      "modification-failed.cancel.button.label",
      "<html><b>Cancel</b>, reverting all changes,</html>"}, {
      "cancel-undo.continue.button.label",
      "<html><b>Continue undoing</b></html>"}, {
      "modification-failed.stop.button.label",
      "<html><b>Stop</b>, keeping changes to this point,</html>"}, {
      "modification-failed.dialog.message",
      "<html>Modifying ''{0}'' in directory {1} failed with exception:<br>&nbsp;&nbsp;<pre><code>{2}</code></pre><p>You can either:</html>"}, {
      "status.continuing",
      "Continuing ''{0}''"}, {"undo.make-writable.minor.reverting.label",
                              "Processing {0}"}, {
      "cancel.dialog.message", "You can either:"}, {
      "no-mutable.dialog.message",
      "The one eligible file, ''{0}'' in directory ''{1}'', is read-only and cannot be made writable."}, {
      "checkout-failed.stop.button.label",
      "<html><b>Stop</b>, keeping changes to this point,</html>"}, {
      "cancel.stop.button.label",
      "<html><b>Stop</b>, keeping changes to this point, or</html>"}, {
      "cancel.cancel.button.label",
      "<html><b>Cancel</b>, reverting all changes,</html>"}, {
      "status.cancelling", "Cancelling ''{0}''"}, {
      "undo.process.minor.reverting.label", "Processing {0}"}, {
      "status.cancelling-undo", "Cancelling undo of ''{0}''"}, {
      "undo.make-writable.major.label",
      "Restoring initial file read-only status"}, {
      "undo.make-writable.major.reverting.label",
      "Restoring initial file read-only status"}, {
      "uncheckout-failed.cancel.button.label",
      "<html><b>Cancel</b>, redoing what was just undone,</html>"}, {
      "unmodification-failed.skip.button.label",
      "<html><b>Skip</b> {0} and continue</html>"}, {
      "undo.process.major.reverting.label", "Restoring initial file contents"}};
}
