package oracle.jdevimpl.java.imports;

import oracle.javatools.util.Copyable;

/**
 * The Java import-assistance settings, stored under "JavaImportOptions" and shown on the imports
 * page (JavaImportOptionsPanel). Import assistance is on or off.
 */
public final class JavaImportOptions implements Copyable {
  private boolean importAssistance = true;

  public Object copyTo(Object target) {
    JavaImportOptions copy = target != null ? (JavaImportOptions)target : new JavaImportOptions();
    copy.importAssistance = importAssistance;
    return copy;
  }

  public boolean getImportAssistance() { return importAssistance; }
  public void setImportAssistance(boolean b) { importAssistance = b; }
}
