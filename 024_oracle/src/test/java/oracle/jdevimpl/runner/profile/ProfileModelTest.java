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
    assertEquals(0, in.available());

    assertEquals("main", t.toString());
    assertSame(c, m.clazz);
    assertEquals(1, c.methodArray.size());
    assertEquals("java.util.HashMap.put(java.lang.Object, int[][], long)", m.toString());
    assertEquals(10, m.firstLine);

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
}
