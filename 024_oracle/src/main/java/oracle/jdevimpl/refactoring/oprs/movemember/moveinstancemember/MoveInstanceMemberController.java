package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ThisExpr;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

/**
 * Moves an instance method to the class of one of its parameters: the parameter goes, the method
 * works on the instance it named, and each call is made on the argument passed for it.
 */
public class MoveInstanceMemberController
{
  private MoveInstanceMemberController()
  {
  }

  /** Whether sourceMethod (an instance method with a body, in a file that can change) has a parameter of a class of the sources to move to. */
  public static boolean canMoveMember(Context context, SourceMethod sourceMethod)
  {
    return !sourceMethod.isStatic() && !sourceMethod.isConstructor() && sourceMethod.getBlock() != null &&
      Util.canRefactor(context, sourceMethod.getOwningSourceFile().getURL()) && targetIndex(context, sourceMethod) >= 0;
  }

  /**
   * Moves sourceMethod to the class of its first parameter of a class of the sources. A method that uses
   * members of its own class (or this) stays, the user is told why.
   */
  public static void whenMoveMembers(Context context, SourceMethod sourceMethod)
  {
    int index = targetIndex(context, sourceMethod);
    if (index < 0)
      return;
    CallableDeclaration<?> declaration = sourceMethod.getCallableDeclaration();
    String param = declaration.getParameter(index).getNameAsString();
    if (usesOwnClass(declaration, (SourceClass) Util.getAncestorOfClass(SourceClass.class, sourceMethod), param))
    {
      MessageDialog.information(Ide.getMainWindow(), sourceMethod.getName() + " uses members of " +
        sourceMethod.getOwningClass().getName() + "; it cannot be moved.", "Move", null);
      return;
    }
    SourceClass target = targetClass(context, sourceMethod, index);
    Map<URL, TreeMap<Integer, Object[]>> edits = new java.util.LinkedHashMap<URL, TreeMap<Integer, Object[]>>();

    // the calls: a.m(x, b) becomes x.m(b)
    List usages = new ArrayList();
    new FindMemberUsages(sourceMethod).findMemberUsages(context.getProject(),
      new FindMemberUsages.FillListsUsageListener(null, usages, null));
    for (Object o : usages)
    {
      SourceInvokeExpression usage = (SourceInvokeExpression) o;
      if (!(usage.getNode() instanceof MethodCallExpr))
        continue;
      MethodCallExpr call = ((MethodCallExpr) usage.getNode()).clone();
      Expression receiver = call.getArgument(index);
      call.getArguments().remove(index);
      call.setScope(receiver);
      edit(edits, usage.getOwningSourceFile().getURL(), usage.getStartOffset(), usage.getEndOffset(), call.toString());
    }

    // the method: its parameter goes; what it named becomes this instance
    CallableDeclaration<?> moved = declaration.clone();
    moved.getParameters().remove(index);
    for (NameExpr name : moved.findAll(NameExpr.class))
      if (name.getNameAsString().equals(param))
        name.replace(new ThisExpr());
    URL ownerUrl = sourceMethod.getOwningSourceFile().getURL();
    String ownerText = text(ownerUrl);
    int start = ownerText.lastIndexOf('\n', sourceMethod.getStartOffset() - 1) + 1;
    int end = ownerText.indexOf('\n', sourceMethod.getEndOffset() - 1);
    edit(edits, ownerUrl, start, end < 0 ? ownerText.length() : end + 1, "");
    URL targetUrl = target.getOwningSourceFile().getURL();
    int close = target.getEndOffset() - 1;
    edit(edits, targetUrl, close, close, "\n  " + moved.toString().replace("\n", "\n  ") + "\n");

    for (URL url : edits.keySet())
    {
      TextBuffer buffer = buffer(url);
      for (Object[] e : edits.get(url).descendingMap().values())
      {
        buffer.remove((Integer) e[0], (Integer) e[1] - (Integer) e[0]);
        if (((String) e[2]).length() > 0)
          buffer.insert((Integer) e[0], ((String) e[2]).toCharArray());
      }
    }
  }

  /** The index of the first parameter whose class is a class of the sources that can change (not the method's own class), or -1. */
  private static int targetIndex(Context context, SourceMethod sourceMethod)
  {
    JavaType[] types = sourceMethod.getParameterTypes();
    for (int i = 0; i < types.length; i++)
      if (targetClass(context, sourceMethod, i) != null)
        return i;
    return -1;
  }

  private static SourceClass targetClass(Context context, SourceMethod sourceMethod, int index)
  {
    JavaType type = sourceMethod.getParameterTypes()[index];
    if (type == null || context.getProject() == null)
      return null;
    JavaClass owner = sourceMethod.getOwningClass();
    String name = type.getQualifiedName();
    // a class of the method's own package may be named without its package
    if (name.indexOf('.') < 0 && owner != null && owner.getQualifiedName().indexOf('.') > 0)
      name = owner.getQualifiedName().substring(0, owner.getQualifiedName().lastIndexOf('.') + 1) + name;
    SourceClass target = JavaManager.getJavaManager(context.getProject()).getSourceClass(name);
    return target != null && !target.isInterface() && (owner == null || !name.equals(owner.getQualifiedName())) &&
      Util.canRefactor(context, target.getOwningSourceFile().getURL()) ? target : null;
  }

  /** Whether the method's body says this, or names a field or method of its class without a receiver (other than the parameter). */
  private static boolean usesOwnClass(CallableDeclaration<?> declaration, SourceClass owner, String param)
  {
    if (!declaration.findAll(ThisExpr.class).isEmpty())
      return true;
    Set<String> members = new HashSet<String>();
    for (Object f : owner.getDeclaredFields())
      members.add(((oracle.javatools.parser.java.v2.model.JavaField) f).getName());
    Set<String> locals = new HashSet<String>();
    for (com.github.javaparser.ast.body.Parameter p : declaration.getParameters())
      locals.add(p.getNameAsString());
    for (com.github.javaparser.ast.body.VariableDeclarator v : declaration.findAll(com.github.javaparser.ast.body.VariableDeclarator.class))
      locals.add(v.getNameAsString());
    for (NameExpr name : declaration.findAll(NameExpr.class))
      if (members.contains(name.getNameAsString()) && !locals.contains(name.getNameAsString()))
        return true;
    for (MethodCallExpr call : declaration.findAll(MethodCallExpr.class))
      if (!call.getScope().isPresent() && !owner.getMethods(call.getNameAsString()).isEmpty())
        return true;
    return false;
  }

  private static void edit(Map<URL, TreeMap<Integer, Object[]>> edits, URL url, int start, int end, String text)
  {
    edits.computeIfAbsent(url, u -> new TreeMap<Integer, Object[]>()).put(start, new Object[] { start, end, text });
  }

  private static TextBuffer buffer(URL url)
  {
    try
    {
      return ((TextNode) NodeFactory.findOrCreate(url)).acquireTextBuffer();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static String text(URL url)
  {
    TextBuffer buffer = buffer(url);
    return buffer.getString(0, buffer.getLength());
  }
}
