/*
 * Tests for MethodSignature, which reads the text form "name(type, ...) : return", rejects
 * malformed text with null, and finds the matching JavaMethod in a JavaClass model.
 */
package oracle.jdeveloper.webservices.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;

import org.junit.jupiter.api.Test;

public class MethodSignatureTest
{
  /** A service class to find signatures in. */
  public static class Calc
  {
    public int add(int a, int b)
    {
      return a + b;
    }

    public String echo(String s)
    {
      return s;
    }
  }

  @Test
  public void mainParsesItsSignatures()
  {
    // Running main with no arguments only has to finish without throwing.
    MethodSignature.main(new String[0]);
    MethodSignature sig = MethodSignature.parse("blah(mypackage1.Bean, int) : mypackage1.Bean");
    assertEquals("blah", sig.getName());
    assertEquals("mypackage1.Bean", sig.getReturnType());
    assertArrayEquals(new String[] { "mypackage1.Bean", "int" }, sig.getParamTypes());
    // The text carries only types, so parameter names are generated in order as p1, p2.
    assertArrayEquals(new String[] { "p1", "p2" }, sig.getParamNames());
  }

  @Test
  public void parseEndsOnlyAfterParametersOrReturnType()
  {
    // without a return type the signature has none
    MethodSignature noReturn = MethodSignature.parse("blah(String[])");
    assertNull(noReturn.getReturnType());
    assertArrayEquals(new String[] { "String[]" }, noReturn.getParamTypes());
    // Each of these gives null rather than a partial signature: an unclosed list, an empty type
    // after a comma, a second token after the return type, and a name that starts with a digit.
    assertNull(MethodSignature.parse("blah(String"));
    assertNull(MethodSignature.parse("blah(String,) : int"));
    assertNull(MethodSignature.parse("blah() : int int"));
    assertNull(MethodSignature.parse("1blah()"));
  }

  @Test
  public void findsTheMethodOfAClassBySignature()
  {
    JavaClass calc = JavaClass.forClass(Calc.class);
    JavaMethod add = MethodSignature.parse("add(int, int) : int").findMethod(calc);
    assertNotNull(add);
    assertEquals("add", add.getName());
    // simple java.lang names match their qualified form
    assertNotNull(MethodSignature.parse("echo(String) : java.lang.String").findMethod(calc));
    // Parameter types must match exactly, so long against int finds nothing.
    assertNull(MethodSignature.parse("add(int, long) : int").findMethod(calc));
    // a signature made from a method matches it again
    assertEquals("add", new MethodSignature(add).findMethod(calc).getName());
  }
}
