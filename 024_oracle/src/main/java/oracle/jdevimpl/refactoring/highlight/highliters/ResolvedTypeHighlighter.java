/*
 * Marks the places where any of a set of types appears: type references, class declarations,
 * constructor declarations, imports, and simple-name expressions that resolve to a class. Short
 * names, kept in step with the type array by index, filter references by text before the resolved
 * type is compared with each tracked type by equals. Tooltips carry the qualified name, with
 * message 355 for constructors, 178 for class declarations and 351 for simple names; imports use
 * the shared check from DefaultHighlighter.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class ResolvedTypeHighlighter extends TypeHighlighter {

  private JavaType[] javaTypes;
  private String[] shortNames;

  public ResolvedTypeHighlighter(HighlighPlugin plugin, JavaType javaType) {
    this(plugin, new JavaType[] {javaType});
  }

  public ResolvedTypeHighlighter(HighlighPlugin plugin, JavaType[] javaTypes) {
    super(plugin);
    this.javaTypes = javaTypes;
    shortNames = new String[javaTypes.length];
    for(int i = 0; i < javaTypes.length; i++) {
      JavaType javaType = javaTypes[i];
      shortNames[i] = javaType.getName();
    }
  }


  /**
   * Accepts a reference when its written name ends with some tracked short name and its resolved
   * type equals a tracked type. For example, when tracking Map, a reference written java.util.Map
   * passes the text test and must then resolve to a tracked type. The resolved type is fetched
   * only after a text hit, and a failed check moves on to the next short name.
   */
  protected boolean matches(SourceTypeReference sourceTypeRef) {
    String entryName = sourceTypeRef.getName();
    for(int i = 0; i < shortNames.length; i++) {
      String shortName = shortNames[i];
      if(entryName.endsWith(shortName)) {
        JavaType javaType = sourceTypeRef.getResolvedType();
        if(matches(javaType)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Linear equals scan over every tracked type; a null argument matches none, since equals returns
   * false for null.
   */
  private boolean matches(JavaType javaType) {
    for(int j = 0; j < javaTypes.length; j++) {
      JavaType old = javaTypes[j];
      if(old.equals(javaType)) {
        return true;
      }
    }
    return false;
  }


  protected void whenEnterConstructorDeclaration(SourceMethod declaration) {
    // A constructor is matched through its owning class, so every constructor of a tracked class
    // is marked, not one chosen constructor.
    JavaClass javaClass = declaration.getOwningClass();
    if(matches(javaClass)) {
      SourceName name = declaration.getNameElement();
      String tooltip = MessageFormat.format(RefactoringArb.getString(355), javaClass.getQualifiedName());
      highlight(name, tooltip);
    }
  }


  protected void whenEnterClass(SourceClass sourceClass) {
    if(matches(sourceClass)) {
      SourceName sourceName = sourceClass.getNameElement();
      String tooltip = MessageFormat.format(RefactoringArb.getString(178), sourceClass.getQualifiedName());
      highlight(sourceName, tooltip);
    }
  }


  protected void whenEnterImportDeclaration(SourceImport sourceImport) {
    checkImportDeclaration(sourceImport, javaTypes);
  }


  protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression) {
    JavaHasType el = sourceSimpleNameExpression.getResolvedObject();
    if(el != null) {
      switch(el.getElementKind()) {
        case 3: // class element
          JavaClass javaClass = (JavaClass) el;
          if(matches(javaClass)) {
            String tooltip = MessageFormat.format(RefactoringArb.getString(351), javaClass.getQualifiedName());
            highlight(sourceSimpleNameExpression, tooltip);
          }
          break;
      }
    }
  }


}
