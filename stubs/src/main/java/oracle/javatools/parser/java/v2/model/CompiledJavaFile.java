// Stand-in for the IDE's Java model file read as the compiler sees it: the classes a parsed source file declares (top-level and nested), with their resolved methods.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;

public class CompiledJavaFile implements JavaFile
{
  private final SourceFile source;
  private final List<JavaClass> classes = new ArrayList<JavaClass>();

  public CompiledJavaFile(SourceFile source)
  {
    this.source = source;
    for (Object o : source.unit().findAll(TypeDeclaration.class))
    {
      TypeDeclaration<?> td = (TypeDeclaration<?>) o;
      String name = td.getFullyQualifiedName().orElse(td.getNameAsString());
      JavaType superclass = null;
      if (td instanceof ClassOrInterfaceDeclaration && !((ClassOrInterfaceDeclaration) td).isInterface())
      {
        List<ClassOrInterfaceType> ext = ((ClassOrInterfaceDeclaration) td).getExtendedTypes();
        Class sup = ext.isEmpty() ? Object.class : source.resolveClass(ext.get(0).getNameWithScope());
        superclass = sup == null ? null : CompiledJavaClass.forClass(sup);
      }
      boolean isInterface = td instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) td).isInterface();
      CompiledJavaClass jc = new CompiledJavaClass(name, modifiers(td) | (isInterface ? Modifier.INTERFACE | Modifier.ABSTRACT : 0), superclass);
      if (td instanceof ClassOrInterfaceDeclaration)
        for (ClassOrInterfaceType it : isInterface ? ((ClassOrInterfaceDeclaration) td).getExtendedTypes()
                                                   : ((ClassOrInterfaceDeclaration) td).getImplementedTypes())
        {
          Class c = source.resolveClass(it.getNameWithScope());
          if (c != null)
            jc.addInterface(CompiledJavaClass.forClass(c));
        }
      for (MethodDeclaration md : td.getMethods())
      {
        List<JavaType> params = new ArrayList<JavaType>();
        for (Parameter p : md.getParameters())
          params.add(type(source, p.getType(), p.isVarArgs() ? 1 : 0));
        // an interface's method without a body is public and abstract, as javac reads it
        int implicit = isInterface && !md.getBody().isPresent() ? Modifier.PUBLIC | Modifier.ABSTRACT : 0;
        SignatureMethod sm = new SignatureMethod(jc, md.getNameAsString(), modifiers(md) | implicit, type(source, md.getType(), 0),
                                            params.toArray(new JavaType[params.size()]));
        String[] names = new String[md.getParameters().size()];
        for (int n = 0; n < names.length; n++)
          names[n] = md.getParameter(n).getNameAsString();
        sm.setParameterNames(names);
        sm.setDeclaration((SourceMethod) source.wrap(md));
        jc.addDeclaredMethod(sm);
      }
      if (superclass == null && td instanceof ClassOrInterfaceDeclaration && !isInterface && !((ClassOrInterfaceDeclaration) td).getExtendedTypes().isEmpty())
      {
        String ext = ((ClassOrInterfaceDeclaration) td).getExtendedTypes(0).getNameWithScope();
        jc.setSuperclassLookup(() -> source.resolveSourceClass(ext)); // a class of the sources beside the file, read from its source when asked for
      }
      jc.setSourceURL(source.getURL());
      jc.setSourceFile(source);
      classes.add(jc);
    }
  }

  public SourceFile getSourceFile()
  {
    return source;
  }

  public Collection getClasses()
  {
    return classes;
  }

  static int modifiers(NodeWithModifiers<?> n)
  {
    int m = 0;
    for (com.github.javaparser.ast.Modifier mod : n.getModifiers())
      switch (mod.getKeyword())
      {
        case PUBLIC: m |= Modifier.PUBLIC; break;
        case PROTECTED: m |= Modifier.PROTECTED; break;
        case PRIVATE: m |= Modifier.PRIVATE; break;
        case STATIC: m |= Modifier.STATIC; break;
        case FINAL: m |= Modifier.FINAL; break;
        case ABSTRACT: m |= Modifier.ABSTRACT; break;
        default: break;
      }
    return m;
  }

  /** The type with its name resolved as javac would (imports, java.lang), array dimensions kept. */
  static JavaType type(SourceFile source, Type t, int extraDims)
  {
    int dims = extraDims;
    Type e = t;
    while (e.isArrayType())
    {
      e = e.asArrayType().getComponentType();
      dims++;
    }
    String name = e.isClassOrInterfaceType() ? e.asClassOrInterfaceType().getNameWithScope() : e.asString();
    if (!e.isPrimitiveType() && !e.isVoidType())
    {
      Class c = source.resolveClass(name);
      SourceClass declared = c == null ? source.resolveSourceClass(name) : null;
      if (c != null)
        name = c.getName();
      else if (declared != null) // a class of the sources beside the file, by its qualified name
        name = declared.getQualifiedName();
    }
    StringBuilder sb = new StringBuilder(name);
    for (int i = 0; i < dims; i++)
      sb.append("[]");
    return new CompiledJavaClass(sb.toString());
  }

  /** The file's first top-level class, or null. */
  public JavaClass getPrimaryClass()
  {
    return classes.isEmpty() ? null : classes.get(0);
  }

  /** The package the file declares, or "" for the default package. */
  public String getPackageName()
  {
    return source.getPackageName();
  }
}
