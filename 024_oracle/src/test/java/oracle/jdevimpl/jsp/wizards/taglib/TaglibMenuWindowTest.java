package oracle.jdevimpl.jsp.wizards.taglib;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A TLD of a project opened from disk: its menu's Add Tag... runs the tag handler wizard, which writes the handler and adds its tag. */
class TaglibMenuWindowTest
{
  @TempDir
  Path dir;

  @Test
  void addTagWritesTheHandlerAndAddsTheTag() throws Exception
  {
    start();
    Path web = Files.createDirectories(dir.resolve("Tags"));
    File jpr = web.resolve("Tags.jpr").toFile();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(web.resolve("public_html").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(Files.createDirectories(web.resolve("src")).toFile()) }));
    URL tld = TaglibUtils.getTaglibURL(project, "shop", true, true);
    TaglibNode.findOrCreateIn(project, tld, TaglibIO.SYSTEM_ID_1_2, true, false).save();
    project.save();
    NodeFactory.uncache(tld);
    NodeFactory.uncache(project.getURL());

    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);
    popupMenu(rightClick("Application1.jws", "Tags.jpr", "shop.tld"), "&Add Tag...");
    Window wizard = dialog("Create Tag Handler");
    press(wizard, "Next >");
    fill(wizard, "Tag Name:", "loop");
    fill(wizard, "Tag Handler Class:", "LoopTag");
    fill(wizard, "Package:", "shop.tags");
    press(wizard, "Finish");
    closed(wizard);

    assertNotNull(NodeFactory.find(URLFactory.newFileURL(web.resolve("src/shop/tags/LoopTag.java").toFile())), "the handler");
    Tag tag = (Tag) ((TaglibNode) NodeFactory.find(tld)).getTaglib().getTags().get(0);
    assertEquals("shop.tags.LoopTag", tag.getTagClass());
  }
}
