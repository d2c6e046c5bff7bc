/*
 * Audit fix that adds a method for a method binding to a Java class. createContexts builds exactly
 * one transform context from the violation's "SourceClass" location. apply reads the
 * "MethodBinding" and "MethodName" parameters from that context. When the name is a valid Java
 * identifier, it passes the class, binding and name to BackingFileUtils.addMethodBinding.
 * Otherwise it shows an error dialog and leaves the class unchanged.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

public class AddMethodBindingMethodTransform extends Transform {
    public AddMethodBindingMethodTransform(Localizer localizer) {
        // No adapter is given here; createContexts makes its own JavaTransformAdapter for each
        // violation.
        super(null, "add-method-binding-method", localizer);
    }

    public TransformContext[] createContexts(Violation violation) {
        JavaTransformAdapter adapter = new JavaTransformAdapter();
        TransformContext transformContext = adapter.createContext(this, violation, (Location) violation.getParameterValue("SourceClass"));
        return new TransformContext[] { transformContext };
    }

    public void apply(JavaTransformContext context, SourceClass construct) throws Exception {
        MethodBinding binding = (MethodBinding) context.getParameter("MethodBinding");
        String name = (String) context.getParameter("MethodName");
        // A bad name shows a dialog instead of throwing, so the fix ends quietly with no edit.
        if (!IdeUtil.isJavaIdentifier(name))
            MessageDialog.error(Ide.getMainWindow(),
                    "The method name for the method binding is invald.",
                    "Error Applying Fix", null);
        else
            BackingFileUtils.addMethodBinding(construct, binding, name);
    }
}
