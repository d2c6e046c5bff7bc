// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.SourceMember): a declaration inside a class body (a source element).
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public abstract class SourceMember extends SourceElement
{
  // H64: a member is a source element (its users take its offsets and kind); none for an empty list's toArray
  public static final SourceMember[] EMPTY_ARRAY = new SourceMember[0];

  protected SourceMember(Node node, SourceFile file)
  {
    super(node, file);
  }

  public abstract String getName();
}
