package oracle.jdevimpl.webapp.css.ceditor.editing;

import oracle.javatools.util.Copyable;

/**
 * Provides the in-memory settings for the options in the CSS language preferences 
 * page that drive the language specific behavior of CSS Code Editor.
 */
public final class CSSOptions implements Copyable {
  /**
   * Creates a default CSSOptions object.
   */
  public CSSOptions() {}

  /**
   * The key to store the settings under when saved to the Properties object.
   */
  public static final String KEY_SETTINGS = "CSSEditingOptions";

  /**
   * {@inheritDoc}
   */
  public Object  copyTo(Object dest){     
      // A null destination yields a fresh copy. Any destination that is not a CSSOptions throws
      // ClassCastException. Every option field must be copied here, or a copy will silently keep
      // that field's default instead.
      CSSOptions cssOpts = (dest!=null)?(CSSOptions)dest:new CSSOptions();
      cssOpts.autoAsteriskOption=this.autoAsteriskOption;
      cssOpts.autoCommentEndOption=this.autoCommentEndOption;
      cssOpts.openBraceSameLineOption=this.openBraceSameLineOption;
      cssOpts.autoBraceEndOption=this.autoBraceEndOption;
      cssOpts.moveOpenBraceOption=this.moveOpenBraceOption;
      cssOpts.alignCloseBraceOption=this.alignCloseBraceOption;             
     return cssOpts;
  }

  /**
   * Writes one "name: value" line per option, each ending in a newline. For a default object the
   * first line is "autoAsterisk: true".
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("autoAsterisk: " + autoAsteriskOption);
    buf.append("\n");
    buf.append("autoCommentEnd: " + autoCommentEndOption);
    buf.append("\n");
    buf.append("openBraceSameLine: " + openBraceSameLineOption);
    buf.append("\n");
    buf.append("autoBraceEnd: " + autoBraceEndOption);
    buf.append("\n");
    buf.append("moveOpenBraceOption: " + moveOpenBraceOption);
    buf.append("\n");
    buf.append("alignCloseBrace: " + alignCloseBraceOption);
    buf.append("\n");
    return buf.toString();
  }

  /**
   * Get the value for automatically inserting an asterisk on the next line of
   * a comment when enter or return is typed in the source editor.
   *
   * @return boolean value
   */
  public boolean getAutoAsterisk() {
    return autoAsteriskOption;
  }

  /**
   * Set the value for automatically inserting an asterisk on the next line of
   * a comment when enter or return is typed in the source editor.
   *
   * @param as boolean value
   */
  public void setAutoAsterisk(boolean as) {
    autoAsteriskOption = as;
  }

  /**
   * Get the value for automatically inserting an comment end when comment start
   * is typed in the source editor.
   *
   * @return boolean value
   */
  public boolean getAutoCommentEnd() {
    return autoCommentEndOption;
  }

  /**
   * Set the value for automatically inserting an comment end when comment start
   * is typed in the source editor.
   *
   * @param ace boolean value
   */
  public void setAutoCommentEnd(boolean ace) {
    autoCommentEndOption = ace;
  }

  /**
   * Get the open brace same line option value.
   *
   * @return boolean value
   */
  public boolean getOpenBraceSameLine() {
    return openBraceSameLineOption;
  }

  /**
   * Set the value of open brace same line option.
   *
   * @param sl boolean value
   */
  public void setOpenBraceSameLine(boolean sl) {
    openBraceSameLineOption = sl;    
  }

  /**
   * Get the value for automatically adding the matching closing brace when an
   * open brace is typed.
   *
   * @return boolean value
   */
  public boolean getAutoBraceEnd() {
    return autoBraceEndOption;
  }

  /**
   * Set the value for automatically adding the matching closing brace when an
   * open brace is typed.
   *
   * @param b boolean value
   */
  public void setAutoBraceEnd(boolean b) {
    autoBraceEndOption = b;
  }

  /**
   * Get the value for whether to move open brace to a new line or not.
   *
   * @return boolean value
   */
  public boolean getMoveOpenBrace() {
    return moveOpenBraceOption;
  }

  /**
   * Set the value for whether to move open brace to a new line or not.
   *
   * @param mob boolean value
   */
  public void setMoveOpenBrace(boolean mob) {
    moveOpenBraceOption = mob;
  }

  /**
   * Get the align close brace option value.
   *
   * @return boolean value
   */
  public boolean getAlignCloseBrace() {
    return alignCloseBraceOption;
  }

  /**
   * Set the value of align close brace option.
   *
   * @param acb boolean value
   */
  public void setAlignCloseBrace(boolean acb) {
    alignCloseBraceOption = acb;
  }

  // settings
  private boolean autoAsteriskOption      = true;
  /**
   * The defaults are: every automatic insertion is on, the open brace is moved to a new line, the
   * closing brace is aligned, and same-line braces are off. A new CSSOptions and a copy made into
   * null both start from these values.
   */
  private boolean autoCommentEndOption    = true;
  private boolean openBraceSameLineOption = false;
  private boolean autoBraceEndOption      = true;
  private boolean moveOpenBraceOption     = true;
  private boolean alignCloseBraceOption   = true;
}
