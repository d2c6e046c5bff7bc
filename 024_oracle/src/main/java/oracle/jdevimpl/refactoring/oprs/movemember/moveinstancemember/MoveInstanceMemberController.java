package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ThisExpr;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

/**
 * Moves an instance method to the class of one of its parameters: the parameter goes, the method
 * works on the instance it named; the original stays as a delegate calling it, or goes and each call is made on the
 * argument passed for it.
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
   * Moves sourceMethod to the class of the parameter the user picks in the dialog, under the name given there. A method that uses
   * members of its own class (or this) takes the old instance as a last parameter, under the parameter name given there.
   */
  public static void whenMoveMembers(Context context, SourceMethod sourceMethod)
  {
    if (targetIndex(context, sourceMethod) < 0)
      return;
    // the user picks the parameter (of a class of the sources) to move to and the moved method's name
    List parameters = new ArrayList(sourceMethod.getParameters());
    List dataSources = new ArrayList();
    for (int i = 0; i < parameters.size(); i++)
      if (targetClass(context, sourceMethod, i) != null)
        dataSources.add(parameters.get(i));
    String owner = sourceMethod.getOwningClass().getName();
    MoveInstanceMemberDialog dialog = new MoveInstanceMemberDialog(context, dataSources,
      Character.toLowerCase(owner.charAt(0)) + owner.substring(1), sourceMethod);
    if (!dialog.runDialog())
      return;
    MoveInstanceDataSource data = dialog.getSelectedData();
    SourceFactory factory = new SourceFactory(sourceMethod.getOwningSourceFile());
    String param = data.getAccessExpression(factory).getExpression().toString();
    int index = 0;
    while (!((SourceVariable) parameters.get(index)).getName().equals(param))
      index++;
    CallableDeclaration<?> declaration = sourceMethod.getCallableDeclaration();
    boolean needsParam = getReferences(data, sourceMethod).needsAdditionalParam();
    SourceClass target = targetClass(context, sourceMethod, index);
    boolean samePackage = target.getOwningSourceFile().getPackageName().equals(sourceMethod.getOwningSourceFile().getPackageName());
    Map<URL, TreeMap<Integer, Object[]>> edits = new java.util.LinkedHashMap<URL, TreeMap<Integer, Object[]>>();

    // the calls: a.m(x, b) becomes x.m(b), or x.m(b, a) when it takes the old instance; with a delegate they stay
    List usages = new ArrayList();
    if (!dialog.isUseDelegate())
      new FindMemberUsages(sourceMethod).findMemberUsages(context.getProject(),
        new FindMemberUsages.FillListsUsageListener(null, usages, null));
    List inner = new ArrayList();
    for (Object o : usages)
    {
      SourceInvokeExpression usage = (SourceInvokeExpression) o;
      if (!(usage.getNode() instanceof MethodCallExpr))
        continue;
      // a call in the method itself goes with it, made on the instance it moves to
      if (usage.getOwningSourceFile().getURL().equals(sourceMethod.getOwningSourceFile().getURL()) &&
          usage.getStartOffset() >= sourceMethod.getStartOffset() && usage.getEndOffset() <= sourceMethod.getEndOffset())
      {
        inner.add(usage.getNode());
        continue;
      }
      MethodCallExpr call = ((MethodCallExpr) usage.getNode()).clone();
      data.transformMethodCall(factory, needsParam, new SourceMethodCallExpression(call, usage.getOwningSourceFile()));
      call.setName(dialog.getMethodName());
      edit(edits, usage.getOwningSourceFile().getURL(), usage.getStartOffset(), usage.getEndOffset(), call.toString());
    }

    // the method: its parameter goes; what it named becomes this instance
    CallableDeclaration<?> moved = declaration.clone();
    moved.getParameters().remove(index);
    moved.setName(dialog.getMethodName());
    List<MethodCallExpr> calls = declaration.findAll(MethodCallExpr.class);
    List<MethodCallExpr> movedCalls = moved.findAll(MethodCallExpr.class);
    for (int i = 0; i < calls.size(); i++)
      for (Object o : inner)
        if (calls.get(i) == o)
        {
          data.transformMethodCall(factory, needsParam, new SourceMethodCallExpression(movedCalls.get(i), sourceMethod.getOwningSourceFile()));
          movedCalls.get(i).setName(dialog.getMethodName());
        }
    // the original's callers reach it there: at least package access, public in another package
    moved.removeModifier(com.github.javaparser.ast.Modifier.Keyword.PRIVATE);
    if (!samePackage && !moved.isPublic())
    {
      moved.removeModifier(com.github.javaparser.ast.Modifier.Keyword.PROTECTED);
      moved.getModifiers().addFirst(com.github.javaparser.ast.Modifier.publicModifier());
    }
    URL ownerUrl = sourceMethod.getOwningSourceFile().getURL();
    String ownerText = text(ownerUrl);
    if (needsParam)
    {
      // what it uses of its own class it reaches through the old instance, passed last under the parameter name given
      String ownerParam = dialog.getParamName();
      SourceClass ownerClass = (SourceClass) Util.getAncestorOfClass(SourceClass.class, sourceMethod);
      Set<String> locals = new HashSet<String>();
      for (com.github.javaparser.ast.body.VariableDeclarator v : declaration.findAll(com.github.javaparser.ast.body.VariableDeclarator.class))
        locals.add(v.getNameAsString());
      for (com.github.javaparser.ast.body.Parameter p : declaration.getParameters())
        locals.add(p.getNameAsString());
      Set<String> used = new HashSet<String>();
      for (ThisExpr t : moved.findAll(ThisExpr.class))
      {
        if (t.getParentNode().orElse(null) instanceof com.github.javaparser.ast.nodeTypes.NodeWithSimpleName)
          used.add(((com.github.javaparser.ast.nodeTypes.NodeWithSimpleName<?>) t.getParentNode().get()).getNameAsString());
        t.replace(new NameExpr(ownerParam));
      }
      for (NameExpr name : moved.findAll(NameExpr.class))
        if (ownerClass.getDeclaredField(name.getNameAsString()) != null && !locals.contains(name.getNameAsString()))
        {
          used.add(name.getNameAsString());
          name.replace(new com.github.javaparser.ast.expr.FieldAccessExpr(new NameExpr(ownerParam), name.getNameAsString()));
        }
      for (MethodCallExpr call : moved.findAll(MethodCallExpr.class))
        if (!call.getScope().isPresent() && !ownerClass.getMethods(call.getNameAsString()).isEmpty())
        {
          used.add(call.getNameAsString());
          call.setScope(new NameExpr(ownerParam));
        }
      moved.addParameter(samePackage ? owner : sourceMethod.getOwningClass().getQualifiedName(), ownerParam);
      // the private members it uses are opened to it: package access, public from another package
      for (Object o : ownerClass.getTypeDeclaration().getMembers())
      {
        com.github.javaparser.ast.body.BodyDeclaration<?> member = (com.github.javaparser.ast.body.BodyDeclaration<?>) o;
        boolean isUsed = member.isFieldDeclaration() && member.asFieldDeclaration().getVariables().stream().anyMatch(v -> used.contains(v.getNameAsString()))
          || member.isMethodDeclaration() && used.contains(member.asMethodDeclaration().getNameAsString());
        for (com.github.javaparser.ast.Modifier m : isUsed ? ((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) member).getModifiers()
                                                           : new com.github.javaparser.ast.NodeList<com.github.javaparser.ast.Modifier>())
          if (m.getKeyword() == com.github.javaparser.ast.Modifier.Keyword.PRIVATE)
          {
            int at = sourceMethod.getOwningSourceFile().wrap(m).getStartOffset();
            int past = at + "private".length();
            while (past < ownerText.length() && Character.isWhitespace(ownerText.charAt(past)))
              past++;
            edit(edits, ownerUrl, at, past, samePackage ? "" : "public ");
          }
      }
    }
    for (NameExpr name : moved.findAll(NameExpr.class))
      if (name.getNameAsString().equals(param))
        name.replace(new ThisExpr());
    int start = ownerText.lastIndexOf('\n', sourceMethod.getStartOffset() - 1) + 1;
    int end = ownerText.indexOf('\n', sourceMethod.getEndOffset() - 1);
    if (dialog.isUseDelegate())
    {
      // the original stays, its body a call of the moved method
      String indent = ownerText.substring(start, sourceMethod.getStartOffset());
      String call = data.createDelegate(factory, getReferences(data, sourceMethod), sourceMethod, dialog.getMethodName(), false).getNode().toString();
      edit(edits, ownerUrl, sourceMethod.getBlock().getStartOffset(), sourceMethod.getBlock().getEndOffset(), "{\n" + indent + "  " +
        (declaration.asMethodDeclaration().getType().isVoidType() ? "" : "return ") + call + ";\n" + indent + "}");
    }
    else
      edit(edits, ownerUrl, start, end < 0 ? ownerText.length() : end + 1, "");
    URL targetUrl = target.getOwningSourceFile().getURL();
    int close = target.getEndOffset() - 1;
    edit(edits, targetUrl, close, close, "\n  " + moved.toString().replace("\n", "\n  ") + "\n");

    for (URL url : edits.keySet())
    {
      TextBuffer buffer = buffer(url);
      try
      {
        for (Object[] e : edits.get(url).descendingMap().values())
        {
          buffer.remove((Integer) e[0], (Integer) e[1] - (Integer) e[0]);
          if (((String) e[2]).length() > 0)
            buffer.insert((Integer) e[0], ((String) e[2]).toCharArray());
        }
      }
      finally
      {
        release(url);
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
    JavaManager manager = JavaManager.getJavaManager(context.getProject());
    // a class named without its package: one the file imports, else one of the method's own package
    String imported = null;
    if (name.indexOf('.') < 0)
      for (Object i : sourceMethod.getOwningSourceFile().getSourceImportNames())
        if (((String) i).endsWith("." + name) || ((String) i).endsWith(".*") && imported == null &&
            manager.getSourceClass(((String) i).substring(0, ((String) i).length() - 1) + name) != null)
          imported = ((String) i).endsWith(".*") ? ((String) i).substring(0, ((String) i).length() - 1) + name : (String) i;
    if (imported != null)
      name = imported;
    else if (name.indexOf('.') < 0 && owner != null && owner.getQualifiedName().indexOf('.') > 0)
      name = owner.getQualifiedName().substring(0, owner.getQualifiedName().lastIndexOf('.') + 1) + name;
    SourceClass target = manager.getSourceClass(name);
    return target != null && !target.isInterface() && (owner == null || !name.equals(owner.getQualifiedName())) &&
      Util.canRefactor(context, target.getOwningSourceFile().getURL()) ? target : null;
  }

  /** What sourceMethod's body refers to of its own class, moving it to the target of dataSource. */
  public static SrcMethodVisitor getReferences(MoveInstanceDataSource dataSource, SourceMethod sourceMethod)
  {
    return new SrcMethodVisitor(dataSource, sourceMethod);
  }

  /**
   * Reads a method's body for what it uses of its own class: this, or a field or method of the class named
   * without a receiver. Such a use, other than of the target itself, makes the moved method take the source
   * instance as an additional parameter.
   */
  public static class SrcMethodVisitor
  {
    private final boolean _needsAdditionalParam;

    SrcMethodVisitor(MoveInstanceDataSource dataSource, SourceMethod sourceMethod)
    {
      CallableDeclaration<?> declaration = sourceMethod.getCallableDeclaration();
      SourceClass owner = (SourceClass) Util.getAncestorOfClass(SourceClass.class, sourceMethod);
      boolean needs = !declaration.findAll(ThisExpr.class).isEmpty();
      Set<String> fields = new HashSet<String>();
      for (Object f : owner.getDeclaredFields())
        fields.add(((oracle.javatools.parser.java.v2.model.JavaField) f).getName());
      Set<String> locals = new HashSet<String>();
      for (com.github.javaparser.ast.body.Parameter p : declaration.getParameters())
        locals.add(p.getNameAsString());
      for (com.github.javaparser.ast.body.VariableDeclarator v : declaration.findAll(com.github.javaparser.ast.body.VariableDeclarator.class))
        locals.add(v.getNameAsString());
      for (NameExpr name : declaration.findAll(NameExpr.class))
        if (!needs && fields.contains(name.getNameAsString()) && !locals.contains(name.getNameAsString()))
          needs = !dataSource.matches(expression(sourceMethod, name));
      for (MethodCallExpr call : declaration.findAll(MethodCallExpr.class))
        if (!needs && !call.getScope().isPresent() && !owner.getMethods(call.getNameAsString()).isEmpty())
          needs = !dataSource.matches(expression(sourceMethod, call));
      _needsAdditionalParam = needs;
    }

    private static oracle.javatools.parser.java.v2.model.expression.SourceExpression expression(SourceMethod method, com.github.javaparser.ast.Node node)
    {
      oracle.javatools.parser.java.v2.model.expression.SourceExpression e =
        (oracle.javatools.parser.java.v2.model.expression.SourceExpression) method.getOwningSourceFile().wrap(node);
      e.setContext(oracle.javatools.parser.java.v2.CallerContext.createContext(method));
      return e;
    }

    /** Whether the moved method takes the source instance as an additional parameter. */
    public boolean needsAdditionalParam()
    {
      return _needsAdditionalParam;
    }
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

  private static void release(URL url)
  {
    try
    {
      ((TextNode) NodeFactory.findOrCreate(url)).releaseTextBuffer();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static String text(URL url)
  {
    TextBuffer buffer = buffer(url);
    try
    {
      return buffer.getString(0, buffer.getLength());
    }
    finally
    {
      release(url);
    }
  }
}
