// Stand-in for the IDE's formal parameter list (oracle.javatools.parser.java.v2.model.SourceFormalParameterList): the parameters of a method the source factory makes.
package oracle.javatools.parser.java.v2.model;

import java.util.AbstractList;
import java.util.List;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.Parameter;

public class SourceFormalParameterList extends SourceElement // an element of the model, over its method
{
  private final NodeList<Parameter> parameters = new NodeList<Parameter>();
  private final SourceFile file;

  public SourceFormalParameterList(SourceFile file)
  {
    this(null, file);
  }

  // the parameter list of a method
  SourceFormalParameterList(com.github.javaparser.ast.Node method, SourceFile file)
  {
    super(method, file);
    this.file = file;
  }

  // a formal parameter list's kind
  public int getSymbolKind()
  {
    return 12;
  }

  // its parameters (removing one removes it from the list)
  public List getChildren()
  {
    return getSourceParameters();
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceFormalParameterList && ((SourceFormalParameterList) object).parameters == parameters;
  }

  public int hashCode()
  {
    return System.identityHashCode(parameters);
  }

  /** The JavaParser parameters (for the source factory). */
  public NodeList<Parameter> getParameterNodes()
  {
    return parameters;
  }

  /** The parameters (SourceVariable); adding one adds it to the list. */
  public List getSourceParameters()
  {
    return new AbstractList()
    {
      public Object get(int i)
      {
        return new SourceVariable(parameters.get(i), file);
      }

      public int size()
      {
        return parameters.size();
      }

      public void add(int i, Object variable)
      {
        parameters.add(i, (Parameter) ((SourceVariable) variable).node);
      }

      public Object remove(int i)
      {
        return new SourceVariable(parameters.remove(i), file);
      }
    };
  }

  /** Makes the list the parameters of method (parameters added later go to the method too). */
  public void addSelf(SourceMethod method)
  {
    method.getCallableDeclaration().setParameters(parameters);
    file.regenerate();
  }
}
