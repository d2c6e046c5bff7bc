/*
 * Holds eleven boolean insight settings, all true unless set otherwise, each with a plain getter
 * and setter. copyTo carries every value to another instance, which lets the settings be
 * duplicated for editing and copied back.
 */
package oracle.jdevimpl.java.insight;

import oracle.javatools.util.Copyable;

/**
 * Holds the Java insight (code completion) settings, stored under "JavaInsightOptions". Each value
 * is one checkbox of JavaInsightOptionsPanel; completion reads them when it builds its lists.
 */
public final class JavaInsightOptions implements Copyable {
  /**
   * Every setting starts enabled, so a fresh instance turns all features on.
   */
  private boolean boldDeclaredMembers = true;
  private boolean italicLocalVariables = true;
  private boolean showTopLevelPackages = true;
  private boolean showImportedClasses = true;
  private boolean showObjectMethods = true;
  private boolean showOverloadedMethods = true;
  private boolean showDeprecated = true;
  private boolean strikethruDeprecated = true;
  private boolean autoImport = true;
  private boolean showDefiningClass = true;
  private boolean showAccessIcons = true;

  public Object copyTo(Object target) {
    // Copies into the given target when there is one, cast to this class, so a target of another
    // type throws ClassCastException; with null, a new instance is created and returned. A field
    // added to this class must also be copied here, or copies will keep its old value.
    JavaInsightOptions copy = target != null ? (JavaInsightOptions)target : new JavaInsightOptions();
    copy.boldDeclaredMembers = boldDeclaredMembers;
    copy.italicLocalVariables = italicLocalVariables;
    copy.showTopLevelPackages = showTopLevelPackages;
    copy.showImportedClasses = showImportedClasses;
    copy.showObjectMethods = showObjectMethods;
    copy.showOverloadedMethods = showOverloadedMethods;
    copy.showDeprecated = showDeprecated;
    copy.strikethruDeprecated = strikethruDeprecated;
    copy.autoImport = autoImport;
    copy.showDefiningClass = showDefiningClass;
    copy.showAccessIcons = showAccessIcons;
    return copy;
  }

  /**
   * Each pair only reads or writes its field, with no validation or change notification.
   */
  public boolean getBoldDeclaredMembers() { return boldDeclaredMembers; }
  public void setBoldDeclaredMembers(boolean b) { boldDeclaredMembers = b; }
  public boolean getItalicLocalVariables() { return italicLocalVariables; }
  public void setItalicLocalVariables(boolean b) { italicLocalVariables = b; }
  public boolean getShowTopLevelPackages() { return showTopLevelPackages; }
  public void setShowTopLevelPackages(boolean b) { showTopLevelPackages = b; }
  public boolean getShowImportedClasses() { return showImportedClasses; }
  public void setShowImportedClasses(boolean b) { showImportedClasses = b; }
  public boolean getShowObjectMethods() { return showObjectMethods; }
  public void setShowObjectMethods(boolean b) { showObjectMethods = b; }
  public boolean getShowOverloadedMethods() { return showOverloadedMethods; }
  public void setShowOverloadedMethods(boolean b) { showOverloadedMethods = b; }
  public boolean getShowDeprecated() { return showDeprecated; }
  public void setShowDeprecated(boolean b) { showDeprecated = b; }
  public boolean getStrikethruDeprecated() { return strikethruDeprecated; }
  public void setStrikethruDeprecated(boolean b) { strikethruDeprecated = b; }
  public boolean getAutoImport() { return autoImport; }
  public void setAutoImport(boolean b) { autoImport = b; }
  public boolean getShowDefiningClass() { return showDefiningClass; }
  public void setShowDefiningClass(boolean b) { showDefiningClass = b; }
  public boolean getShowAccessIcons() { return showAccessIcons; }
  public void setShowAccessIcons(boolean b) { showAccessIcons = b; }
}
