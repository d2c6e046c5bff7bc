/*
 * Turns the string literal under the caret in a Java code editor into an entry in a resource
 * bundle. The same check in handle serves two callers: update runs it with doit false to enable or
 * disable the action, and handleEvent runs it with doit true to open the dialog. whenResource
 * keeps reopening the dialog until the user cancels or the change goes through. It rejects a
 * bundle outside the project, and a key that getProperties finds already present in the bundle's
 * buffer. Otherwise it runs a ResourceCommand through the CommandProcessor.
 */
package oracle.jdevimpl.refactoring.oprs.resbundle;

import java.io.ByteArrayInputStream;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.OrderedProperties;
import oracle.ide.view.View;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;

public class ResourceController implements Controller {

  private static final String TITLE = "Introduce Resource";

  /**
   * Always reports the event as handled; handle is called with doit false, so this only sets
   * whether the action is enabled and never opens the dialog.
   */
  public boolean update(IdeAction action, Context context) {
    boolean canHandle = handle(context, false);
    action.setEnabled(canHandle);
    return true;
  }

  public boolean handleEvent(IdeAction action, Context context) {
    handle(context, true);
    return true;
  }

  /**
   * Returns true only when the view is a CodeEditor, the node is Java source, and the element at
   * the caret is a literal whose text starts and ends with a double quote; doit decides whether to
   * act on that match.
   */
  private boolean handle(Context context, boolean doit) {
    boolean ret = false;
    View view = context.getView();
    if (view instanceof CodeEditor) {
      CodeEditor codeEditor = (CodeEditor)view;
      Node node = context.getNode();
      if (node instanceof JavaSourceNode) {
        URL url = node.getURL();
        int caretPosition = codeEditor.getCaretPosition();
        Project project = context.getProject();
        JavaManager javaManager = JavaManager.getJavaManager(project);
        SourceFile sourceFile = javaManager.getSourceFile(url);
        SourceElement sourceElement = sourceFile.getElementAt(caretPosition);
        if (sourceElement instanceof SourceLiteralExpression) {
          SourceLiteralExpression sourceLiteralExpression = (SourceLiteralExpression)sourceElement;
          String text = sourceLiteralExpression.getText();
          // The quote test keeps only string literals: "abc" passes, while 'a' or 42 fail and
          // leave the action disabled.
          if (text.startsWith("\"") && text.endsWith("\"")) {
            ret = true;
            if (doit) {
              whenResource(context, sourceLiteralExpression);
            }
          }
        }
      }
    }
    return ret;
  }

  /**
   * The same dialog instance is reused across retries; each error path sets tryAgain so the dialog
   * reopens, and cancelling (runDialog returning false) ends the loop.
   */
  private void whenResource(Context context, SourceLiteralExpression sourceLiteralExpression) {
    ResourceDialog resourceDialog = new ResourceDialog(context, sourceLiteralExpression);
    boolean tryAgain;
    do {
      tryAgain = false;
      if (resourceDialog.runDialog(context, sourceLiteralExpression)) {
        URL resUrl = resourceDialog.getResUrl();
        String resName = resourceDialog.getResName();
        String resString = resourceDialog.getResString();

        Project project = context.getProject();
        ContentSet allContents = ProjectContent.getInstance(project).getAllContents();
        String relativePath = allContents.toRelativePath(resUrl);
        // A null relative path is taken to mean the bundle lies outside every content set of the
        // project.
        boolean isContained = relativePath != null;
        if (isContained) {
          OrderedProperties properties = getProperties(resUrl);
          // properties is null when the bundle could not be loaded; the duplicate-key check is
          // then skipped and null is passed on to the command.
          if (properties != null && properties.getProperty(resName) != null) {
            MessageDialog.information(Ide.getMainWindow(),
              resName + " already exists.",
              TITLE, null);
            tryAgain = true;
          } else {
            CommandProcessor commandProcessor = CommandProcessor.getInstance();
            try {
              ResourceCommand resourceCommand = new ResourceCommand(context, sourceLiteralExpression, resUrl, resName, resString, properties);
              commandProcessor.invoke(resourceCommand);
            } catch (Exception e) {
              // A failed command is reported and the dialog reopened, so the user can change the
              // values and retry.
              e.printStackTrace();
              MessageDialog.information(Ide.getMainWindow(),
                "The resource could not be introduced: " + e.getMessage(),
                TITLE, null);
              tryAgain = true;
            }
          }
        } else {
          MessageDialog.information(Ide.getMainWindow(),
            URLFileSystem.getPlatformPathName(resUrl) + " must part of the project.",
            TITLE, null);
          tryAgain = true;
        }
      }
    } while (tryAgain);
  }

  /**
   * Parses the node's current text buffer rather than the file on disk, so unsaved edits count;
   * any failure is printed and yields null.
   */
  private OrderedProperties getProperties(URL resUrl) {
    OrderedProperties ret = null;
    try {
      TextNode node = (TextNode)NodeFactory.findOrCreate(resUrl);
      TextBuffer textBuffer = node.acquireTextBuffer();
      try {
        String buffer = textBuffer.getString(0, textBuffer.getLength());
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer.getBytes());
        OrderedProperties properties = new OrderedProperties();
        properties.load(byteArrayInputStream);
        ret = properties;
      } finally {
        // Released in finally so the buffer acquired above is returned even when loading throws.
        node.releaseTextBuffer();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }
}
