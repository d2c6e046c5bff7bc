// Stand-in for the JSR-198 extension API's Tree (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.util.List;
import java.util.ListIterator;
import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.TreeVisitor;

public interface Tree
{
  TreeKind getTreeKind();
  void accept(TreeVisitor visitor);
  SourcePosition getPosition();
  int getModifiers();
  FileT getOwningFile();
  Tree getParent();
  List getChildren();
  ListIterator getSiblings();
  Tree getSiblingBefore();
  Tree getSiblingAfter();
  Tree cloneSelf(FileT targetFile);
  void addSelf(Tree parent);
  void addSelf(Tree sibling, boolean before);
  void addSelfBefore(Tree sibling);
  void addSelfAfter(Tree sibling);
  void replaceSelf(Tree newElement);
  void removeSelf();
  TypeReferenceT getType();
  void setType(TypeReferenceT that);
  NameT getNameElement();
  void setNameElement(NameT that);
  String getName();
  void setName(String name);
  List getAnnotations();
  boolean isPublic();
  boolean isPrivate();
  boolean isProtected();
  boolean isStatic();
  boolean isFinal();
  boolean isSynchronized();
  boolean isVolatile();
  boolean isBridge();
  boolean isTransient();
  boolean isVarArgs();
  boolean isNative();
  boolean isInterface();
  boolean isAbstract();
  boolean isStrictfp();
  boolean isSynthetic();
  boolean isAnnotation();
  boolean isEnum();
  void addModifiers(int mask);
  void setModifiers(int mask);
  void removeModifiers(int mask);
  Object getProperty(String key);
  Object setProperty(String key, Object data);
  Object clearProperty(String key);
}
