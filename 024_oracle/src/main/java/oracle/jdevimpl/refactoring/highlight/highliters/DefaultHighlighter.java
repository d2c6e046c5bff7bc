/*
 * Base for the highlighters: it keeps the plugin given at construction and routes every highlight
 * request to it. It also offers an import check that subclasses call with the types they track,
 * and as a Visitor subclass it lets them add per-node handlers.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;
import oracle.jdevimpl.refactoring.util.Visitor;

public class DefaultHighlighter extends Visitor {

  private HighlighPlugin highlighPlugin;


  protected DefaultHighlighter(HighlighPlugin plugin) {
    highlighPlugin = plugin;
  }


  protected void highlight(SourceElement sourceElement, String tooltip) {
    highlighPlugin.highlight(sourceElement, tooltip);
  }


  /**
   * Marks an import that brings in any of the given types; both loops stop at the first hit, so
   * the tooltip names the earliest matching type in array order. A wildcard import matches on
   * package: java.util.* becomes java.util, which equals the package of any type in that package.
   * A single-type import must equal a qualified name exactly.
   */
  protected void checkImportDeclaration(SourceImport sourceImport, JavaType[] javaTypes) {
    JavaType higlight = null;
    String importedName = sourceImport.getName();
    if(importedName.endsWith("*")) {
      // strip the trailing ".*" to get the package name
      String importedPkg = importedName.substring(0, importedName.length() - 2);
      for(int i = 0; higlight == null && i < javaTypes.length; i++) {
        JavaType javaType = javaTypes[i];
        String pkgName = javaType.getPackageName();
        if(pkgName.equals(importedPkg)) {
          higlight = javaType;
        }
      }
    } else {
      for(int i = 0; higlight == null && i < javaTypes.length; i++) {
        JavaType javaType = javaTypes[i];
        if(javaType.getQualifiedName().equals(importedName)) {
          higlight = javaType;
        }
      }
    }
    if(higlight != null) {
      String tooltip = MessageFormat.format(RefactoringArb.getString(179), higlight.getQualifiedName());
      highlight(sourceImport.getNameElement(), tooltip);
    }
  }


}
