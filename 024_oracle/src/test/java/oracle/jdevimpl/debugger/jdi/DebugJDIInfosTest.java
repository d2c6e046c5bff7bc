/*
 * Attaches once for the whole class to a debuggee started by
 * DebugJDIConnectorAttachTest.startDebuggee. It checks the JDI back-end's class-loader and array
 * infos against Debuggee's known static fields. The shared static state (process list, DebugJDI,
 * the debuggee's class info) is set in @BeforeAll and released in @AfterAll, so the tests read it
 * and must not disconnect. The helpers fetch a static array field's info and render elements as
 * index=value pairs for compact assertions.
 */
package oracle.jdevimpl.debugger.jdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdevimpl.debugger.support.DebugArrayElementInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The class-loader and array infos of the JDI back-end, on a JVM started with a debug agent. */
public class DebugJDIInfosTest
{
  /**
   * Filled by startDebuggee, so detach can kill the child even when attaching fails after it was
   * started.
   */
  private static final List<Process> started = new ArrayList<Process>();
  private static DebugJDI dj;
  private static DebugJDIClassInfo debuggee;

  @BeforeAll
  static void attach() throws Exception
  {
    int port = DebugJDIConnectorAttachTest.startDebuggee(started);
    DebugJDIConnectorAttach connector = new DebugJDIConnectorAttach();
    DebugConnectArg[] args = connector.getConnectArgs();
    // Positional: this relies on hostname and port being the first two arguments, as the attach
    // test asserts.
    args[0].setValue(java.net.InetAddress.getLoopbackAddress().getHostAddress());
    args[1].setValue(Integer.toString(port));
    dj = (DebugJDI)connector.connect(args);
    // Debuggee has printed ready by now, so its main class is loaded and this lookup is expected
    // to find it.
    debuggee = dj.findClassByName(Debuggee.class.getName(), false);
  }

  @AfterAll
  static void detach()
  {
    // dj stays null when attaching failed before connecting; the processes are destroyed either
    // way.
    if (dj != null)
      dj.disconnect(true);
    for (Process p : started)
      p.destroyForcibly();
  }

  private static DebugJDIDataArrayInfo array(String field)
  {
    // The cast assumes the field holds an array; any other field would throw ClassCastException.
    return (DebugJDIDataArrayInfo)debuggee.getStaticField(field).getDataInfo();
  }

  private static String values(DebugArrayElementInfo[] elements)
  {
    // Builds, e.g., "0=3 1=1 2=4" for numbers. trim drops the trailing space, and an empty array
    // gives an empty string.
    StringBuilder b = new StringBuilder();
    for (DebugArrayElementInfo e : elements)
      b.append(((DebugJDIArrayElementInfo)e).getIndex()).append('=')
       .append(((DebugJDIDataInfo)e.getDataInfo()).getValue()).append(' ');
    return b.toString().trim();
  }

  /**
   * Job: the loader of the debuggee's main class is the system loader, numbered 1 of its class,
   * defines that class, and has the platform loader as parent; one info per loader.
   */
  @Test
  public void classLoaderOfTheDebuggee()
  {
    DebugJDIClassLoaderInfo loader =
      DebugJDIClassLoaderInfo.makeClassLoaderInfo(dj, DebugJDI.getClassLoader(debuggee.getReferenceType()));
    assertTrue(loader.getClassName().endsWith("AppClassLoader"), loader.getClassName());
    // Id 1 is the first number given to a loader of this class name.
    assertEquals(1, loader.getId());
    assertTrue(loader.isSystemClassLoader());
    assertTrue(Arrays.asList(loader.listDefinedClasses()).contains(debuggee));
    DebugClassLoaderInfo parent = loader.getParent();
    assertTrue(((DebugJDIClassLoaderInfo)parent).getClassName().endsWith("PlatformClassLoader"));
    assertTrue(!((DebugJDIClassLoaderInfo)parent).isSystemClassLoader());
    // Asking again for the same loader reference must return the identical info object, so the
    // infos are cached per loader.
    assertSame(loader, DebugJDIClassLoaderInfo.makeClassLoaderInfo(dj, DebugJDI.getClassLoader(debuggee.getReferenceType())));
    DebugDataObjectInfo object = loader.getClassLoaderObject();
    assertTrue(!object.isNull());
  }

  /** The bootstrap loader has no object and no parent, and defines java.lang.Object. */
  @Test
  public void bootstrapLoader()
  {
    // A null loader reference stands for the bootstrap loader, which is how JDI reports the loader
    // of classes the bootstrap loader defines.
    DebugJDIClassLoaderInfo boot = DebugJDIClassLoaderInfo.makeClassLoaderInfo(dj, null);
    assertNull(boot.getClassLoaderObject());
    assertNull(boot.getParent());
    assertTrue(!boot.isSystemClassLoader());
    assertTrue(Arrays.asList(boot.listDefinedClasses())
               .contains(dj.findClassByName("java.lang.Object", false)));
  }

  /** Job: an array's element class, count and elements, by range. */
  @Test
  public void arrayOfPrimitives()
  {
    DebugJDIDataArrayInfo numbers = array("numbers");
    assertEquals("int", numbers.getArrayElementClassInfo().getName());
    assertEquals(3, numbers.getArrayCount());
    assertEquals("0=3 1=1 2=4", values(numbers.getArrayElements()));
    // Elements in a range keep their original indexes and are not renumbered from zero.
    assertEquals("1=1 2=4", values(numbers.getArrayElements(1, 2)));
  }

  /** Null elements count and list unless only non-null ones are asked for; indexes stay. */
  @Test
  public void nullElementsOfAnObjectArray()
  {
    DebugJDIDataArrayInfo words = array("words");
    assertEquals("java.lang.String", words.getArrayElementClassInfo().getName());
    assertEquals(3, words.getArrayCount());
    // true counts only non-null elements: 3 elements minus the one null gives 2.
    assertEquals(2, words.getArrayCount(true));
    assertEquals("0=\"a\" 1=null 2=\"b\"", values(words.getArrayElements()));
    // The null at index 1 is skipped, and the element after it keeps index 2.
    assertEquals("0=\"a\" 2=\"b\"", values(words.getArrayElements(true)));
  }
}
