/*
 * Defines a DefaultBrowsable whose contents are a fixed string and takes it through
 * BrowsableViewerAddin and BrowsableViewer. The add-in weighs only its registered class; the
 * viewer built from the add-in's editor class opens a CodeEditor on a temporary copy that keeps
 * the '.jws' extension and lacks owner write permission, and close deletes that copy. The editor
 * is read from the private _editor field of AbstractFlatEditorDecorator, so open must run before
 * that read.
 */
package oracle.jdevimpl.vcs.util.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.junit.jupiter.api.Test;

/**
 * A browsable node (a file as a version system holds it) opens through its viewer add-in in a
 * read-only editor on a temporary copy of its contents, removed when the viewer closes.
 */
class BrowsableViewerTest
{
  /**
   * Only writeFileContents is supplied; read-only state and the NON_HISTORIED attribute come from
   * DefaultBrowsable.
   */
  static final class Revision extends DefaultBrowsable
  {
    Revision(URL url)
    {
      super(url);
    }

    public void writeFileContents(OutputStream out) throws IOException
    {
      out.write("<project name=\"r1\"/>".getBytes(StandardCharsets.UTF_8));
    }
  }

  @Test
  void aRevisionOpensReadOnlyFromATemporaryCopy() throws Exception
  {
    Revision revision = new Revision(URLFactory.newURL("file:/repo/r1.2/app.jws"));
    assertTrue(revision.isReadOnly());
    assertTrue(revision.getAttributes().isSet(ElementAttributes.NON_HISTORIED));
    BrowsableViewerAddin addin = new BrowsableViewerAddin(Revision.class);
    // 1.0 for an instance of the registered class; NaN for a plain Node, which needs Float.isNaN
    // because NaN never equals itself.
    assertEquals(1.0f, addin.getEditorWeight(revision));
    assertTrue(Float.isNaN(addin.getEditorWeight(new Node())));

    // Built reflectively from getEditorClass, as the IDE does, which requires a public no-argument
    // constructor.
    BrowsableViewer viewer = (BrowsableViewer) addin.getEditorClass().getDeclaredConstructor().newInstance();
    viewer.setContext(new Context(revision));
    viewer.open();
    CodeEditor text = (CodeEditor) editorOf(viewer);
    assertEquals("<project name=\"r1\"/>", text.getDocument().getText(0, text.getDocument().getLength()));
    URL copy = text.getContext().getNode().getURL();
    assertTrue(URLFileSystem.getPlatformPathName(copy).endsWith(".jws"));
    // Needs a POSIX file system; getPosixFilePermissions throws UnsupportedOperationException
    // where the owner-write bit cannot be read.
    assertFalse(java.nio.file.Files.getPosixFilePermissions(new File(URLFileSystem.getPlatformPathName(copy)).toPath())
                .contains(java.nio.file.attribute.PosixFilePermission.OWNER_WRITE));
    viewer.close();
    assertFalse(new File(URLFileSystem.getPlatformPathName(copy)).exists());

    // a node that is not browsable is not opened
    BrowsableViewer other = new BrowsableViewer();
    other.setContext(new Context(new Node(URLFactory.newURL("file:/repo/app.jws"))));
    // A plain Node has no browsable contents, so open aborts with OpenAbortedException instead of
    // showing an editor.
    assertThrows(OpenAbortedException.class, other::open);
  }

  private static Editor editorOf(AbstractFlatEditorDecorator viewer) throws Exception
  {
    // Renaming _editor in AbstractFlatEditorDecorator makes getDeclaredField throw
    // NoSuchFieldException here.
    java.lang.reflect.Field f = AbstractFlatEditorDecorator.class.getDeclaredField("_editor");
    f.setAccessible(true);
    return (Editor) f.get(viewer);
  }
}
