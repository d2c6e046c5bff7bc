/*
 * An audit fix that turns a secondary top-level class into a private member of its file's primary
 * class. isApplicable checks the context parameters "qualifiedName" and "primaryName" against the
 * construct and the primary class. It also rejects the move when the primary already has a member
 * with the same simple name. apply repeats the primary-class lookup, then detaches the construct,
 * re-adds it as a member, narrows its modifiers and highlights it.
 */
package oracle.jdevimpl.audit.java;

import java.lang.reflect.Modifier;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

public class MoveTypeIntoTypeTransform extends Transform {
  public MoveTypeIntoTypeTransform() {
    super(new JavaTransformAdapter(), "move-type-into-type",
          Localizer.instance(resolveAssistAnalyzerBundle()));
  }

  private static Class resolveAssistAnalyzerBundle() {
    return (_assistAnalyzerBundleClass != null) ? _assistAnalyzerBundleClass :
        (_assistAnalyzerBundleClass =
         loadClass("oracle.jdevimpl.audit.java.AssistAnalyzerBundle"));
  }

  public boolean isApplicable(JavaTransformContext context,
                              SourceClass construct) {
    Object qualifiedName = context.getParameter("qualifiedName");
    // equals on a missing parameter returns false, so the transform is never offered without
    // "qualifiedName".
    if (!construct.getQualifiedName().equals(qualifiedName)) {
      return false;
    }
    SourceFile file = construct.getOwningSourceFile();
    SourceClass primary = file.getSourcePrimaryClass();
    if (primary == null) {
      return false;
    }
    Object primaryName = context.getParameter("primaryName");
    if (!primary.getName().equals(primaryName)) {
      return false;
    }
    String name = construct.getName();
    // Moving a class whose simple name matches an existing member would create a duplicate member
    // class, so any match rejects the transform.
    Iterator classes = primary.getSourceClasses().iterator();
    while (classes.hasNext()) {
      if (name.equals(((SourceClass)classes.next()).getName())) {
        return false;
      }
    }
    return true;
  }

  public void apply(TransformContext context,
                    SourceClass construct) {
    SourceFile file = construct.getOwningSourceFile();
    SourceClass primary = file.getSourcePrimaryClass();
    if (primary == null) {
      return;
    }
    // The class is removed from the file first, then added under the primary class, so it ends up
    // in exactly one place.
    construct.removeSelf();
    primary.getSourceClasses().add(construct);
    // Keeps only the ABSTRACT and FINAL bits and forces PRIVATE. For example, public static final
    // (1|8|16) becomes private final (2|16 = 18).
    construct.setModifiers(Modifier.PRIVATE |
        (construct.getModifiers() & (Modifier.ABSTRACT | Modifier.FINAL)));
    context.addHighlight(construct);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  private static Class _assistAnalyzerBundleClass;
}
