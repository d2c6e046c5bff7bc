/*
 * Builds the label of a method from its SourceMethod: the name, then the simple names of the
 * parameter types in parentheses, then " : " and the printed return type when one exists, all
 * written into a buffer taken from allocFastStringBuffer and released afterwards.
 */
package oracle.jdevimpl.java.explorer;

import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * The structure item of a method: its name and parameter types, then its return type, e.g.
 * "run(int, String) : void".
 */
public class MethodElement extends ModifierElement
{
  MethodElement(SourceMethod symbol, JavaExplorerOptions options)
  {
    super(symbol, options);
  }

  protected String getDisplayText(SourceElement symbol)
  {
    SourceMethod method = (SourceMethod) symbol;
    FastStringWriter buffer = allocFastStringBuffer();
    buffer.print(method.getName());
    buffer.print('(');
    oracle.javatools.parser.java.v2.model.JavaType[] types = method.getParameterTypes();
    for (int i = 0; i < types.length; i++)
    {
      if (i > 0)
        buffer.print(", ");
      String type = types[i].getQualifiedName();
      // Keeps only the part after the last dot, so "java.util.List" becomes "List"; a name without
      // a dot is kept whole, since lastIndexOf gives -1 and the substring starts at 0.
      buffer.print(type.substring(type.lastIndexOf('.') + 1));
    }
    buffer.print(')');
    SourceTypeReference returnType = method.getSourceReturnType();
    // When there is no return type reference, no " : " part is added.
    if (returnType != null)
    {
      buffer.print(" : ");
      print(returnType, buffer);
    }
    String result = buffer.toString();
    // The text is read before the buffer is released.
    freeFastStringBuffer(buffer);
    return result;
  }
}
