/*
 * Checks text in the parameter-name cell editor by overriding CellDocumentListener's isValid to
 * accept only what IdeUtil reports as a Java identifier.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.SourceMethod;

class NameDocumentListener
  extends CellDocumentListener
{
  public NameDocumentListener(SourceMethod sourceMethod)
  {
    super(sourceMethod);
  }

  protected boolean isValid(String text)
  {
    boolean valid = false;
    if (IdeUtil.isJavaIdentifier(text)) {
      valid = true;
    }
    return valid;
  }
}
