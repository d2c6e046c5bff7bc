/*
 * Writes five Java classes under a src folder and builds an unsaved project whose Java content set
 * has src as a root. It then checks that JavaProjectIndexer reports the project indexed once
 * waitUntilIndexed returns.
 */
package oracle.jdevimpl.java;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A project's Java sources are indexed in the background; a caller can wait for the index. */
class JavaProjectIndexerTest
{
  @Test
  void indexesAProjectAndLetsACallerWaitForIt(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File src = new File(dir, "src");
    for (int i = 0; i < 5; i++)
    {
      File f = new File(src, "com/acme/C" + i + ".java");
      f.getParentFile().mkdirs();
      Files.writeString(f.toPath(), "package com.acme;\n\npublic class C" + i + " { }\n");
    }
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));

    JavaProjectIndexer indexer = JavaProjectIndexer.getJavaProjectIndexer();
    // The answer from this first call is not asserted. Only the call after waitUntilIndexed must
    // be true.
    indexer.isIndexed(project);
    indexer.waitUntilIndexed(project);
    assertTrue(indexer.isIndexed(project));
  }
}
