// Adds, removes and changes the fields of a class engine's class, in the file's open transaction.
package oracle.jdeveloper.engine;

import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceModifiers;

public final class FieldEngine
{
  private FieldEngine()
  {
  }

  /** Adds the field after the class's last field (or first in the class). */
  public static FieldInfo addField(ClassEngine engine, FieldInfo fi) throws EngineException
  {
    return addField(engine, fi, null);
  }

  /**
   * Adds the field just after the field after (when given and present), else after the class's last
   * field, else first in the class; returns the field as added. A field of that name already there is an
   * EngineException.
   */
  public static FieldInfo addField(ClassEngine engine, FieldInfo fi, FieldInfo after) throws EngineException
  {
    SourceClass srcClass = editable(engine);
    if (find(srcClass, fi.name) != null)
      throw new EngineException("Field " + fi.name + " already exists in " + engine.getClassName());
    SourceFile srcFile = srcClass.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    EngineUtils.addImport(fi.type, srcFile);
    // the type is imported, so the declaration names it short (a generic type stays as given)
    FieldInfo declared = new FieldInfo(fi);
    if (fi.type.indexOf('<') < 0)
      declared.type = EngineUtils.getShortName(fi.type);
    SourceFieldDeclaration decl = declared.createSourceFieldDecl(srcFile);
    List members = srcClass.getSourceMembers();
    int index = -1, last = 0;
    for (int i = 0; i < members.size(); i++)
    {
      Object m = members.get(i);
      if (m instanceof SourceFieldDeclaration)
      {
        last = i + 1;
        FieldDeclaration fd = (FieldDeclaration) ((SourceFieldDeclaration) m).getFieldDeclaration();
        if (after == null || fd.getVariables().stream().anyMatch(v -> v.getNameAsString().equals(after.name)))
          index = i + 1;
      }
    }
    members.add(index < 0 ? last : index, decl);
    srcFile.regenerate();
    engine.markDirty(true);
    return new FieldInfo(fi);
  }

  /** Removes the field of that name (its declaration too when it declares no other); false if there is none. */
  public static boolean removeField(ClassEngine engine, String name) throws EngineException
  {
    SourceClass srcClass = editable(engine);
    VariableDeclarator v = find(srcClass, name);
    if (v == null)
      return false;
    SourceFile srcFile = srcClass.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    FieldDeclaration fd = (FieldDeclaration) v.getParentNode().get();
    if (fd.getVariables().size() == 1)
      fd.remove();
    else
      v.remove();
    srcFile.regenerate();
    engine.markDirty(true);
    return true;
  }

  /** Gives the field oldFi names newFi's type, name and modifiers. */
  public static void updateField(ClassEngine engine, FieldInfo oldFi, FieldInfo newFi) throws EngineException
  {
    SourceClass srcClass = editable(engine);
    VariableDeclarator v = find(srcClass, oldFi.name);
    if (v == null)
      throw new EngineException("Field " + oldFi.name + " not found in " + engine.getClassName());
    SourceFile srcFile = srcClass.getOwningSourceFile();
    EngineUtils.openTransaction(srcFile);
    EngineUtils.addImport(newFi.type, srcFile);
    FieldDeclaration fd = (FieldDeclaration) v.getParentNode().get();
    v.setName(newFi.name);
    v.setType(StaticJavaParser.parseType(newFi.type.indexOf('<') < 0 ? EngineUtils.getShortName(newFi.type) : newFi.type));
    fd.setModifiers(SourceModifiers.of(newFi.modifiers));
    srcFile.regenerate();
    engine.markDirty(true);
  }

  private static SourceClass editable(ClassEngine engine) throws EngineException
  {
    SourceClass srcClass = engine.getSourceClass();
    if (srcClass == null)
      throw new EngineException("No source for " + engine.getClassName());
    return srcClass;
  }

  private static VariableDeclarator find(SourceClass srcClass, String name)
  {
    for (Object o : srcClass.getSourceFieldDeclarations())
      for (VariableDeclarator v : ((FieldDeclaration) ((SourceFieldDeclaration) o).getFieldDeclaration()).getVariables())
        if (v.getNameAsString().equals(name))
          return v;
    return null;
  }
}
