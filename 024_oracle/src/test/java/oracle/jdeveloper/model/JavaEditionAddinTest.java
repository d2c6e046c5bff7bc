/*
 * Loads the add-ins once through IdeTestStart and fails, listing the loader's failures, if no
 * JavaEditionAddin was loaded. The test builds a workspace with one Java project whose default
 * package is com.acme, adds a source file and saves both. It checks the new project's output
 * directory and content-set list. Finally it drops the cached nodes and opens the workspace from
 * disk, so the project, its Java source node and the default package must come back from the saved
 * files.
 */
package oracle.jdeveloper.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Java edition as the IDE start loads it: file types, content sets, new-project defaults. */
class JavaEditionAddinTest
{
  @BeforeAll
  static void loadAddins() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    // The loader's failure list is the assertion's message, shown only when no JavaEditionAddin
    // was loaded.
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof JavaEditionAddin), loader.getFailures().toString());
  }

  @Test
  void savedWorkspaceReopensWithItsJavaProject(@TempDir File dir) throws Exception
  {
    File jws = new File(dir, "app/app.jws");
    Workspace ws = new Workspace(URLFactory.newFileURL(jws));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "app/Model/Model.jpr")), ws, "com.acme");
    // The source file is written before being added, so it exists on disk when the project is
    // saved.
    new File(dir, "app/Model/src/com/acme").mkdirs();
    Files.writeString(new File(dir, "app/Model/src/com/acme/A.java").toPath(), "package com.acme;\nclass A {}");
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(new File(dir, "app/Model/src/com/acme/A.java"))));
    project.save();
    ws.save();

    // new projects get their output directory and the registered content sets
    assertEquals(URLFactory.newDirURL(new File(dir, "app/Model/classes")), JavaProject.getInstance(project).getOutputDirectory());
    // containsKey shows the output directory is stored in the project's properties, not only
    // returned as a default.
    assertTrue(JavaProject.getInstance(project).containsKey(JavaProject.OUTPUT_DIRECTORY));
    // (the offline database's add-in and the J2EE edition register their content sets too)
    assertEquals(List.of(PathsConfiguration.JAVA_CONTENT_SET_KEY, "oracle.ide.model.ResourcePaths/resourcesContentSet",
                         "oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings/offlineDBContentSet",
                         J2eeSettings.WEB_CONTENT_SET_KEY),
                 List.copyOf(ProjectContent.getInstance(project.getProperties()).getContentSetList()));

    // All three URLs are removed from the node cache so findOrCreate reads the workspace from its
    // saved file instead of returning the objects built above.
    NodeFactory.uncache(ws.getURL());
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(URLFactory.newFileURL(new File(dir, "app/Model/src/com/acme/A.java")));
    Workspace reopened = (Workspace) NodeFactory.findOrCreate(URLFactory.newFileURL(jws));
    reopened.open();
    // The reopened workspace's first child is the project, and the project's first child is the
    // Java source, whose package is read back as com.acme.
    Project p = assertInstanceOf(Project.class, reopened.getChildren().next());
    Iterator files = p.getChildren();
    JavaSourceNode source = assertInstanceOf(JavaSourceNode.class, files.next());
    assertEquals("com.acme", source.getPackage());
    assertEquals("com.acme", JavaProject.getInstance(p).getDefaultPackage());
  }
}
