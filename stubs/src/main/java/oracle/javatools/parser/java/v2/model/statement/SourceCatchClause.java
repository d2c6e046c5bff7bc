// Stand-in for the IDE's Java catch clause (oracle.javatools.parser.java.v2.model.statement.SourceCatchClause), over a JavaParser CatchClause.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.type.Type;
import com.github.javaparser.ast.type.UnionType;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceCatchClause extends SourceElement
{
  public static final SourceCatchClause[] EMPTY_ARRAY = new SourceCatchClause[0];

  public SourceCatchClause(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The caught type names, as written (several for a multi-catch). */
  public List getCaughtTypeNames()
  {
    List names = new ArrayList();
    Type type = ((CatchClause) node).getParameter().getType();
    if (type instanceof UnionType)
      for (Type each : ((UnionType) type).getElements())
        names.add(each.asString());
    else
      names.add(type.asString());
    return names;
  }

  // the variable the caught exception is held in
  public oracle.javatools.parser.java.v2.model.SourceVariable getCatchVariable()
  {
    return (oracle.javatools.parser.java.v2.model.SourceVariable) getOwningSourceFile().wrap(
      ((com.github.javaparser.ast.stmt.CatchClause) node).getParameter());
  }

  // the try statement it belongs to
  public SourceTryStatement getOwningTry()
  {
    return (SourceTryStatement) getOwningSourceFile().wrap(node.getParentNode().get());
  }

  // its block
  public SourceStatement getPrimaryClause()
  {
    return new SourceBlockStatement(((CatchClause) node).getBody(), getOwningSourceFile());
  }

  // lays its file out again (the model writes a whole file at a time)
  public void reformatSelf(int flags)
  {
    getOwningSourceFile().reformatSelf(flags);
  }
}
