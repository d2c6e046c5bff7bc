/*
 * Builds one parsed method, Job.run(int, String), from an inline source and checks what a rename
 * and a signature change record about it. The rename check reads the short and long titles and the
 * name before the change. The change checks pass arrays of MetParam, whose first argument the test
 * uses as an existing parameter's index, or -1 for an added one. They then read whether parameters
 * changed or were reordered, and how a new return type compares with the old one.
 */
package oracle.jdeveloper.refactoring.criteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.refactoring.model.MethodDescription;

import org.junit.jupiter.api.Test;

/** What a method's rename and signature change record, and how they are titled. */
class RefactoringCriteriaTest
{
  /**
   * Parses a fresh SourceFile on each call, so each test gets its own model; the class is found by
   * its qualified name, and run is the only method the source declares.
   */
  private static SourceMethod run()
  {
    SourceFile file = new SourceFile("package com.acme;\npublic class Job {\n  String run(int count, String name) { return name; }\n}\n");
    SourceClass job = file.getSourceClass("com.acme.Job");
    return (SourceMethod) job.getSourceMethods().get(0);
  }

  @Test
  void renameTitlesNameTheMethodBySignature()
  {
    RenameMethodCriteria rename = new RenameMethodCriteria(new MethodDescription(run()), "execute", false, false);
    // The short title uses the simple class name and the method name, without parameters.
    assertEquals("Rename Job.run", rename.getShortTitle());
    // The long title carries the package-qualified class and fully qualified parameter types, so
    // the String written short in the source appears as java.lang.String.
    assertEquals("Rename com.acme.Job.run(int, java.lang.String) to execute", rename.getLongTitle());
    assertEquals("run", rename.getMemberNameBefore());
  }

  @Test
  void parameterChangesAreToldApartFromReordering()
  {
    SourceMethod run = run();
    // the same two parameters, one renamed: changed, but not reordered
    ChangeMethodCriteria renamed = new ChangeMethodCriteria(run, new MetParam[] {
      new MetParam(0, null, null, null), new MetParam(1, null, "label", null) });
    // Both entries keep their old indexes 0 and 1 in place, so the order is unchanged; the
    // non-null name label on the second is what makes areParamsChanged true.
    assertFalse(renamed.isParamOrderChanged());
    assertTrue(renamed.areParamsChanged());
    // swapped, and a parameter added: reordered
    assertTrue(new ChangeMethodCriteria(run, new MetParam[] {
      new MetParam(1, null, null, null), new MetParam(0, null, null, null) }).isParamOrderChanged());
    // Even with 0 and 1 in their old places, appending an entry with index -1 (type int, name x,
    // value 0) is expected to count as a reorder.
    assertTrue(new ChangeMethodCriteria(run, new MetParam[] {
      new MetParam(0, null, null, null), new MetParam(1, null, null, null), new MetParam(-1, "int", "x", "0") }).isParamOrderChanged());
    // Original indexes with all other fields null mean nothing changed.
    assertFalse(new ChangeMethodCriteria(run, new MetParam[] {
      new MetParam(0, null, null, null), new MetParam(1, null, null, null) }).areParamsChanged());

    // a return type written short or qualified is the same type; another is not
    ChangeMethodCriteria criteria = new ChangeMethodCriteria(run, new MetParam[0]);
    // The method already returns String, written short in the source; the qualified
    // java.lang.String is the same type, so getNewReturnType stays null, meaning no change.
    criteria.setNewReturnType("java.lang.String");
    assertEquals(null, criteria.getNewReturnType());
    // Object differs from String, so it is kept and returned as given.
    criteria.setNewReturnType("Object");
    assertEquals("Object", criteria.getNewReturnType());
  }
}
