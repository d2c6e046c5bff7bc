/*
 * Round-trips profiler model objects through DataOutputStream and DataInputStream and checks their
 * labels. Threads, classes and methods are written in that order and must be read back in the same
 * order. A method is resolved through an IntHashMap of classes keyed by descriptor, so its class
 * has to be read and put into the map first. Call-count items are read through
 * CallCountItem.readFromFile, which picks the subtype from the stream, and their callees come back
 * as integer refs rather than objects.
 */
package oracle.jdevimpl.runner.profile;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import oracle.ide.util.IntHashMap;

import org.junit.jupiter.api.Test;

class ProfileModelTest
{
  /**
   * A profiling run's threads, classes and methods are saved with the results and read back in
   * the same order (methods resolved against the classes read before them); the event items name
   * the methods with their parameter types.
   */
  @Test
  void savedRunReadsBackAndItemsNameTheMethods() throws Exception
  {
    VMClass clazz = new VMClass();
    clazz.classDescriptor = 7;
    clazz.packageName = "java.util";
    clazz.name = "HashMap";
    clazz.fileName = "HashMap.java";
    clazz.methodCount = 1;
    clazz.methodArray = new ArrayList();
    // The JVM descriptor takes an Object, an int[][] and a long, which toString spells out as
    // java.lang.Object, int[][], long.
    VMMethod put = new VMMethod(clazz, "put", "(Ljava/lang/Object;[[IJ)Ljava/lang/Object;", 1);
    put.methodDescriptor = 70;
    put.firstLine = 10;
    put.lastLine = 20;
    clazz.methodArray.add(put);
    VMThread main = new VMThread();
    main.threadDescriptor = 1;
    main.name = "main";
    main.groupName = "main";

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    main.saveToFile(out);
    clazz.saveToFile(out);
    put.saveToFile(out);

    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    VMThread t = VMThread.readFromFile(in);
    IntHashMap classMap = new IntHashMap();
    VMClass c = VMClass.readFromFile(in);
    classMap.put(c.classDescriptor, c);
    VMMethod m = VMMethod.readFromFile(in, classMap);
    // An empty stream means each read consumed exactly what its save wrote.
    assertEquals(0, in.available());

    assertEquals("main", t.toString());
    assertSame(c, m.clazz);
    assertEquals(1, c.methodArray.size());
    assertEquals("java.util.HashMap.put(java.lang.Object, int[][], long)", m.toString());
    assertEquals(10, m.firstLine);

    // The item starts at 100 and runs from 100 to 130 and from 150 to 170. Its execution time is
    // 30 + 20 = 50, and its elapsed time is end minus start, 200 - 100 = 100.
    MethodEnterItem enter = new MethodEnterItem(t, m, 100);
    enter.stopExecution(130);
    enter.startExecution(150);
    enter.stopExecution(170);
    enter.setEndTime(200);
    assertEquals("Method entered java.util.HashMap.put(java.lang.Object, int[][], long)", enter.toString());
    assertEquals(50, enter.getExecutionTime());
    assertEquals(100, enter.getElapsedTime());
    assertEquals("Loaded class java.util.HashMap", new ClassLoadedItem(c).getShortLabel());
    assertSame(c, new ClassLoadedItem(c).getChildren().next());
  }

  /**
   * The CPU samples (root, thread and method call counts with their callees) are saved and read
   * back by type, each callee as the ref it is linked by.
   */
  @Test
  void savedCallCountsReadBackByType() throws Exception
  {
    VMClass clazz = new VMClass();
    clazz.classDescriptor = 3;
    clazz.packageName = "";
    clazz.name = "Hello";
    clazz.fileName = "Hello.java";
    VMMethod main = new VMMethod(clazz, "main", "([Ljava/lang/String;)V", 9);
    main.methodDescriptor = 30;
    IntHashMap methodMap = new IntHashMap();
    methodMap.put(30, main);

    RootCallCountItem root = new RootCallCountItem(0, 40);
    ThreadCallCountItem thread = new ThreadCallCountItem(5, "main", 0, 40);
    MethodCallCountItem method = new MethodCallCountItem(30, main, 25, 40);
    // The root's callee is the thread item itself, while the thread's callee is only the ref 30 of
    // the method main.
    root.getCalledList().add(new SubCallCount(40, thread));
    thread.getCalledList().add(new SubCallCount(40, new Integer(30)));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    root.saveToFile(out);
    thread.saveToFile(out);
    method.saveToFile(out);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    CallCountItem r = CallCountItem.readFromFile(in, methodMap);
    CallCountItem t = CallCountItem.readFromFile(in, methodMap);
    CallCountItem m = CallCountItem.readFromFile(in, methodMap);
    assertEquals(0, in.available());

    assertTrue(r instanceof RootCallCountItem);
    assertEquals("[Root]", r.getPseudoName());
    assertEquals(40, r.getOnStackCount());
    // After reading, the root's callee is no longer the thread object but the integer 5, the
    // thread's descriptor.
    assertEquals(Integer.valueOf(5), ((SubCallCount) r.getCalledList().get(0)).ref);
    assertEquals("main", t.getPseudoName());
    assertEquals(Integer.valueOf(30), ((SubCallCount) t.getCalledList().get(0)).ref);
    assertEquals(30, m.getRef());
    assertEquals(25, m.getCallCount());
    assertEquals("Hello", m.getPseudoClass());
    // The name and the readable signature together give main(java.lang.String[]) from the
    // descriptor ([Ljava/lang/String;)V.
    assertEquals("main(java.lang.String[])", m.getPseudoName() + m.getNiceSignature());
  }
}
