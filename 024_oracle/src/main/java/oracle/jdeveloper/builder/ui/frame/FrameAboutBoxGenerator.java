package oracle.jdeveloper.builder.ui.frame;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.dialog.DialogGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * The FrameAboutBoxGenerator represents about box code generator.
 * <p>
 * It used when creating a new about box dialog from 
 * an existing GUI frame, which is the "parent" frame of the new dialog.
 * </p>
 * It is an internal Jdev class.
 */
public class FrameAboutBoxGenerator extends DialogGenerator {
    /**
     * Adds the required imports.
     */
    protected void addImports() {
        // The base dialog imports come first. The AWT types added here are the ones named by the
        // fields and by the listener code generated below.
        super.addImports();

        addImport("java.awt.BorderLayout");
        addImport("java.awt.Button");
        addImport("java.awt.GridBagLayout");
        addImport("java.awt.GridBagConstraints");
        addImport("java.awt.Insets");
        addImport("java.awt.Label");
        addImport("java.awt.Panel");
        addImport("java.awt.event.ActionEvent");
        addImport("java.awt.event.ActionListener");
    }

    /**
     * Adds the required field components.
     */
    protected void addFields() {
        // These names are also used as plain source text in setProperties and addComponents, so
        // renaming one here means renaming it there too.
        addField("Label", "labelTitle", true);
        addField("Label", "labelAuthor", true);
        addField("Label", "labelCopyright", true);
        addField("Label", "labelCompany", true);
        addField("Panel", "panelMain", true);
        addField("Panel", "panelBottom", true);
        addField("Button", "buttonOK", true);
        addField("GridBagLayout", "layoutMain", true);
        addField("BorderLayout", "layoutDialog", true);
    }

    /**
     * Sets properties of the components.
     */
    protected void setProperties() {
        // layouts
        addProperty("this.setLayout", "layoutDialog");
        // addComponents relies on these pairings: BorderLayout takes the SOUTH and CENTER
        // constraints, and GridBagLayout takes the GridBagConstraints.
        addProperty("panelMain.setLayout", "layoutMain");

        // dialog properties
        addProperty("labelTitle.setText", "\"Title\"");
        addProperty("labelAuthor.setText", "\"Author\"");
        addProperty("labelCopyright.setText", "\"Copyright\"");
        addProperty("labelCompany.setText", "\"Company\"");
        // addProperty takes source text, so the resource-65 label is wrapped in quotes to become a
        // string literal.
        addProperty("buttonOK.setLabel", "\"" + BuilderArb.getString(65) +  // NOTRANS
                    "\"");
        // The "buttonOK" prefix matches the buttonOK_ActionPerformed method added in addMethods,
        // so keep the two names in step.
        addProperty("buttonOK.addActionListener", generateActionListener("buttonOK")); // NOTRANS
    }

    /**
     * Adds components to containers.
     */
    protected void addComponents() {
        // The button goes into the bottom panel before that panel is placed at SOUTH. The main
        // panel fills CENTER.
        addComponent("panelBottom.add", "buttonOK");            // NOTRANS
        addComponent("this.add", "panelBottom, BorderLayout.SOUTH"); // NOTRANS
        // The labels form one column in rows 0 to 3, anchored WEST. Each has a 15-pixel left and
        // right inset. Only the first row gets a 5-pixel top inset and only the last a 5-pixel
        // bottom inset, so the stack has a margin at both ends.
        addComponent("panelMain.add", // NOTRANS
                     "labelTitle, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, " + "GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 15), 0, 0)"); // NOTRANS
        addComponent("panelMain.add", // NOTRANS
                     "labelAuthor, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, " + "GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 15), 0, 0)"); // NOTRANS
        addComponent("panelMain.add", // NOTRANS
                     "labelCopyright, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, " + "GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 15), 0, 0)"); // NOTRANS
        addComponent("panelMain.add", // NOTRANS
                     "labelCompany, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, " + "GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 5, 15), 0, 0)"); // NOTRANS
        addComponent("this.add", "panelMain, BorderLayout.CENTER"); // NOTRANS

    }

    /**
     * Adds methods.
     */
    protected void addMethods() {
        // Base methods are added before the lookup of cancel() below.
        super.addMethods();

        SourceClass cls = getSourceClass();

        // add ActionListener methods
        SourceMethod actionMthd = SourceUtils.addMethod(cls, "void", "buttonOK_ActionPerformed", 0); // NOTRANS
        SourceUtils.addMethodParameter(actionMthd, "ActionEvent", "e"); // NOTRANS
        SourceBlock actionBlock = actionMthd.getBlock();
        SourceUtils.addExpressionStatement(actionBlock, "setVisible( false )"); // NOTRANS

        // modify cancel, if present, to hide the dialog
        SourceMethod cancelMthd = cls.getSourceMethod("cancel", new JavaType[0]); // NOTRANS
        if (cancelMthd != null) {
            SourceBlock cancelBlock = cancelMthd.getBlock();
            SourceUtils.addExpressionStatement(cancelBlock, "setVisible( false )"); // NOTRANS
        }

    }

}
