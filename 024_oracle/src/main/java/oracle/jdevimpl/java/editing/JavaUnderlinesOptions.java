package oracle.jdevimpl.java.editing;

import oracle.javatools.util.Copyable;

/**
 * Holds the separator-line settings of the Java editor, stored under "JavaUnderlinesOptions" and
 * read by JavaUnderlinesPlugin after each finished compile.
 */
public final class JavaUnderlinesOptions implements Copyable {
  private boolean showClassSeparators = true;
  private boolean showMemberSeparators = true;
  private boolean skipAdjacentFields = true;

  public Object copyTo(Object target) {
    JavaUnderlinesOptions copy = target != null ? (JavaUnderlinesOptions)target : new JavaUnderlinesOptions();
    copy.showClassSeparators = showClassSeparators;
    copy.showMemberSeparators = showMemberSeparators;
    copy.skipAdjacentFields = skipAdjacentFields;
    return copy;
  }

  public boolean getShowClassSeparators() { return showClassSeparators; }
  public void setShowClassSeparators(boolean b) { showClassSeparators = b; }
  public boolean getShowMemberSeparators() { return showMemberSeparators; }
  public void setShowMemberSeparators(boolean b) { showMemberSeparators = b; }
  /** Whether back-to-back field declarations are kept together without a separator. */
  public boolean getSkipAdjacentFields() { return skipAdjacentFields; }
}
