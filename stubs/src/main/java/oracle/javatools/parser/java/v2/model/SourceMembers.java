// Part of the stand-in for the IDE's Java source model: placing members and modifiers in JavaParser class declarations.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;

final class SourceMembers
{
  private SourceMembers()
  {
  }

  /** Adds member to type (a constructor takes the type's name). */
  static void add(Node member, TypeDeclaration<?> type)
  {
    name(member, type);
    type.addMember((BodyDeclaration<?>) member);
  }

  /** Inserts member into the class of sibling, just before or just after it. */
  static void insert(Node member, Node sibling, boolean before)
  {
    TypeDeclaration<?> type = (TypeDeclaration<?>) sibling.getParentNode().get();
    name(member, type);
    NodeList<BodyDeclaration<?>> members = (NodeList) type.getMembers();
    int i = members.indexOf(sibling);
    members.add(before ? i : i + 1, (BodyDeclaration<?>) member);
  }

  private static void name(Node member, TypeDeclaration<?> type)
  {
    if (member instanceof ConstructorDeclaration)
      ((ConstructorDeclaration) member).setName(type.getNameAsString());
  }

  static void addModifiers(Node node, int modifiers)
  {
    NodeWithModifiers<?> n = (NodeWithModifiers<?>) node;
    for (com.github.javaparser.ast.Modifier m : SourceModifiers.of(modifiers))
      if (!n.hasModifier(m.getKeyword()))
        n.getModifiers().add(m);
  }
}
