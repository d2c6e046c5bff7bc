/*
 * An audit fix that moves a file from one URL to another. Both URLs come from the transform
 * context's "sourceURL" and "targetURL" parameters. The fix is offered only when the source exists
 * and the target does not. Applying it runs a MoveFileCommand through the IDE command processor.
 */
package oracle.jdevimpl.audit.java;

import java.net.URL;

import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class MoveFileTransform extends Transform {
  public MoveFileTransform() {
    super(new JavaTransformAdapter(), "rename-file",
          Localizer.instance(resolveAssistAnalyzerBundle()));
  }

  /**
   * Loads the bundle class once by name and caches it in a static field. A missing class surfaces
   * as NoClassDefFoundError while the constructor runs.
   */
  private static Class resolveAssistAnalyzerBundle() {
    return (_assistAnalyzerBundleClass != null) ? _assistAnalyzerBundleClass :
        (_assistAnalyzerBundleClass =
         loadClass("oracle.jdevimpl.audit.java.AssistAnalyzerBundle"));
  }

  /**
   * Casts the raw parameter, so a value of another type throws ClassCastException, and an absent
   * one yields null.
   */
  public URL getSourceURL(JavaTransformContext context) {
    return (URL)context.getParameter("sourceURL");
  }

  public URL getTargetURL(JavaTransformContext context) {
    return (URL)context.getParameter("targetURL");
  }

  public String getSourceName(JavaTransformContext context) {
    return URLFileSystem.getFileName(getSourceURL(context));
  }

  public String getTargetName(JavaTransformContext context) {
    return URLFileSystem.getFileName(getTargetURL(context));
  }

  /**
   * Requiring that the target is absent keeps the move from landing on an existing file.
   */
  public boolean isApplicable(JavaTransformContext context) {
    return URLFileSystem.exists(getSourceURL(context)) && !URLFileSystem.exists(getTargetURL(context));
  }

  public void apply(JavaTransformContext context,
                    SourceElement construct) throws Exception {
    // The command takes its label from the transform and targets the context's project and
    // workspace. The construct argument plays no part.
    Command command =
      new MoveFileCommand(label(context), getSourceURL(context),
                          getTargetURL(context), context.getProject(),
                          context.getWorkspace());
    CommandProcessor.getInstance().invoke(command);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  private static Class _assistAnalyzerBundleClass;
}
