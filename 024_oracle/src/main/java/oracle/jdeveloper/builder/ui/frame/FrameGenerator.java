package oracle.jdeveloper.builder.ui.frame;

import javax.swing.JComponent;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * The FrameGenerator represents a GUI frame code generator.
 * <p>
 * It is an UIGenerator.
 * It is an internal Jdev class.
 * </p>
 */
public class FrameGenerator extends UIGenerator {
    //---- instance variable(s)
    private FrameAttributePanel panel;

    /**
     * Adds fields.
     */
    protected void addFields() {
        // About-box fields exist only with a menu bar, because the Help menu is the only way to
        // open the dialog.
        if (_isMenuBar()) {
            addField("MenuBar", "menuBar", true);
            addField("Menu", "menuFile", true);
            addField("MenuItem", "menuFileExit", true);
            if (_isAboutBox()) {
                addField("Menu", "menuHelp", true);
                addField("MenuItem", "menuHelpAbout", true);
            }
        }
    }

    /**
     * Adds properties to the generated constructor.
     */
    protected void setProperties() {
        // menu bar related properties
        if (_isMenuBar()) {
            addProperty("this.setMenuBar", "menuBar"); // NOTRANS
        }

        // frame properties
        addProperty("this.setLayout", "null"); // NOTRANS
        // The frame has a null layout and a fixed 400 by 300 size.
        addProperty("this.setSize", "new Dimension( 400, 300 )"); // NOTRANS
        String title = _getTitleString();
        // An empty title emits no setTitle statement at all.
        if (title.length() > 0) {
            addProperty("this.setTitle", title); // NOTRANS
        }
        addProperty("this.setBackground", "SystemColor.control"); // NOTRANS

        // menu and about-box properties
        if (_isMenuBar()) {
            // Resource strings are wrapped in quotes to become string literals in the generated
            // source.
            addProperty("menuFile.setLabel", "\"" + BuilderArb.getString(59) + "\""); // NOTRANS
            addProperty("menuFileExit.setLabel", // NOTRANS
                        "\"" + BuilderArb.getString(60) + "\""); // NOTRANS
            // The "fileExit" and "helpAbout" prefixes match the fileExit_ActionPerformed and
            // helpAbout_ActionPerformed methods added in addMethods.
            addProperty("menuFileExit.addActionListener", // NOTRANS
                        generateActionListener("fileExit")); // NOTRANS
            if (_isAboutBox()) {
                addProperty("menuHelp.setLabel", // NOTRANS
                            "\"" + BuilderArb.getString(61) + "\""); // NOTRANS
                addProperty("menuHelpAbout.setLabel", // NOTRANS
                            "\"" + BuilderArb.getString(62) + "\""); // NOTRANS
                addProperty("menuHelpAbout.addActionListener", // NOTRANS
                            generateActionListener("helpAbout")); // NOTRANS
            }
        }
    }

    /**
     * Adds components to containers.
     */
    protected void addComponents() {
        // menu bar related
        if (_isMenuBar()) {
            // Each item is added to its menu before the menu goes onto the bar. Help is added
            // after File, so it follows File on the bar.
            addComponent("menuFile.add", "menuFileExit"); // NOTRANS
            addComponent("menuBar.add", "menuFile"); // NOTRANS
            if (_isAboutBox()) {
                addComponent("menuHelp.add", "menuHelpAbout"); // NOTRANS
                addComponent("menuBar.add", "menuHelp"); // NOTRANS
            }
        }
    }

    /**
     * Adds methods.
     */
    protected void addMethods() {
        // The about-box class is generated whenever about box is selected. The handler that opens
        // it is emitted only when a menu bar is also selected.
        String aboutBoxClass = ""; // NOTRANS
        if (_isAboutBox()) {
            aboutBoxClass = generateAboutBox();
        }
        if (_isMenuBar()) {
            SourceClass cls = getSourceClass();

            // add ActionListener methods
            SourceMethod exitMthd =
                SourceUtils.addMethod(cls, "void", "fileExit_ActionPerformed", 0); // NOTRANS
            SourceUtils.addMethodParameter(exitMthd, "ActionEvent", "e"); // NOTRANS
            SourceBlock exitBlock = exitMthd.getBlock();
            // The exit handler ends the JVM with status 0.
            SourceUtils.addExpressionStatement(exitBlock, "System.exit(0)"); // NOTRANS
            if (_isAboutBox()) {
                SourceMethod helpMthd =
                    SourceUtils.addMethod(cls, "void", "helpAbout_ActionPerformed", 0); // NOTRANS
                SourceUtils.addMethodParameter(helpMthd, "ActionEvent", "e"); // NOTRANS
                SourceBlock helpBlock = helpMthd.getBlock();
                _addAboutBoxInvocationCode(helpBlock, aboutBoxClass);
            }
        }
    }

