/*
 * Checks the description classes without any project. A field description yields getter and setter
 * descriptions, which are written as methods into a parsed source string and then read back. A
 * method description is also copied and compared. Equality rests on parameters and exceptions, and
 * a description built from a written method equals the one that produced it.
 */
package oracle.jdeveloper.engine;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

import org.junit.jupiter.api.Test;

/** The engines' field and method descriptions: accessors of a field, and methods written into a class. */
class MethodInfoTest
{
  @Test
  void accessorsOfAFieldAreWrittenIntoAClassAndReadBack()
  {
    FieldInfo field = new FieldInfo("java.lang.String", "deptName", Modifier.PRIVATE);
    MethodInfo getter = field.makeGetter();
    MethodInfo setter = field.makeSetter();
    // Accessor names capitalise the field name, so deptName gives getDeptName.
    assertEquals("getDeptName", getter.name);
    assertTrue(getter.isGetter());
    assertTrue(setter.isSetter());
    // A setter description leads back to the field it writes, with that field's name and type.
    assertEquals("deptName", setter.getField().name);
    assertEquals("java.lang.String", setter.getField().type);

    SourceFile file = new SourceFile("package demo; public class DeptBean { }");
    SourceClass cls = file.getPrimaryClass();
    // createSourceMethod takes the body text, and addSelf then puts the method into the class.
    getter.createSourceMethod(file, "return deptName;").addSelf(cls);
    setter.createSourceMethod(file, "this.deptName = deptName;").addSelf(cls);
    String text = file.getText();
    // The types stay fully qualified here, whereas the engine tests expect them imported and
    // shortened.
    assertTrue(text.contains("public java.lang.String getDeptName()"), text);
    assertTrue(text.contains("public void setDeptName(java.lang.String deptName)"), text);

    // read back from the written class, the methods compare equal to the ones described
    SourceMethod written = (SourceMethod) cls.getSourceMethods().get(1);
    // Index 1 is the setter, because it was added second.
    assertEquals(setter, new MethodInfo(written));
  }

  @Test
  void copiesAreDeepAndCompareByParametersAndExceptions()
  {
    MethodInfo mi = new MethodInfo("demo.Dept", "findByName", Modifier.PUBLIC);
    mi.addParameter("java.lang.String", "name");
    mi.addException("javax.ejb.FinderException");
    MethodInfo copy = (MethodInfo) mi.copyTo(null);
    assertEquals(mi, copy);

    copy.addParameter("int", "max");
    assertNotEquals(mi, copy);
    // Adding a parameter to the copy leaves the original with one, so the two do not share their
    // lists.
    assertEquals(1, mi.parameters.size(), "the copy's lists are its own");

    MethodInfo noLists = new MethodInfo("void", "ejbLoad", Modifier.PUBLIC);
    MethodInfo emptyLists = new MethodInfo(noLists);
    emptyLists.addException("x");
    // Adding x and then removing it leaves an empty exception list, while noLists has no list at
    // all.
    emptyLists.removeException("x");
    assertEquals(noLists, emptyLists, "no list and an empty list are the same");
    // ejbLoad is neither a getter nor a setter, so it has no field.
    assertNull(noLists.getField(), "neither getter nor setter");
  }
}
