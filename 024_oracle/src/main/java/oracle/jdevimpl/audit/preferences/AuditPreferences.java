package oracle.jdevimpl.audit.preferences;

import oracle.javatools.util.Copyable;

/**
 * The audit settings of the preferences: whether to audit while compiling and with which
 * profile, and whether the editor audits as you type (code assistance) with which profile, how
 * long after a change, and with marks in the gutter. A null profile name means the built-in one.
 */
public class AuditPreferences implements Copyable
{
  private boolean auditDuringCompile;
  private String compileProfile;
  private boolean auditWhileEditing = true;
  private int editorDelay = 1000;
  private String assistProfile;
  private boolean showCodeAssistanceInGutter = true;

  public Object copyTo(Object target)
  {
    AuditPreferences copy = target != null ? (AuditPreferences)target : new AuditPreferences();
    copy.auditDuringCompile = auditDuringCompile;
    copy.compileProfile = compileProfile;
    copy.auditWhileEditing = auditWhileEditing;
    copy.editorDelay = editorDelay;
    copy.assistProfile = assistProfile;
    copy.showCodeAssistanceInGutter = showCodeAssistanceInGutter;
    return copy;
  }

  public boolean isAuditDuringCompile()
  {
    return auditDuringCompile;
  }

  public void setAuditDuringCompile(boolean auditDuringCompile)
  {
    this.auditDuringCompile = auditDuringCompile;
  }

  public String getCompileProfile()
  {
    return compileProfile;
  }

  public void setCompileProfile(String compileProfile)
  {
    this.compileProfile = compileProfile;
  }

  public boolean isAuditWhileEditing()
  {
    return auditWhileEditing;
  }

  public void setAuditWhileEditing(boolean auditWhileEditing)
  {
    this.auditWhileEditing = auditWhileEditing;
  }

  public int getEditorDelay()
  {
    return editorDelay;
  }

  public void setEditorDelay(int editorDelay)
  {
    this.editorDelay = editorDelay;
  }

  public String getAssistProfile()
  {
    return assistProfile;
  }

  public void setAssistProfile(String assistProfile)
  {
    this.assistProfile = assistProfile;
  }

  public boolean isShowCodeAssistanceInGutter()
  {
    return showCodeAssistanceInGutter;
  }

  public void setShowCodeAssistanceInGutter(boolean showCodeAssistanceInGutter)
  {
    this.showCodeAssistanceInGutter = showCodeAssistanceInGutter;
  }
}
