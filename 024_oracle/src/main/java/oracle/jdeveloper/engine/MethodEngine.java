// Adds, finds, changes and removes the methods of a class engine's class (accessors too), in the file's open transaction.
package oracle.jdeveloper.engine;

import java.util.Iterator;
import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceModifiers;

public final class MethodEngine
{
  private MethodEngine()
  {
  }

  /**
   * The method (or constructor, when name is the class's simple name) of that name whose parameter
   * types are those of parameters (one List [type, name] each; qualified or short names both match);
   * null if there is none.
   */
  public static SourceMethod findSourceMethod(ClassEngine engine, String name, List parameters)
  {
    SourceClass srcClass = engine.getSourceClass();
    if (srcClass == null)
      return null;
    List candidates = name.equals(srcClass.getName()) ? srcClass.getSourceConstructors() : srcClass.getSourceMethods();
    for (Iterator iter = candidates.iterator(); iter.hasNext();)
    {
      SourceMethod m = (SourceMethod) iter.next();
      if (m.getName().equals(name) && sameTypes(m.getCallableDeclaration().getParameters(), parameters))
        return m;
    }
    return null;
  }

  /** Adds the method at the end of the class; returns it as added. */
  public static MethodInfo addMethod(ClassEngine engine, MethodInfo mi) throws EngineException
  {
    return addMethod(engine, mi, null);
  }

  /** Adds the method just after prev (when given and present), else at the end of the class; returns it as added. */
  public static MethodInfo addMethod(ClassEngine engine, MethodInfo mi, MethodInfo prev) throws EngineException
  {
    SourceClass srcClass = editable(engine);
    if (findSourceMethod(engine, mi.name, mi.parameters) != null)
      throw new EngineException("Method " + mi.name + " already exists in " + engine.getClassName());
    String body;
    if (srcClass.isInterface())
      body = ";";
    else if (mi.type == null || "void".equals(mi.type))
      body = "\n{\n}";
    else
      body = "\n{\n  return " + defaultValue(mi.type) + ";\n}";
    add(engine, srcClass, mi, body, prev);
    return new MethodInfo(mi);
  }

  /** Removes the method mi names; false if there is none. */
  public static boolean removeMethod(ClassEngine engine, MethodInfo mi) throws EngineException
  {
    editable(engine);
    SourceMethod m = findSourceMethod(engine, mi.name, mi.parameters);
    if (m == null)
      return false;
    SourceFile srcFile = m.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    m.getCallableDeclaration().remove();
    srcFile.regenerate();
    engine.markDirty(true);
    return true;
  }

  /** Gives the method oldMi names newMi's modifiers, return type, name, parameters and thrown exceptions; returns newMi's copy. */
  public static MethodInfo updateMethod(ClassEngine engine, MethodInfo oldMi, MethodInfo newMi) throws EngineException
  {
    editable(engine);
    SourceMethod m = findSourceMethod(engine, oldMi.name, oldMi.parameters);
    if (m == null)
      throw new EngineException("Method " + oldMi.name + " not found in " + engine.getClassName());
    SourceFile srcFile = m.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    importTypes(srcFile, newMi);
    // the declaration rendered from newMi gives the new header; the old body stays
    CallableDeclaration decl = m.getCallableDeclaration();
    CallableDeclaration header = (CallableDeclaration) StaticJavaParser.parseBodyDeclaration(
      EngineUtils.renderMethod(newMi.modifiers, newMi.type, newMi.name, newMi.parameters, newMi.thrown) + ";");
    decl.setName(newMi.name);
    decl.setModifiers(SourceModifiers.of(newMi.modifiers));
    decl.setParameters(header.getParameters());
    decl.setThrownExceptions(header.getThrownExceptions());
    if (decl instanceof MethodDeclaration && header instanceof MethodDeclaration)
      ((MethodDeclaration) decl).setType(((MethodDeclaration) header).getType());
    srcFile.regenerate();
    engine.markDirty(true);
    return new MethodInfo(newMi);
  }

  /**
   * Gives the parameter oldName of type oldType (a null type matches any) of the method newType and
   * newName; false when the method has no such parameter.
   */
  public static boolean updateParamInMethod(ClassEngine engine, SourceMethod method, String oldType, String oldName,
                                            String newType, String newName) throws EngineException
  {
    editable(engine);
    for (Object o : method.getCallableDeclaration().getParameters())
    {
      Parameter p = (Parameter) o;
      if (!p.getNameAsString().equals(oldName) || (oldType != null && !sameType(p.getTypeAsString(), oldType)))
        continue;
      SourceFile srcFile = method.getOwningSourceFile();
      EngineUtils.openTransaction(srcFile);
      EngineUtils.addImport(newType, srcFile);
      p.setName(newName);
      p.setType(StaticJavaParser.parseType(shortType(newType)));
      srcFile.regenerate();
      engine.markDirty(true);
      return true;
    }
    return false;
  }

  /** Adds the getter readerName returning the field fi; returns it as added. */
  public static MethodInfo addReader(ClassEngine engine, FieldInfo fi, String readerName, int modifiers)
    throws EngineException
  {
    SourceClass srcClass = editable(engine);
    MethodInfo mi = new MethodInfo(fi.type, readerName, modifiers);
    add(engine, srcClass, mi, srcClass.isInterface() || (modifiers & 0x400) != 0 ? ";" : "\n{\n  return " + fi.name + ";\n}", null);
    return mi;
  }

