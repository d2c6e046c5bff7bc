/*
 * Builds a stored-procedure profile tree from methods of the test class found by reflection, then
 * checks parameter mapping, how a change low in the tree sets dirty flags up to the profile, and
 * that copyTo gives an equal tree whose nodes can change apart from the original's.
 */
package oracle.jdeveloper.deploy.sp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The stored-procedure profile's tree: a package holding a procedure built from a Java method; a
 * change deep in the tree makes the profile dirty; a copy is equal to and independent of the
 * original.
 */
class StoredProcProfileTest
{
  /**
   * Public so getClass().getMethod finds it by name and parameter types.
   */
  public static int add(int a, int b)
  {
    return a + b;
  }

  public static int sum(int[] values)
  {
    return values.length;
  }

  @Test
  void anArrayParameterIsNamedAsWrittenMappedAndLinked() throws Exception
  {
    MethodSignature ms = new MethodSignature(getClass().getMethod("sum", int[].class));
    assertEquals("int[]", ms.getJavaParamTypes()[0]);
    assertEquals(PlsqlDatatype.NUMBER, ms.getPlsqlParameters()[0].getPlsqlDatatype().getDatatype());
    // The flag is cleared first so that dirty can only come from the parameter rename.
    ms.markDirty(false);
    ms.getPlsqlParameters()[0].setParameterName("VALS");
    assertTrue(ms.isDirty());
  }

  @Test
  void treeChangesMarkTheProfileAndCopiesAreIndependent() throws Exception
  {
    StoredProcProfile profile = StoredProcProfile.newDefaultStoredProcProfile();
    PlsqlPackage pkg = new PlsqlPackage();
    pkg.setPlsqlPackageName("MATH");
    PlsqlTopLevelProcedure proc = new PlsqlTopLevelProcedure();
    proc.setMethodSignature(new MethodSignature(getClass().getMethod("add", int.class, int.class)));
    assertTrue(profile.add(pkg));
    assertTrue(pkg.add(proc));
    assertEquals("add", proc.getMethodSignature().getJavaMethodName());

    profile.markDirty(false);
    // Both ancestors are cleared, so the profile turning dirty comes from the signature two levels
    // down.
    pkg.markDirty(false);
    proc.getMethodSignature().setPlsqlMethodName("ADD_INTS");
    assertTrue(profile.isDirty());

    StoredProcProfile copy = (StoredProcProfile) profile.copyTo(null);
    assertEquals(profile, copy);
    PlsqlPackage copiedPkg = (PlsqlPackage) copy.getChildren().next();
    assertNotSame(pkg, copiedPkg);
    copiedPkg.setPlsqlPackageName("OTHER");
    assertEquals("MATH", pkg.getPlsqlPackageName());
    assertNotEquals(profile, copy);
  }
}
