/*
 * Checks text in the parameter-type cell editor. isValid requires MetSigDialog to accept it as a
 * type name for the owning file and then to resolve it to a JavaType with the base class's
 * provider and caller context.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;

class TypeDocumentListener
  extends CellDocumentListener
{
  public TypeDocumentListener(SourceMethod member)
  {
    super(member);
  }

  protected boolean isValid(String text)
  {
    boolean valid = false;
    if (MetSigDialog.isValidTypeName(text, getOwningFile())) {
      JavaType jt = MetSigDialog.resolveType(getProvider(), getCallerContext(), text);
      if (jt != null) {
        valid = true;
      }
    }
    return valid;
  }
}
