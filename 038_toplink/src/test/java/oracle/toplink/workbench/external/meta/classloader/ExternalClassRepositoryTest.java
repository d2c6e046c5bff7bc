/*
 * Compiles a small demo.Employee class into a JUnit temporary directory at test time and builds an
 * external class repository over that directory. It then checks what the repository reports
 * through reflection: name, superclass, interfaces, field modifiers and array types, and a
 * method's return, parameter and exception types. A second test checks that asking twice for one
 * name answers the same type object, and that a missing class fails only once its class is
 * requested. It also checks that a primitive name resolves.
 */
package oracle.toplink.workbench.external.meta.classloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.toplink.workbench.external.meta.ExternalClass;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The external class repository describes a class found on a classpath
 * through reflection: its fields, methods and supertypes.
 */
class ExternalClassRepositoryTest {

    /**
     * JUnit makes a fresh directory for each test; it serves as both the compiler's output folder
     * and the repository's class path.
     */
    @TempDir
    Path classpath;

    private ExternalClassRepository compileEmployee() throws Exception {
        // The source goes under demo/ to match its package, so the compiled class lands at
        // demo/Employee.class.
        Path source = classpath.resolve("demo/Employee.java");
        Files.createDirectories(source.getParent());
        // Employee extends Random and implements Serializable and raw Comparable, so the
        // supertypes come from the JDK. The int[][] field tests array depth, and setName declares
        // a throws clause for the exception types.
        Files.writeString(source,
              "package demo;\n"
            + "public class Employee extends java.util.Random implements java.io.Serializable, Comparable {\n"
            + "    private String name;\n"
            + "    protected int[][] grid;\n"
            + "    public String getName() { return name; }\n"
            + "    public void setName(String name) throws IllegalStateException { this.name = name; }\n"
            + "    public int compareTo(Object o) { return 0; }\n"
            + "}\n");
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // Runs javac with the default streams; exit code 0 means it compiled.
        // getSystemJavaCompiler answers null when no compiler is present, so the test needs a JDK.
        assertEquals(0, compiler.run(null, null, null, "-nowarn", "-d", classpath.toString(), source.toString()));
        // Deleting the source leaves only the class file in the directory the repository reads.
        Files.delete(source);
        return DefaultExternalClassRepositoryFactory.instance().buildExternalClassRepository(new File[] {classpath.toFile()});
    }

    @Test
    void describesAClassOnTheClasspathThroughReflection() throws Exception {
        ExternalClassRepository repository = compileEmployee();
        ExternalClass employee = repository.getExternalType("demo.Employee").getExternalClass();

        assertEquals("demo.Employee", employee.getName());
        assertEquals("java.util.Random", employee.getSuperclass().getName());
        // The names go into a TreeSet so the comparison does not depend on the order getInterfaces
        // answers them in; Set.of compares equal by contents.
        Set interfaces = new TreeSet();
        for (ExternalType type : employee.getInterfaces()) {
            interfaces.add(type.getName());
        }
        assertEquals(Set.of("java.io.Serializable", "java.lang.Comparable"), interfaces);
        assertFalse(employee.isInterface());

        ExternalField grid = field(employee, "grid");
        assertTrue(Modifier.isProtected(grid.getModifiers()));
        // For int[][], the array depth is 2, the element type is int, and the description gives
        // the declared form again.
        assertEquals(2, grid.getType().getArrayDepth());
        assertEquals("int", grid.getType().getElementTypeName());
        assertEquals("int[][]", grid.getType().getDescription());
        assertEquals("demo.Employee", grid.getDeclaringClass().getName());

        ExternalMethod setName = method(employee, "setName");
        assertEquals("void", setName.getReturnType().getName());
        // Only the first parameter is compared, since setName takes exactly one.
        assertEquals(Arrays.asList("java.lang.String"), Arrays.asList(setName.getParameterTypes()[0].getName()));
        assertEquals("java.lang.IllegalStateException", setName.getExceptionTypes()[0].getName());
    }

    @Test
    void aTypeIsMadeOnceAndItsMissingClassIsReportedWhenAsked() throws Exception {
        ExternalClassRepository repository = compileEmployee();
        // Asking for a name with no class file still answers an ExternalType rather than failing.
        ExternalType missing = repository.getExternalType("demo.Missing");

        // A second lookup of the same name answers the very same object, so the repository keeps
        // one type per name.
        assertSame(missing, repository.getExternalType("demo.Missing"));
        // The missing class shows up only when getExternalClass is called on the type.
        assertThrows(ExternalClassNotFoundException.class, missing::getExternalClass);
        // Primitive names resolve without any class file on the class path.
        assertTrue(repository.getExternalType("int").getExternalClass().isPrimitive());
    }

    /**
     * Searches the declared fields in order and answers the first whose name matches. If none
     * matches it throws an AssertionError carrying the name, which fails the calling test.
     */
    private static ExternalField field(ExternalClass externalClass, String name) {
        for (ExternalField field : externalClass.getDeclaredFields()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Searches the declared methods the same way. For overloaded names, it answers whichever comes
     * first in the order getDeclaredMethods gives.
     */
    private static ExternalMethod method(ExternalClass externalClass, String name) {
        for (ExternalMethod method : externalClass.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new AssertionError(name);
    }
}
