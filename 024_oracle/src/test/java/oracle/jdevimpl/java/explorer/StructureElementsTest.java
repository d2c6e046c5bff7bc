/*
 * Parses a fixed source with SourceFile and builds the structure pane's elements straight from the
 * parse model, with no IDE started. ImportFolder is built twice from the same imports, once under
 * each sort order, and its children are read as LeafElement labels. A MethodElement and a
 * FieldElement are then checked for their labels, start offset and tooltip.
 */
package oracle.jdevimpl.java.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;

import org.junit.jupiter.api.Test;

/** What the Java structure pane shows for a file's imports, fields and methods, and where each item leads. */
class StructureElementsTest
{
  private static final String TEXT = "package com.acme;\n\nimport java.util.List;\nimport java.io.File;\n\n"
    + "public class Job {\n  private int count;\n  String run(int times, java.util.List names) { return null; }\n}\n";

  /**
   * Each child is cast to LeafElement; the iterator is consumed.
   */
  private static List<String> labels(Iterator children)
  {
    List<String> labels = new ArrayList<String>();
    while (children.hasNext())
      labels.add(((LeafElement) children.next()).getShortLabel());
    return labels;
  }

  @Test
  void importsAreListedInTheFolderAsTheOptionsSortThem()
  {
    SourceFile file = new SourceFile(TEXT);
    // The imports come in source order, List before File.
    SourceImport[] imports = (SourceImport[]) file.getSourceImports().toArray(new SourceImport[0]);
    JavaExplorerOptions options = new JavaExplorerOptions();
    options.setSortOrder(JavaExplorerOptions.SORT_NONE);
    // SORT_NONE keeps the file's order.
    ImportFolder unsorted = new ImportFolder(imports, options);
    assertEquals(List.of("java.util.List", "java.io.File"), labels(unsorted.getChildren()));
    assertEquals("Imports", unsorted.getShortLabel());
    options.setSortOrder(JavaExplorerOptions.SORT_ALPHABETICAL);
    // A new folder is built after the sort order changes; alphabetical puts java.io before
    // java.util.
    assertEquals(List.of("java.io.File", "java.util.List"), labels(new ImportFolder(imports, options).getChildren()));
    // The tooltip of the first sorted item repeats the import statement.
    assertEquals("import java.io.File", ((LeafElement) new ImportFolder(imports, options).getChildren().next()).getToolTipText());
  }

  @Test
  void membersShowTheirTypesAndLeadToTheirDeclarations()
  {
    SourceFile file = new SourceFile(TEXT);
    SourceClass job = file.getSourceClass("com.acme.Job");
    // run is the class's only method.
    SourceMethod run = (SourceMethod) job.getSourceMethods().get(0);
    MethodElement method = new MethodElement(run, new JavaExplorerOptions());
    // The label drops parameter names, shortens java.util.List to List and puts the return type
    // after a colon.
    assertEquals("run(int, List) : String", method.getShortLabel());
    // The element starts at the return type, not at the method name.
    assertEquals(TEXT.indexOf("String run"), method.getStartOffset());

    // the name at the offset, in its field declaration
    SourceFieldVariable count = (SourceFieldVariable) file.getElementAt(TEXT.indexOf("count")).getParent();
    FieldElement field = new FieldElement(count, new JavaExplorerOptions());
    assertEquals("count : int", field.getShortLabel());
    assertTrue(field.getToolTipText().startsWith("Field count"), field.getToolTipText());
  }
}