  /** Adds the setter writerName of the field fi; returns it as added. */
  public static MethodInfo addWriter(ClassEngine engine, FieldInfo fi, String writerName, int modifiers)
    throws EngineException
  {
    SourceClass srcClass = editable(engine);
    MethodInfo mi = new MethodInfo("void", writerName, modifiers);
    mi.addParameter(fi.type, fi.name);
    add(engine, srcClass, mi, srcClass.isInterface() || (modifiers & 0x400) != 0 ? ";" : "\n{\n  this." + fi.name + " = " + fi.name + ";\n}", null);
    return mi;
  }

  /** Turns the getter oldReader of the field oldField into newReader of newField. */
  public static MethodInfo updateReader(ClassEngine engine, MethodInfo oldReader, String oldField, MethodInfo newReader,
                                        String newField) throws EngineException
  {
    MethodInfo mi = updateMethod(engine, oldReader, newReader);
    replaceInBody(engine, newReader, "return " + oldField + ";", "return " + newField + ";");
    return mi;
  }

  /** Turns the setter oldWriter of the field oldField into newWriter of newField (its parameter renamed too). */
  public static MethodInfo updateWriter(ClassEngine engine, MethodInfo oldWriter, String oldField, MethodInfo newWriter,
                                        String newField) throws EngineException
  {
    MethodInfo mi = updateMethod(engine, oldWriter, newWriter);
    replaceInBody(engine, newWriter, "this." + oldField + " = " + oldField + ";", "this." + newField + " = " + newField + ";");
    return mi;
  }

  private static void replaceInBody(ClassEngine engine, MethodInfo mi, String oldText, String newText)
  {
    SourceMethod m = findSourceMethod(engine, mi.name, mi.parameters);
    if (m == null || !(m.getCallableDeclaration() instanceof MethodDeclaration))
      return;
    MethodDeclaration md = (MethodDeclaration) m.getCallableDeclaration();
    md.getBody().ifPresent(b -> {
      String text = b.toString();
      if (text.contains(oldText))
        md.setBody(StaticJavaParser.parseBlock(text.replace(oldText, newText)));
    });
    m.getOwningSourceFile().regenerate();
  }

  private static void add(ClassEngine engine, SourceClass srcClass, MethodInfo mi, String body, MethodInfo prev)
    throws EngineException
  {
    SourceFile srcFile = srcClass.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    importTypes(srcFile, mi);
    BodyDeclaration decl = StaticJavaParser.parseBodyDeclaration(
      EngineUtils.renderMethod(mi.modifiers, mi.type, mi.name, mi.parameters, mi.thrown) + body);
    TypeDeclaration type = srcClass.getTypeDeclaration();
    NodeList members = type.getMembers();
    SourceMethod after = prev == null ? null : findSourceMethod(engine, prev.name, prev.parameters);
    int index = after == null ? -1 : members.indexOf(after.getCallableDeclaration());
    if (index < 0)
      members.add(decl);
    else
      members.add(index + 1, decl);
    srcFile.regenerate();
    engine.markDirty(true);
  }

  private static void importTypes(SourceFile srcFile, MethodInfo mi)
  {
    if (mi.type != null)
      EngineUtils.addImport(mi.type, srcFile);
    if (mi.parameters != null)
      for (Object p : mi.parameters)
        EngineUtils.addImport((String) ((List) p).get(0), srcFile);
    if (mi.thrown != null)
      for (Object t : mi.thrown)
        EngineUtils.addImport((String) t, srcFile);
  }

  private static boolean sameTypes(NodeList params, List parameters)
  {
    int count = parameters == null ? 0 : parameters.size();
    if (params.size() != count)
      return false;
    for (int i = 0; i < count; i++)
      if (!sameType(((Parameter) params.get(i)).getTypeAsString(), (String) ((List) parameters.get(i)).get(0)))
        return false;
    return true;
  }

  private static boolean sameType(String declared, String type)
  {
    return declared.equals(type) || shortType(declared).equals(shortType(type));
  }

  private static String shortType(String type)
  {
    return type.indexOf('<') < 0 ? EngineUtils.getShortName(type) : type;
  }

  private static String defaultValue(String type)
  {
    switch (type)
    {
      case "boolean": return "false";
      case "char": return "'\\0'";
      case "byte": case "short": case "int": case "long": case "float": case "double": return "0";
      default: return "null";
    }
  }

  private static SourceClass editable(ClassEngine engine) throws EngineException
  {
    SourceClass srcClass = engine.getSourceClass();
    if (srcClass == null)
      throw new EngineException("No source for " + engine.getClassName());
    return srcClass;
  }

  // the EJB bean engine removes a field's accessors by name
  /** Removes the methods named name (whatever their parameters); false if there is none or no source. */
  public static boolean removeMethod(ClassEngine engine, String name)
  {
    SourceClass srcClass = engine.getSourceClass();
    if (srcClass == null)
      return false;
    boolean removed = false;
    for (Iterator it = srcClass.getSourceMethods(name).iterator(); it.hasNext(); )
    {
      SourceMethod m = (SourceMethod) it.next();
      SourceFile srcFile = m.getOwningSourceFile();
      EngineUtils.openTransaction(srcFile);
      m.getCallableDeclaration().remove();
      srcFile.regenerate();
      removed = true;
    }
    if (removed)
      engine.markDirty(true);
    return removed;
  }
}
