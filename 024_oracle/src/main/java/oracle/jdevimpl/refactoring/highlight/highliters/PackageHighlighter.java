/*
 * Marks references into one package and its subpackages: type references accepted by matches,
 * whose resolved package is the package or lies under it, and non-static imports whose name starts
 * with the package name plus a dot, labelled with message 351 and the package name.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class PackageHighlighter extends TypeHighlighter {

  private String packageName;
  /**
   * The trailing dot keeps prefix tests on whole segments: with package a.b, the name a.b.c passes
   * but a.bc does not.
   */
  private String packageNameDot;

  public PackageHighlighter(HighlighPlugin plugin, JavaPackage javaPackage) {
    super(plugin);
    packageName = javaPackage.getName();
    packageNameDot = new StringBuffer().
      append(packageName).
      append('.').toString();
  }


  protected boolean matches(SourceTypeReference sourceTypeRef) {
    JavaType javaType = sourceTypeRef.getResolvedType();
    if(javaType != null) {
      String thatName = javaType.getPackageName();
      if(packageName.equals(thatName)) {
        return true;
      }
      // The equality test covers the package itself; this test covers its subpackages. A reference
      // with no resolved type is rejected.
      if(thatName.startsWith(packageNameDot)) {
        return true;
      }
    }
    return false;
  }

  protected void whenEnterImportDeclaration(SourceImport sourceImport) {
    if( ! sourceImport.isStatic()) {
      String name = sourceImport.getName();
      if(name.startsWith(packageNameDot)) {
        SourceName sourceName = sourceImport.getNameElement();
        String tooltip = MessageFormat.format(RefactoringArb.getString(351), packageName);
        highlight(sourceName, tooltip);
      }
    }
  }


}
