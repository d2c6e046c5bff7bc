package oracle.jdevimpl.java.editing;

import oracle.javatools.util.Copyable;

/**
 * The Java editing settings, stored under "JavaEditingOptions". The Java page (JavaOptionsPanel)
 * is their editor; no setting of their own is read by the editor plug-ins.
 */
public final class JavaOptions implements Copyable {
  public Object copyTo(Object target) {
    return target != null ? target : new JavaOptions();
  }
}
