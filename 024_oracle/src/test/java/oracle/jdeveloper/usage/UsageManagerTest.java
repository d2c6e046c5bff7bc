/*
 * Tests the usage search in two parts. The first builds a workspace and a project with default
 * package com.acme and writes three sources. It runs findClassUsages for the fully qualified
 * class, with a listener that records each usage as file name plus usage code and each finish
 * code, then compares both lists in order. The second shows one ClassUsageEvent in UsageFrame's
 * result frame and runs EDT turns until the usage's text is selected.
 */
package oracle.jdeveloper.usage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.usage.event.ClassUsageEvent;
import oracle.jdeveloper.usage.event.ClassUsageListener;
import oracle.jdeveloper.usage.event.UsageEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Finding the usages of a class in a small project. */
class UsageManagerTest
{
  @Test
  void findsImportsTypeReferencesAndInstantiationsOfAClass(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(URLFactory.newFileURL(new File(dir, "p/p.jpr")), ws, "com.acme");
    File src = new File(dir, "p/src");
    new File(src, "com/acme/util").mkdirs();
    new File(src, "org/other").mkdirs();
    Files.writeString(new File(src, "com/acme/util/Greeter.java").toPath(), "package com.acme.util;\npublic class Greeter { public static Greeter make() { return new Greeter(); } }\n");
    Files.writeString(new File(src, "com/acme/Client.java").toPath(),
      "package com.acme;\nimport com.acme.util.Greeter;\npublic class Client {\n  Greeter g = new Greeter();\n  Object h = Greeter.make();\n  // Greeter in a comment\n}\n");
    // another class of the same simple name, in a package the file does not see
    Files.writeString(new File(src, "org/other/Other.java").toPath(), "package org.other;\nclass Other { Greeter g; }\n");

    // The lists are final so the anonymous listener can fill them; skipped events record nothing.
    final List<String> found = new ArrayList<String>();
    final List<Integer> ends = new ArrayList<Integer>();
    UsageQueryTask task = new UsageManager(project).findClassUsages("com.acme.util.Greeter", new ClassUsageListener()
    {
      public void notifyClassUsage(ClassUsageEvent event)
      {
        found.add(new File(event.getURL().getPath()).getName() + ":" + event.getUsageCode());
      }

      public void notifyFinished(UsageEvent event)
      {
        ends.add(event.getUsageCode());
      }

      public void notifySkipped(UsageEvent event)
      {
      }
    });
    // Waits at most 10000 milliseconds; the isFinished check then tells a timeout from a finished
    // search.
    task.waitUntilFinished(10000);

    assertTrue(task.isFinished());
    // Exactly one finish event arrives, with code USAGE_FINISHED.
    assertEquals(List.of(UsageEvent.USAGE_FINISHED), ends);
    // Client.java gives its import, field type, new and static call, in source order, but nothing
    // for the comment. Greeter.java gives two type references and one instantiation. Other.java
    // adds nothing, since its Greeter is not the searched class.
    assertEquals(List.of("Client.java:" + ClassUsageEvent.CLASS_IMPORT, "Client.java:" + ClassUsageEvent.CLASS_TYPE_REFERENCE,
                         "Client.java:" + ClassUsageEvent.CLASS_INSTANTIATION, "Client.java:" + ClassUsageEvent.CLASS_STATIC_REFERENCE,
                         "Greeter.java:" + ClassUsageEvent.CLASS_TYPE_REFERENCE, "Greeter.java:" + ClassUsageEvent.CLASS_TYPE_REFERENCE,
                         "Greeter.java:" + ClassUsageEvent.CLASS_INSTANTIATION),
                 found);
  }

  @Test
  void resultFrameShowsTheFileWithTheUsageSelected(@TempDir File dir) throws Exception
  {
    File java = new File(dir, "A.java");
    Files.writeString(java.toPath(), "class A {\n  Greeter g;\n}\n");
    UsageFrame.ResultFrame frame = new UsageFrame().getResultFrame();
    // Offsets 12 to 19 cover "Greeter": "class A {\n" is 10 characters, the two spaces reach 12,
    // and seven letters end at 19.
    frame.showUsage(new ClassUsageEvent(null, ClassUsageEvent.CLASS_TYPE_REFERENCE, URLFactory.newFileURL(java), 12, 19));
    // Runs EDT turns for up to five seconds until the selection is Greeter; if it never comes, the
    // assertions below fail.
    long until = System.currentTimeMillis() + 5000;
    while (!"Greeter".equals(frame.getResultPane().getSelectedText()) && System.currentTimeMillis() < until)
      javax.swing.SwingUtilities.invokeAndWait(() -> { });
    assertEquals("class A {\n  Greeter g;\n}\n", frame.getResultPane().getText());
    assertEquals("Greeter", frame.getResultPane().getSelectedText());
  }
}
