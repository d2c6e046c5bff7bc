package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.dialog.DialogBuilderModel;

/**
 * The AboutBoxDialogModel represents a dialog containing application information.
 * <p>
 * It is a DialogBuilderModel used when creating a new about box dialog from 
 * an existing GUI frame, which is the "parent" frame of the new dialog.
 * </p>
 * It is an internal Jdev class.
 * It provides basic support for creating a model of an about box dialog.
 */
public class AboutBoxDialogModel extends DialogBuilderModel {
    /**
     * Constructs a new AboutBoxDialogModel.
     * @param context the dialog Context. 
     */
    public AboutBoxDialogModel(Context context) {
        super(context);
    }

    /**
     * Returns the name of the default base class for about box dialogs.
     * @return the fully qualified name of the default base class for about box dialogs.
     */
    protected String getDefaultBaseClass() {
        // AWT Dialog matches the AWT Label, Panel and Button fields that FrameAboutBoxGenerator
        // emits for this dialog.
        return "java.awt.Dialog"; // NOTRANS
    }

    /**
     * Returns the builder type.
     * @return "frameaboutbox" -- a String constant indicating the builder type.
     */
    public String getBuilderType() {
        return "frameaboutbox"; // NOTRANS
    }

    /**
     * Initializes the model with the specified package name and the name
     * of the parent frame.
     * @param pkgName the package name
     * @param frameClass the name of the parent frame
     */
    public void initializeModel(String pkgName, String frameClass) {
        // set package
        setPackage(pkgName);

        // set default file name
        String baseName = BuilderArb.format(72, frameClass);
        // The base name is built from the parent frame's class name using resource 72, so each
        // frame gets its own about-box file name inside the package set above.
        SourceModel srcModel = getSourceModel();
        srcModel.generateDefaultFileName(baseName);
    }
}
