/*
 * Shows a titled, indented column of seven checkboxes and copies code-folding settings between
 * them and a JavaCodeFoldingOptions object that the traversable context holds under KEY_SETTINGS.
 * The constructor builds every checkbox, so they exist before any onEntry or onExit call. onEntry
 * reads the options object into the checkboxes, and onExit writes the checkbox states back into
 * that same object. The panel keeps no other copy of the settings, so its only shared state is
 * that options object.
 */
package oracle.jdevimpl.java.folding;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

/**
* Defines a panel for configuring Java code folding
*/
public final class JavaCodeFoldingOptionsPanel
    extends DefaultTraversablePanel {

    public JavaCodeFoldingOptionsPanel() {
        // The vertical layout must be set before initializeComponentLayout adds the title, the
        // 5-pixel strut and the indented box, so those three stack top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        initializeComponentLayout();
    }


    /**
     * Reloads every time the page is entered, so the checkboxes show whatever the options object
     * holds now; a fresh object gives imports, inner classes and anonymous classes selected and
     * the rest cleared.
     */
    public void onEntry(TraversableContext tc) {
        JavaCodeFoldingOptions options = findOptions( tc);

        loadSettingsFrom(options);
    }


    /**
     * Changes are applied in place to the object found in the context rather than to a copy;
     * nothing here throws TraversalException, so leaving the page always succeeds.
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        JavaCodeFoldingOptions options = findOptions( tc);

        saveSettingsTo(options);
    }


    /**
     * The cast throws ClassCastException if another type is stored under KEY_SETTINGS; a missing
     * entry returns null, which the load and save methods then dereference.
     */
    private JavaCodeFoldingOptions findOptions(TraversableContext tc) {
        JavaCodeFoldingOptions options =
            (JavaCodeFoldingOptions) tc.find(JavaCodeFoldingOptions.KEY_SETTINGS);

        return options;
    }


    /**
     * Each option getter maps to exactly one checkbox, so adding an option means adding a field, a
     * checkbox and a line in both this method and saveSettingsTo.
     */
    private void loadSettingsFrom(JavaCodeFoldingOptions options) {
        boolean foldImports = options.getFoldImports();

        boolean foldJavadoc = options.getFoldJavadoc();

        boolean foldInitializers = options.getFoldInitializers();

        boolean foldConstructors = options.getFoldConstructors();

        boolean foldMethods = options.getFoldMethods();

        boolean foldInnerClasses = options.getFoldInnerClasses();

        boolean foldAnonymousClasses = options.getFoldAnonymousClasses();

        checkbox_foldImports.setSelected(foldImports);
        checkbox_foldJavadoc.setSelected(foldJavadoc);
        checkbox_foldInitializers.setSelected(foldInitializers);
        checkbox_foldConstructors.setSelected(foldConstructors);
        checkbox_foldMethods.setSelected(foldMethods);
        checkbox_foldInnerClasses.setSelected(foldInnerClasses);
        checkbox_foldAnonymousClasses.setSelected(foldAnonymousClasses);
    }


    /**
     * The setter order does not matter because each setter writes one independent field of the
     * options object.
     */
    private void saveSettingsTo(JavaCodeFoldingOptions options) {
        boolean foldImports = checkbox_foldImports.isSelected();

        boolean foldJavadoc = checkbox_foldJavadoc.isSelected();

        boolean foldInitializers = checkbox_foldInitializers.isSelected();

        boolean foldConstructors = checkbox_foldConstructors.isSelected();

        boolean foldMethods = checkbox_foldMethods.isSelected();

        boolean foldInnerClasses = checkbox_foldInnerClasses.isSelected();

        boolean foldAnonymousClasses = checkbox_foldAnonymousClasses.isSelected();

        options.setFoldImports(foldImports);
        options.setFoldJavadoc(foldJavadoc);
        options.setFoldInitializers(foldInitializers);
        options.setFoldConstructors(foldConstructors);
        options.setFoldMethods(foldMethods);
        options.setFoldAnonymousClasses(foldAnonymousClasses);
        options.setFoldInnerClasses(foldInnerClasses);
    }


    private void initializeComponentLayout() {
        JLabel label_foldingTitle = new JLabel();

        checkbox_foldImports = new JCheckBox();

        checkbox_foldJavadoc = new JCheckBox();

        checkbox_foldInitializers = new JCheckBox();

        checkbox_foldConstructors = new JCheckBox();

        checkbox_foldMethods = new JCheckBox();

        checkbox_foldAnonymousClasses = new JCheckBox();

        checkbox_foldInnerClasses = new JCheckBox();

        // Each label text is looked up in JavaArb by its numeric key and applied through
        // ResourceUtils, so the wording lives in the resource bundle rather than in this class.
        String initiallyFoldedRegionsText =
            JavaArb.getString(132);

        ResourceUtils.resLabel(label_foldingTitle, null, initiallyFoldedRegionsText);

        String foldImportsText =
            JavaArb.getString(133);

        ResourceUtils.resButton(checkbox_foldImports, foldImportsText);

        String foldJavadocText =
            JavaArb.getString(134);

        ResourceUtils.resButton(checkbox_foldJavadoc, foldJavadocText);

        String foldInitializersText =
            JavaArb.getString(135);

        ResourceUtils.resButton(checkbox_foldInitializers, foldInitializersText);

        String foldConstructorsText =
            JavaArb.getString(136);

        ResourceUtils.resButton(checkbox_foldConstructors, foldConstructorsText);

        String foldMethodsText =
            JavaArb.getString(137);

        ResourceUtils.resButton(checkbox_foldMethods, foldMethodsText);

        String foldInnerClassesText =
            JavaArb.getString(138);

        ResourceUtils.resButton(checkbox_foldInnerClasses, foldInnerClassesText);

        String foldAnonymousClassesText =
            JavaArb.getString(139);

        ResourceUtils.resButton(checkbox_foldAnonymousClasses,
                                foldAnonymousClassesText);

        // Seven checkboxes with six 5-pixel struts between them; inner classes come before
        // anonymous classes here, unlike the field order.
        Box box_verticalOptions = new Box(BoxLayout.Y_AXIS);

        box_verticalOptions.setAlignmentY(Component.TOP_ALIGNMENT);

        final int spacing = 5;

        box_verticalOptions.add(checkbox_foldImports);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldJavadoc);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldInitializers);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldConstructors);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldMethods);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldInnerClasses);

        box_verticalOptions.add(Box.createVerticalStrut(spacing));

        box_verticalOptions.add(checkbox_foldAnonymousClasses);

        // The 24-pixel horizontal strut indents the checkbox column under the title, and
        // LEFT_ALIGNMENT on both this box and the label keeps their left edges lined up in the
        // panel's vertical layout.
        Box box_indentedOptions = new Box(BoxLayout.X_AXIS);

        box_indentedOptions.setAlignmentX(Component.LEFT_ALIGNMENT);

        box_indentedOptions.add(Box.createHorizontalStrut(24));

        box_indentedOptions.add(box_verticalOptions);

        label_foldingTitle.setAlignmentX(Component.LEFT_ALIGNMENT);

        add(label_foldingTitle);

        add(Box.createVerticalStrut(5));

        add(box_indentedOptions);
    }



    // ---------- Instance Fields ----------

    private JCheckBox checkbox_foldImports;
    /**
     * These checkboxes are assigned only in initializeComponentLayout and then read or set by
     * loadSettingsFrom and saveSettingsTo.
     */
    private JCheckBox checkbox_foldJavadoc;
    private JCheckBox checkbox_foldInitializers;
    private JCheckBox checkbox_foldConstructors;
    private JCheckBox checkbox_foldMethods;
    private JCheckBox checkbox_foldAnonymousClasses;
    private JCheckBox checkbox_foldInnerClasses;
}
