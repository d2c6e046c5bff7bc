/*
 * Makes a project in the temporary folder, makes it the active project, and walks File > New >
 * Deployment Profiles through its dialogs, finding them by titles taken from resource bundles.
 * Afterwards it looks among the project's children for a new .deploy node. The active project is
 * switched on the event thread and put back in finally, so later tests find the project that was
 * active before. The checks after that read only the project model and the file system.
 */
package oracle.jdevimpl.deploy;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.res.DtArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Deployment Profiles... (a category whose items load when the gallery is first
 * needed) shows the chooser of the profile types; the JAR File chosen, its wizard makes a profile
 * in the project.
 */
class NewGalleryWindowTest
{
  @TempDir
  Path dir;

  @Test
  void categoryChooserRunsTheChosenItem() throws Exception
  {
    start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(Files.createDirectories(dir.resolve("lib")).resolve("lib.jpr").toFile()));
    Project active = Ide.getActiveProject();
    onEdt(() -> {
      Ide.setActiveProject(project);
      return null;
    });
    try
    {
      // The menu label, the item and the dialog titles come from the resource bundles, so the test
      // follows the text the IDE actually shows.
      menu("File", "New", DtArb.getString(DtArb.GALLERY_DEPLOYMENT_PROFILE) + "...");
      Window chooser = dialog(DtArb.getString(DtArb.GALLERY_DEPLOYMENT_PROFILE));
      choose(chooser, GalleryArb.getString(128));
      press(chooser, "OK");
      // The create dialog's title is formatted from the name of the item chosen in the chooser.
      Window create = dialog(DtArb.format(DtArb.CREATE_PROFILE_DIALOG_TITLE, GalleryArb.getString(128)));
      press(create, "OK");
      closed(create);
      Window settings = dialog("Deployment Profile Properties"); // the new profile's settings
      press(settings, "OK");
      closed(settings);
    }
    finally
    {
      onEdt(() -> {
        Ide.setActiveProject(active);
        return null;
      });
    }
    // If several children end in .deploy, the last one found is kept.
    Node profile = null;
    for (Iterator it = project.getChildren(); it.hasNext(); )
    {
      Object child = it.next();
      if (child instanceof Node && ((Node) child).getURL().getPath().endsWith(".deploy"))
        profile = (Node) child;
    }
    assertNotNull(profile, "the JAR profile is in the project");
    assertTrue(profile.getData() instanceof ArchiveProfile, String.valueOf(profile.getData()));
    // The profile's file exists on disk, so the wizard wrote it out and did more than add a node
    // to the project.
    assertTrue(Files.exists(Path.of(profile.getURL().toURI())), profile.getURL().toString());
  }
}