    /**
     * This commits a separate AboutBoxDialogModel in the frame's package, named from the frame's
     * short class name. It returns the class name the dialog model reports after the commit.
     */
    private String generateAboutBox() {
        SourceClass cls = getSourceClass();
        SourceFile file = getSourceFile();
        String clsName = cls.getName();
        clsName = JotNames.getShortClassName(clsName);
        AboutBoxDialogModel model = new AboutBoxDialogModel(getContext());
        model.initializeModel(file.getPackageName(), clsName);
        model.commitWizardState();
        return model.getClassName();
    }

    /**
     * The emitted handler builds a modal dialog titled with resource 62. It then packs it, clamps
     * its size to the screen, centers it and shows it.
     */
    private void _addAboutBoxInvocationCode(SourceBlock block, String abName) {
        // Dialog dlg = new abName( this, “title”, true);
        SourceUtils.addLocalVariableDeclaration(block, "Dialog", // NOTRANS
                                                "dlg", "new " + abName + "(this, \"" +
                                                BuilderArb.getString(62) +
                                                "\", true)"); // NOTRANS
        // pack() runs before getSize(), so d holds the laid-out size rather than zero.
        SourceUtils.addExpressionStatement(block, "dlg.pack()"); // NOTRANS
        SourceUtils.addLocalVariableDeclaration(block, "Dimension", // NOTRANS
                                                "d", "dlg.getSize() "); // NOTRANS
        SourceUtils.addLocalVariableDeclaration(block, "Dimension", // NOTRANS
                                                "screen", // NOTRANS
                                                "Toolkit.getDefaultToolkit().getScreenSize()"); // NOTRANS
        SourceFactory factory = SourceUtils.getFactory(block);

        // if dlg.height > screen.height then dlg.height = screen.height
        SourceBlock ifBlock1 = factory.createBlock();
        // Clamping before centering keeps the offsets from going negative when the dialog is
        // larger than the screen.
        SourceUtils.addIfStatement(block, "d.height > screen.height", // NOTRANS
                                   ifBlock1);
        SourceUtils.addExpressionStatement(ifBlock1, "d.height = screen.height"); // NOTRANS

        // if dlg.width > screen.width then dlg.width = screen.width
        SourceBlock ifBlock2 = factory.createBlock();
        SourceUtils.addIfStatement(block, "d.width > screen.width", // NOTRANS
                                   ifBlock2);
        SourceUtils.addExpressionStatement(ifBlock2, "d.width = screen.width"); // NOTRANS

        // dlg.setLocation( x, y);
        String[] args1 = new String[] { "(screen.width - d.width)/2", // NOTRANS
                                        "(screen.height - d.height)/2" }; // NOTRANS
        SourceUtils.addMethodCallStatement(block, "dlg", "setLocation", args1); // NOTRANS

        // dlg.setVisible(true)
        String[] args2 = new String[] { "true" }; // NOTRANS
        // Showing comes last so the dialog appears already in position. Because it is modal,
        // setVisible(true) blocks until it is hidden.
        SourceUtils.addMethodCallStatement(block, "dlg", "setVisible", args2); // NOTRANS

    }

    /**
     * Adds imports.
     */
    protected void addImports() {
        // Each import follows the same conditions as the code that uses it. Dialog and Toolkit are
        // needed only by the about-box handler, which also needs the menu bar. Dimension and
        // SystemColor are always used.
        boolean menuBar = _isMenuBar();
        boolean aboutBox = menuBar && _isAboutBox();
        if (aboutBox) {
            addImport("java.awt.Dialog"); // NOTRANS
        }
        addImport("java.awt.Dimension"); // NOTRANS
        if (menuBar) {
            addImport("java.awt.Menu"); // NOTRANS
            addImport("java.awt.MenuBar"); // NOTRANS
            addImport("java.awt.MenuItem"); // NOTRANS
        }
        addImport("java.awt.SystemColor"); // NOTRANS
        if (aboutBox) {
            addImport("java.awt.Toolkit"); // NOTRANS
        }
        if (menuBar) {
            addImport("java.awt.event.ActionEvent"); // NOTRANS
            addImport("java.awt.event.ActionListener"); // NOTRANS
        }
    }

    /**
     * Gets the attributes panel.
     * @param baseType the base type.
     * @return the panel.
     */
    public JComponent getAttributes(String baseType) {
        // One panel is created lazily and reused for every base type. Until it exists, every
        // option check in this class returns false.
        if (panel == null) {
            // return a new panel if one does not exist
            panel = new FrameAttributePanel();
        }
        return panel;
    }

    /**
     * Enables/disables this class and its children.
     * @param isEnabled whether or not enabled.
     */
    public void setEnabled(boolean isEnabled) {
        // Nothing happens until getAttributes has created the panel.
        if (panel != null)
            enableTree(panel, isEnabled);
    }

    // return true if panel exists and menu bar is selected
    private boolean _isMenuBar() {
        return ((panel != null) && panel.isMenuBarSelected());
    }

    // return true if panel exists and about box is selected
    private boolean _isAboutBox() {
        return ((panel != null) && panel.isAboutBoxSelected());
    }

    // return title text
    private String _getTitleString() {
        String title = "";
        if (panel != null) {
            // A missing panel leaves the title empty, so no title is set.
            title = escapeString(panel.getTitle());
        }
        return title;
    }
}
