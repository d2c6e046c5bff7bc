// Stand-in for the dialog library's progress panel: the message and note a progress dialog shows.
package oracle.javatools.dialogs.progress;

public class ProgressPanel
{
  private volatile String message;
  private volatile String note;

  public void setMessage(String message) { this.message = message; }
  public String getMessage() { return message; }
  public void setNote(String note) { this.note = note; }
  public String getNote() { return note; }
}
