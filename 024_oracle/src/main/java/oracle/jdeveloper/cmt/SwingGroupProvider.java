/*
 * Assigns each bean property, identified by its name and declared type, to one of four
 * PropertyGroup singletons: general, visual, model and focus. The constructor fills three lookup
 * tables by calling registerProperty once per rule: first type-only defaults, then name-only
 * defaults, then name-and-type pairs, and finally a chain of per-component helper methods that add
 * more pairs. getGroup then checks the tables from most to least specific: the exact name-and-type
 * pair, the name alone, the type alone, and finally the general group. Type objects come from
 * classForName and are cached in static fields that every instance shares, while the four group
 * objects are static finals built once when the class initializes.
 */
package oracle.jdeveloper.cmt;

import java.util.HashMap;
import java.util.Locale;

import oracle.bali.inspector.PropertyGroup;
import oracle.bali.inspector.beans.BeansGroupProvider;

/**
 * Implementation of BeansGroupProvider which defines which category
 * the standard Swing properties for various objects belong to.
 */
public class SwingGroupProvider implements BeansGroupProvider {
    /**
     * _nameGroups is keyed by property name String, _classGroups by property type Class, and
     * _bothGroups by the concatenated String from _buildKey; every value is one of the four
     * category singletons. All writes go through registerProperty during construction, and
     * getGroup only reads the maps afterwards.
     */
    private HashMap _nameGroups, _classGroups, _bothGroups;

    /**
     * Every registration is a plain put into one of the three maps, so when the same name, type or
     * pair is registered twice the later call wins. The calls run in this order: type defaults,
     * name defaults, pairs, then the per-component helpers. That order only matters where a key
     * repeats, such as caretPosition with int, which two text helpers both register with the model
     * group; giving them different groups would leave the later helper's choice in effect.
     */
    public SwingGroupProvider() {
        // The three maps must exist before the first registerProperty call below writes into them;
        // moving these lines after any registration would cause a NullPointerException in
        // registerProperty.
        _nameGroups = new HashMap();
        _classGroups = new HashMap();
        _bothGroups = new HashMap();

        // Type-only defaults: with a null name, registerProperty stores the Class in _classGroups,
        // so any property whose declared type is exactly java.awt.Color falls to the visual group,
        // whatever its name, unless a pair or name rule matches first. The ternary loads the Class
        // on first use and keeps it in the static colorClass, so a second instance skips
        // classForName.
        registerProperty
                (null, colorClass != null ? colorClass : (colorClass = classForName("java.awt.Color")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null,
                        dimensionClass != null ? dimensionClass
                                : (dimensionClass = classForName("java.awt.Dimension")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null, fontClass != null ? fontClass : (fontClass = classForName("java.awt.Font")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null, imageClass != null ? imageClass : (imageClass = classForName("java.awt.Image")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null, insetsClass != null ? insetsClass : (insetsClass = classForName("java.awt.Insets")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null,
                        rectangleClass != null ? rectangleClass
                                : (rectangleClass = classForName("java.awt.Rectangle")),
                        _VISUAL_CATEGORY);
        // Border and Icon are interfaces, and _classGroups is looked up by exact Class equality,
        // so a property declared with a concrete border class such as LineBorder misses this entry
        // and, with no other match, ends in the general group.
        registerProperty
                (null,
                        borderClass != null ? borderClass
                                : (borderClass = classForName("javax.swing.border.Border")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null, iconClass != null ? iconClass : (iconClass = classForName("javax.swing.Icon")),
                        _VISUAL_CATEGORY);
        // JMenuBar and JViewport are concrete Swing components registered as type defaults, so for
        // example a JMenuBar-typed property with no pair or name entry of its own still lands in
        // the visual group.
        registerProperty
                (null,
                        jMenuBarClass != null ? jMenuBarClass
                                : (jMenuBarClass = classForName("javax.swing.JMenuBar")),
                        _VISUAL_CATEGORY);
        registerProperty
                (null,
                        jViewportClass != null ? jViewportClass
                                : (jViewportClass = classForName("javax.swing.JViewport")),
                        _VISUAL_CATEGORY);
        // From here the type-only defaults switch to the model group and cover Swing model
        // interfaces plus TreePath; for instance getGroup("selectionModel", ListSelectionModel
        // class) misses the pair and name tables and returns the model group from this entry.
        registerProperty
                (null,
                        boundedRangeModelClass != null ? boundedRangeModelClass
                                : (boundedRangeModelClass =
                                classForName("javax.swing.BoundedRangeModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        buttonModelClass != null ? buttonModelClass
                                : (buttonModelClass = classForName("javax.swing.ButtonModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        documentClass != null ? documentClass
                                : (documentClass = classForName("javax.swing.text.Document")),
                        _MODEL_CATEGORY);
        registerProperty
                (null, listModelClass != null ? listModelClass
                        : (listModelClass = classForName("javax.swing.ListModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        listSelectionModelClass != null ? listSelectionModelClass
                                : (listSelectionModelClass =
                                classForName("javax.swing.ListSelectionModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        singleSelectionModelClass != null ? singleSelectionModelClass
                                : (singleSelectionModelClass =
                                classForName("javax.swing.SingleSelectionModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        spinnerModelClass != null ? spinnerModelClass
                                : (spinnerModelClass = classForName("javax.swing.SpinnerModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null, treePathClass != null ? treePathClass
                        : (treePathClass = classForName("javax.swing.tree.TreePath")),
                        _MODEL_CATEGORY);
        registerProperty
                (null, treeModelClass != null ? treeModelClass
                        : (treeModelClass = classForName("javax.swing.tree.TreeModel")),
                        _MODEL_CATEGORY);
        registerProperty
                (null,
                        treeSelectionModelClass != null ? treeSelectionModelClass
                                : (treeSelectionModelClass =
                                classForName("javax.swing.tree.TreeSelectionModel")),
                        _MODEL_CATEGORY);

        // Name-only defaults: a null Class stores the name in _nameGroups, which getGroup checks
        // after the pair table but before the type table. For example getGroup("model",
        // ButtonModel class) misses the pair table, then finds "model" here and returns the model
        // group without reaching the ButtonModel type default. The string "<Aname>" is matched
        // literally like any other name.
        registerProperty("<Aname>", null, _MODEL_CATEGORY);
        // constraints maps to the visual group for any declared type, because no pair registration
        // uses this name and the name table is consulted before the type table.
        registerProperty("constraints", null, _VISUAL_CATEGORY);
        registerProperty("model", null, _MODEL_CATEGORY);

        // Pair registrations: with both arguments non-null, the entry goes into _bothGroups under
        // the name followed by the Class name, here "accessibleContext" plus
        // "javax.accessibility.AccessibleContext". A property with this name but another type does
        // not match this key and continues to the name and type tables.
        registerProperty
                ("accessibleContext", accessibleContextClass != null ? accessibleContextClass
                        : (accessibleContextClass = classForName("javax.accessibility.AccessibleContext")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("action", actionClass != null ? actionClass
                        : (actionClass = classForName("javax.swing.Action")),
                        _MODEL_CATEGORY);
        // stringClass is shared by many pairs below and in the helpers; whichever registration
        // runs first loads java.lang.String and the rest reuse the cached field. The key built
        // here is "actionCommandjava.lang.String".
        registerProperty
                ("actionCommand", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _MODEL_CATEGORY);
        // Primitive types use the class literal directly, so no cache field is involved;
        // int.class.getName() is "int", giving the key "blockIncrementint", and a property
        // declared as Integer would not match it.
        registerProperty("blockIncrement", int.class, _MODEL_CATEGORY);
        registerProperty("borderPainted", boolean.class, _VISUAL_CATEGORY);
        registerProperty
                ("bufferStrategy", bufferStrategyClass != null ? bufferStrategyClass
                        : (bufferStrategyClass =
                        classForName("java.awt.image.BufferStrategy")),
                        _GENERAL_CATEGORY);
        registerProperty("columns", int.class, _MODEL_CATEGORY);
        // contentPane is paired with java.awt.Container and goes to the visual group; the same
        // containerClass cache is reused later by window and JComponent pairs that put other
        // Container-typed names in the focus and general groups.
        registerProperty
                ("contentPane", containerClass != null ? containerClass
                        : (containerClass = classForName("java.awt.Container")),
                        _VISUAL_CATEGORY);
        registerProperty("dragEnabled", boolean.class, _MODEL_CATEGORY);
        registerProperty("editable", boolean.class, _MODEL_CATEGORY);
        registerProperty
                ("glassPane", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _VISUAL_CATEGORY);
        registerProperty("horizontalAlignment", int.class, _VISUAL_CATEGORY);
        registerProperty("itemCount", int.class, _MODEL_CATEGORY);
        // label and text pair with String and go to the visual group, while actionCommand,
        // selectedItem and selectedText use the same type but the model group; the name part of
        // the key is what separates them.
        registerProperty
                ("label", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("layeredPane", jLayeredPaneClass != null ? jLayeredPaneClass
                        : (jLayeredPaneClass = classForName("javax.swing.JLayeredPane")),
                        _VISUAL_CATEGORY);
        registerProperty("lineIncrement", int.class, _MODEL_CATEGORY);
        registerProperty("maximum", int.class, _MODEL_CATEGORY);
        registerProperty("minimum", int.class, _MODEL_CATEGORY);
        registerProperty("orientation", int.class, _VISUAL_CATEGORY);
        registerProperty("rows", int.class, _MODEL_CATEGORY);
        registerProperty("scrollableTracksViewportHeight", boolean.class, _VISUAL_CATEGORY);
        registerProperty("scrollableTracksViewportWidth", boolean.class, _VISUAL_CATEGORY);
        registerProperty("selected", boolean.class, _MODEL_CATEGORY);
        registerProperty("selectedIndex", int.class, _MODEL_CATEGORY);
        registerProperty
                ("selectedItem", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _MODEL_CATEGORY);
        registerProperty
                ("selectedText", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _MODEL_CATEGORY);
        registerProperty
                ("selectedValue", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
        // state is registered for both boolean and int; the keys "stateboolean" and "stateint"
        // differ, so both entries survive and each typed variant of the property lands in the
        // model group.
        registerProperty("state", boolean.class, _MODEL_CATEGORY);
        registerProperty("state", int.class, _MODEL_CATEGORY);
        registerProperty
                ("text", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("title", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty("unitIncrement", int.class, _MODEL_CATEGORY);
        // value likewise gets separate int and Object entries. A property named value whose
        // declared type is Integer matches neither key, because the key uses the exact Class name,
        // and with no value entry in _nameGroups and no Integer type default it ends in the
        // general group.
        registerProperty("value", int.class, _MODEL_CATEGORY);
        registerProperty
                ("value", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
        // valueIsAdjusting is put in the general group explicitly, the same result the getGroup
        // fallback would give, but the pair entry is found first and so takes precedence over any
        // name-only or type-only rule added later for this name or boolean.
        registerProperty("valueIsAdjusting", boolean.class, _GENERAL_CATEGORY);
        registerProperty("visibleAmount", int.class, _VISUAL_CATEGORY);
        registerProperty("wheelScrollingEnabled", boolean.class, _MODEL_CATEGORY);
        // The helpers below add pair registrations grouped by component type, but they all write
        // into the same shared _bothGroups table: getGroup receives only a name and a type, so an
        // entry such as enabled with boolean applies to every bean that has such a property, not
        // just components.
        registerComponentProperties();
        registerCheckboxProperties();
        registerChoiceProperties();
        registerListProperties();
        registerButtonProperties();
        registerCanvasProperties();
        registerContainerProperties();
        registerPanelProperties();
        registerScrollPaneProperties();
        registerWindowProperties();
        registerDialogProperties();
        registerFrameProperties();
        registerLabelProperties();
        registerScrollbarProperties();
        registerTextComponentProperties();
        registerTextAreaProperties();
        registerTextFieldProperties();
        registerMenuComponentProperties();
        registerMenuBarProperties();
        registerMenuItemProperties();
        registerMenuProperties();
        registerCheckboxMenuItemProperties();
        registerPopupMenuProperties();
        // Swing helpers follow the AWT ones. Where both register the same name with different
        // types, such as helpMenu with java.awt.Menu and with javax.swing.JMenu, both keys are
        // kept; where the name and type are identical, the Swing call overwrites the AWT one.
        registerJComponentProperties();
        registerAbstractButtonProperties();
        registerJButtonProperties();
        registerJMenuItemProperties();
        registerJToggleButtonProperties();
        registerJCheckBoxMenuItemProperties();
        registerJMenuProperties();
        registerJRadioButtonMenuItemProperties();
        registerJCheckBoxProperties();
        registerJRadioButtonProperties();
        registerJInternalFrameProperties();
        registerJLabelProperties();
        registerJListProperties();
        registerJMenuBarProperties();
        registerJPanelProperties();
        registerJPopupMenuProperties();
        registerJProgressBarProperties();
        registerJScrollBarProperties();
        registerJScrollPaneProperties();
        registerJSeparatorProperties();
        registerJSliderProperties();
        registerJSpinnerProperties();
        registerJSplitPaneProperties();
        registerJTabbedPaneProperties();
        registerJTextComponentProperties();
        registerJEditorPaneProperties();
        registerJTextPaneProperties();
        registerJTextAreaProperties();
        registerJTextFieldProperties();
        registerJFormattedTextFieldProperties();
        registerJPasswordFieldProperties();
        registerJToolBarProperties();
        registerJTreeProperties();
    }

    /**
     * Minimal PropertyGroup that holds a fixed display name. getName ignores the requested Locale
     * and returns the string given to the constructor, so the name is settled when the four
     * category singletons are created and does not vary with the locale passed in later.
     */
    private static final class SwingPropertyGroup
            implements PropertyGroup {
        public SwingPropertyGroup(String name) {
            _name = name;
        }

        public String getName(Locale locale) {
            return _name;
        }

        private String _name;
    }

    /**
     * Basic component properties: enabled is treated as model state, focusable goes to the focus
     * group, and name and visible go to the visual group. Because these are pair entries, a
     * property named enabled of a non-boolean type would miss this key and fall back to the
     * general group.
     */
    private void registerComponentProperties() {
        registerProperty("enabled", boolean.class, _MODEL_CATEGORY);
        registerProperty("focusable", boolean.class, _FOCUS_CATEGORY);
        registerProperty
                ("name", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty("visible", boolean.class, _VISUAL_CATEGORY);
    }

    /**
     * A single pair puts the AWT checkbox group reference in the model group, loading
     * java.awt.CheckboxGroup into checkboxGroupClass on first use.
     */
    private void registerCheckboxProperties() {
        registerProperty
                ("checkboxGroup", checkboxGroupClass != null ? checkboxGroupClass
                        : (checkboxGroupClass = classForName("java.awt.CheckboxGroup")),
                        _MODEL_CATEGORY);
    }

    private void registerChoiceProperties() {
    }

    /**
     * multipleMode and multipleSelections are model flags, and visibleIndex is the only visual
     * entry here; all three use primitive class literals, so no cached Class is needed.
     */
    private void registerListProperties() {
        registerProperty("multipleMode", boolean.class, _MODEL_CATEGORY);
        registerProperty("multipleSelections", boolean.class, _MODEL_CATEGORY);
        registerProperty("visibleIndex", int.class, _VISUAL_CATEGORY);
    }

    private void registerButtonProperties() {
    }

    private void registerCanvasProperties() {
    }

    /**
     * Alignment values are floats, so their keys end in "float". The focus-cycle and
     * traversal-policy properties go to the focus group, componentCount to the model group, and
     * layout, paired with java.awt.LayoutManager, to the visual group.
     */
    private void registerContainerProperties() {
        registerProperty("alignmentX", float.class, _VISUAL_CATEGORY);
        registerProperty("alignmentY", float.class, _VISUAL_CATEGORY);
        registerProperty("componentCount", int.class, _MODEL_CATEGORY);
        registerProperty("focusCycleRoot", boolean.class, _FOCUS_CATEGORY);
        registerProperty
                ("focusTraversalPolicy", focusTraversalPolicyClass != null ? focusTraversalPolicyClass
                        : (focusTraversalPolicyClass =
                        classForName("java.awt.FocusTraversalPolicy")),
                        _FOCUS_CATEGORY);
        registerProperty("focusTraversalPolicySet", boolean.class, _FOCUS_CATEGORY);
        registerProperty
                ("layout", layoutManagerClass != null ? layoutManagerClass
                        : (layoutManagerClass = classForName("java.awt.LayoutManager")),
                        _VISUAL_CATEGORY);
    }

    private void registerPanelProperties() {
    }

    /**
     * Scroll pane scroll offsets and adjustables are model entries, while scrollbar sizes and the
     * display policy are visual.
     */
    private void registerScrollPaneProperties() {
        registerProperty("HAdjustable", adjustableClass != null ? adjustableClass
                : (adjustableClass = classForName("java.awt.Adjustable")),
                _MODEL_CATEGORY);
        registerProperty("HScrollbarHeight", int.class, _VISUAL_CATEGORY);
        // VAdjustable reuses the adjustableClass that the HAdjustable call just loaded, giving the
        // keys "HAdjustablejava.awt.Adjustable" and "VAdjustablejava.awt.Adjustable" from one
        // Class object.
        registerProperty("VAdjustable", adjustableClass != null ? adjustableClass
                : (adjustableClass = classForName("java.awt.Adjustable")),
                _MODEL_CATEGORY);
        registerProperty("VScrollbarWidth", int.class, _VISUAL_CATEGORY);
        registerProperty("scrollPosition", pointClass != null ? pointClass
                : (pointClass = classForName("java.awt.Point")),
                _MODEL_CATEGORY);
        registerProperty("scrollbarDisplayPolicy", int.class, _VISUAL_CATEGORY);
    }

    /**
     * Repeats the alignmentY float entry from registerContainerProperties with the same group, so
     * this put changes nothing today. If the two calls are given different groups, this later one
     * is what getGroup returns.
     */
    private void registerWindowProperties() {
        registerProperty("alignmentY", float.class, _VISUAL_CATEGORY);
        registerProperty("active", boolean.class, _MODEL_CATEGORY);
        registerProperty("cursor", cursorClass != null ? cursorClass
                : (cursorClass = classForName("java.awt.Cursor")),
                _VISUAL_CATEGORY);
        // Focus-related Component and Container references go to the focus group, while
        // locationRelativeTo, also typed as Component, goes to the general group; the pair key
        // keeps them apart because it includes the property name.
        registerProperty
                ("focusCycleRootAncestor", containerClass != null ? containerClass
                        : (containerClass = classForName("java.awt.Container")),
                        _FOCUS_CATEGORY);
        registerProperty
                ("focusOwner", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _FOCUS_CATEGORY);
        registerProperty("focusableWindow", boolean.class, _FOCUS_CATEGORY);
        registerProperty("focusableWindowState", boolean.class, _FOCUS_CATEGORY);
        registerProperty("focused", boolean.class, _FOCUS_CATEGORY);
        registerProperty
                ("graphicsConfiguration", graphicsConfigurationClass != null ? graphicsConfigurationClass
                        : (graphicsConfigurationClass =
                        classForName("java.awt.GraphicsConfiguration")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("inputContext", inputContextClass != null ? inputContextClass
                        : (inputContextClass = classForName("java.awt.im.InputContext")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("locale", localeClass != null ? localeClass
                        : (localeClass = classForName("java.util.Locale")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("locationRelativeTo", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("mostRecentFocusOwner", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _FOCUS_CATEGORY);
        registerProperty
                ("owner", windowClass != null ? windowClass
                        : (windowClass = classForName("java.awt.Window")),
                        _GENERAL_CATEGORY);
        // showing and toolkit are placed in the model group and warningString in the visual group;
        // toolkit loads java.awt.Toolkit into its cache field on first use.
        registerProperty("showing", boolean.class, _MODEL_CATEGORY);
        registerProperty
                ("toolkit", toolkitClass != null ? toolkitClass
                        : (toolkitClass = classForName("java.awt.Toolkit")),
                        _MODEL_CATEGORY);
        registerProperty
                ("warningString", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
    }

    /**
     * resizable and undecorated are registered again by registerFrameProperties with the same
     * groups and keys. That helper runs later in the constructor, so its groups are the ones that
     * last.
     */
    private void registerDialogProperties() {
        registerProperty("modal", boolean.class, _MODEL_CATEGORY);
        registerProperty("resizable", boolean.class, _MODEL_CATEGORY);
        registerProperty("undecorated", boolean.class, _VISUAL_CATEGORY);
    }

    /**
     * menuBar here pairs with java.awt.MenuBar. A property named menuBar typed as
     * javax.swing.JMenuBar would miss this pair and the name table and reach the JMenuBar type
     * default, which is also the visual group.
     */
    private void registerFrameProperties() {
        registerProperty("cursorType", int.class, _VISUAL_CATEGORY);
        registerProperty("extendedState", int.class, _MODEL_CATEGORY);
        registerProperty("menuBar", menuBarClass != null ? menuBarClass
                : (menuBarClass = classForName("java.awt.MenuBar")),
                _VISUAL_CATEGORY);
        registerProperty("resizable", boolean.class, _MODEL_CATEGORY);
        registerProperty("undecorated", boolean.class, _VISUAL_CATEGORY);
    }

    /**
     * alignment with int is visual; it is a separate key from horizontalAlignment and
     * verticalAlignment, which other registrations cover.
     */
    private void registerLabelProperties() {
        registerProperty("alignment", int.class, _VISUAL_CATEGORY);
    }

    /**
     * pageIncrement joins the other increment values (blockIncrement, lineIncrement,
     * unitIncrement) in the model group.
     */
    private void registerScrollbarProperties() {
        registerProperty("pageIncrement", int.class, _MODEL_CATEGORY);
    }

    /**
     * caretPosition with int is registered here and again in registerJTextComponentProperties; the
     * later call overwrites this entry with the same model group. The selection bounds are model
     * state as well.
     */
    private void registerTextComponentProperties() {
        registerProperty("caretPosition", int.class, _MODEL_CATEGORY);
        registerProperty("selectionEnd", int.class, _MODEL_CATEGORY);
        registerProperty("selectionStart", int.class, _MODEL_CATEGORY);
    }

    /**
     * scrollbarVisibility is an int display setting and goes to the visual group.
     */
    private void registerTextAreaProperties() {
        registerProperty("scrollbarVisibility", int.class, _VISUAL_CATEGORY);
    }

    /**
     * echoChar and echoCharacter are char properties, so their keys end in "char". echoChar is put
     * again by registerJPasswordFieldProperties with the same group, which leaves the entry
     * unchanged.
     */
    private void registerTextFieldProperties() {
        registerProperty("echoChar", char.class, _VISUAL_CATEGORY);
        registerProperty("echoCharacter", char.class, _VISUAL_CATEGORY);
    }

    private void registerMenuComponentProperties() {
    }

    /**
     * helpMenu here uses java.awt.Menu, and registerJMenuBarProperties adds helpMenu with
     * javax.swing.JMenu; both pair keys coexist because the type names differ. menuCount with int
     * is the same key in both helpers and is overwritten with the same group.
     */
    private void registerMenuBarProperties() {
        registerProperty
                ("helpMenu", menuClass != null ? menuClass
                        : (menuClass = classForName("java.awt.Menu")),
                        _VISUAL_CATEGORY);
        registerProperty("menuCount", int.class, _MODEL_CATEGORY);
    }

    /**
     * shortcut pairs with java.awt.MenuShortcut in the model group, loading that Class on first
     * use.
     */
    private void registerMenuItemProperties() {
        registerProperty
                ("shortcut", menuShortcutClass != null ? menuShortcutClass
                        : (menuShortcutClass =
                        classForName("java.awt.MenuShortcut")),
                        _MODEL_CATEGORY);
    }

    /**
     * tearOff is a boolean menu flag stored in the model group.
     */
    private void registerMenuProperties() {
        registerProperty("tearOff", boolean.class, _MODEL_CATEGORY);
    }

    private void registerCheckboxMenuItemProperties() {
    }

    private void registerPopupMenuProperties() {
    }

    private void registerAppletProperties() {
        registerProperty
                ("appletContext", appletContextClass != null ? appletContextClass
                        : (appletContextClass =
                        classForName("java.applet.AppletContext")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("appletInfo", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _MODEL_CATEGORY);
        registerProperty
                ("codeBase", urlClass != null ? urlClass
                        : (urlClass = classForName("java.net.URL")),
                        _MODEL_CATEGORY);
        registerProperty
                ("documentBase", urlClass != null ? urlClass
                        : (urlClass = classForName("java.net.URL")),
                        _MODEL_CATEGORY);
        registerProperty
                ("stub", appletStubClass != null ? appletStubClass
                        : (appletStubClass = classForName("java.applet.AppletStub")),
                        _GENERAL_CATEGORY);
    }

    private void registerJFrameProperties() {
        registerProperty("defaultCloseOperation", int.class, _MODEL_CATEGORY);
    }

    /**
     * Geometry values x, y, width and height are visual; the size-was-set flags are model; the
     * focus flags go to the focus group; painting internals such as paintingTile and
     * debugGraphicsOptions, along with the input map, input verifier and transfer handler, go to
     * the general group. actionMap, unlike inputMap, is placed in the model group.
     */
    private void registerJComponentProperties() {
        registerProperty("actionMap", actionMapClass != null ? actionMapClass
                : (actionMapClass = classForName("javax.swing.ActionMap")),
                _MODEL_CATEGORY);
        registerProperty("autoscrolls", boolean.class, _VISUAL_CATEGORY);
        registerProperty("debugGraphicsOptions", int.class, _GENERAL_CATEGORY);
        registerProperty("doubleBuffered", boolean.class, _VISUAL_CATEGORY);
        registerProperty
                ("graphics", graphicsClass != null ? graphicsClass
                        : (graphicsClass = classForName("java.awt.Graphics")),
                        _VISUAL_CATEGORY);
        registerProperty("height", int.class, _VISUAL_CATEGORY);
        registerProperty("inputMap", inputMapClass != null ? inputMapClass
                : (inputMapClass = classForName("javax.swing.InputMap")),
                _GENERAL_CATEGORY);
        registerProperty
                ("inputVerifier", inputVerifierClass != null ? inputVerifierClass
                        : (inputVerifierClass = classForName("javax.swing.InputVerifier")),
                        _GENERAL_CATEGORY);
        registerProperty("managingFocus", boolean.class, _FOCUS_CATEGORY);
        registerProperty("maximumSizeSet", boolean.class, _MODEL_CATEGORY);
        registerProperty("minimumSizeSet", boolean.class, _MODEL_CATEGORY);
        // nextFocusableComponent reuses the cached componentClass; its key differs from the other
        // Component-typed pairs only by name, so it can sit in the focus group while others sit
        // elsewhere.
        registerProperty
                ("nextFocusableComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _FOCUS_CATEGORY);
        registerProperty("opaque", boolean.class, _VISUAL_CATEGORY);
        registerProperty("optimizedDrawingEnabled", boolean.class, _GENERAL_CATEGORY);
        registerProperty("paintingTile", boolean.class, _GENERAL_CATEGORY);
        registerProperty("preferredSizeSet", boolean.class, _MODEL_CATEGORY);
        registerProperty("requestFocusEnabled", boolean.class, _FOCUS_CATEGORY);
        registerProperty("rootPane", jRootPaneClass != null ? jRootPaneClass
                : (jRootPaneClass = classForName("javax.swing.JRootPane")),
                _GENERAL_CATEGORY);
        // toolTipText pairs with String in the visual group, and topLevelAncestor reuses
        // containerClass but goes to the general group.
        registerProperty
                ("toolTipText", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("topLevelAncestor", containerClass != null ? containerClass
                        : (containerClass = classForName("java.awt.Container")),
                        _GENERAL_CATEGORY);
        registerProperty
                ("transferHandler", transferHandlerClass != null ? transferHandlerClass
                        : (transferHandlerClass =
                        classForName("javax.swing.TransferHandler")),
                        _GENERAL_CATEGORY);
        registerProperty("validateRoot", boolean.class, _GENERAL_CATEGORY);
        registerProperty("verifyInputWhenFocusTarget", boolean.class, _FOCUS_CATEGORY);
        registerProperty("width", int.class, _VISUAL_CATEGORY);
        registerProperty("x", int.class, _VISUAL_CATEGORY);
        registerProperty("y", int.class, _VISUAL_CATEGORY);
    }

    /**
     * Text position, alignment, gap and mnemonic values are ints in the visual group.
     * multiClickThreshhold is registered with long, so its key ends in "long" and an int-typed
     * property of that name would not match it.
     */
    private void registerAbstractButtonProperties() {
        registerProperty("contentAreaFilled", boolean.class, _VISUAL_CATEGORY);
        registerProperty("displayedMnemonicIndex", int.class, _VISUAL_CATEGORY);
        registerProperty("focusPainted", boolean.class, _FOCUS_CATEGORY);
        registerProperty("horizontalTextPosition", int.class, _VISUAL_CATEGORY);
        registerProperty("iconTextGap", int.class, _VISUAL_CATEGORY);
        registerProperty("mnemonic", int.class, _VISUAL_CATEGORY);
        registerProperty("multiClickThreshhold", long.class, _MODEL_CATEGORY);
        registerProperty("rolloverEnabled", boolean.class, _MODEL_CATEGORY);
        registerProperty("verticalAlignment", int.class, _VISUAL_CATEGORY);
        registerProperty("verticalTextPosition", int.class, _VISUAL_CATEGORY);
    }

    /**
     * defaultButton and defaultCapable are boolean flags placed in the model group.
     */
    private void registerJButtonProperties() {
        registerProperty("defaultButton", boolean.class, _MODEL_CATEGORY);
        registerProperty("defaultCapable", boolean.class, _MODEL_CATEGORY);
    }

    /**
     * accelerator pairs with javax.swing.KeyStroke in the model group, and armed is a boolean
     * model flag.
     */
    private void registerJMenuItemProperties() {
        registerProperty
                ("accelerator", keyStrokeClass != null ? keyStrokeClass
                        : (keyStrokeClass = classForName("javax.swing.KeyStroke")),
                        _MODEL_CATEGORY);
        registerProperty("armed", boolean.class, _MODEL_CATEGORY);
    }

    private void registerJToggleButtonProperties() {
    }

    private void registerJCheckBoxMenuItemProperties() {
    }

    /**
     * delay is an int menu setting treated as model state.
     */
    private void registerJMenuProperties() {
        registerProperty("delay", int.class, _MODEL_CATEGORY);
    }

    private void registerJRadioButtonMenuItemProperties() {
    }

    /**
     * borderPaintedFlat is distinct from the constructor's borderPainted entry because the names
     * differ; both are boolean visual entries.
     */
    private void registerJCheckBoxProperties() {
        registerProperty("borderPaintedFlat", boolean.class, _VISUAL_CATEGORY);
    }

    private void registerJRadioButtonProperties() {
    }

    /**
     * maximum is registered here with boolean, next to the int maximum registered in the
     * constructor; the keys "maximumboolean" and "maximumint" are distinct and both map to the
     * model group.
     */
    private void registerJInternalFrameProperties() {
        registerProperty("closable", boolean.class, _MODEL_CATEGORY);
        registerProperty("closed", boolean.class, _MODEL_CATEGORY);
        // The Class name uses the binary form with "$" for the nested class, which is the form
        // Class.forName expects and also what getName returns when _buildKey builds the key.
        registerProperty
                ("desktopIcon", jDesktopIconClass != null ? jDesktopIconClass
                        : (jDesktopIconClass =
                        classForName("javax.swing.JInternalFrame$JDesktopIcon")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("desktopPane", jDesktopPaneClass != null ? jDesktopPaneClass
                        : (jDesktopPaneClass = classForName("javax.swing.JDesktopPane")),
                        _VISUAL_CATEGORY);
        // icon here is a boolean flag, so its key "iconboolean" does not affect the Icon type
        // default. getGroup("icon", Icon class) misses this pair and the name table and still
        // reaches the visual Icon entry.
        registerProperty("icon", boolean.class, _MODEL_CATEGORY);
        registerProperty("iconifiable", boolean.class, _MODEL_CATEGORY);
        registerProperty("layer", int.class, _MODEL_CATEGORY);
        registerProperty("maximizable", boolean.class, _MODEL_CATEGORY);
        registerProperty("maximum", boolean.class, _MODEL_CATEGORY);
    }

    private void registerJLabelProperties() {
    }

    /**
     * Selection indexes and the selection mode are model state, while visible-range indexes, fixed
     * cell sizes and visibleRowCount are visual.
     */
    private void registerJListProperties() {
        registerProperty("anchorSelectionIndex", int.class, _MODEL_CATEGORY);
        // cellRenderer is paired with ListCellRenderer here and with TreeCellRenderer in
        // registerJTreeProperties; the two keys differ, so both entries stay in the visual group.
        registerProperty
                ("cellRenderer", listCellRendererClass != null ? listCellRendererClass
                        : (listCellRendererClass =
                        classForName("javax.swing.ListCellRenderer")),
                        _VISUAL_CATEGORY);
        registerProperty("firstVisibleIndex", int.class, _VISUAL_CATEGORY);
        registerProperty("fixedCellHeight", int.class, _VISUAL_CATEGORY);
        registerProperty("fixedCellWidth", int.class, _VISUAL_CATEGORY);
        registerProperty("lastVisibleIndex", int.class, _VISUAL_CATEGORY);
        registerProperty("leadSelectionIndex", int.class, _MODEL_CATEGORY);
        registerProperty("maxSelectionIndex", int.class, _MODEL_CATEGORY);
        registerProperty("minSelectionIndex", int.class, _MODEL_CATEGORY);
        registerProperty
                ("prototypeCellValue", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
        registerProperty("selectionEmpty", boolean.class, _MODEL_CATEGORY);
        registerProperty("selectionMode", int.class, _MODEL_CATEGORY);
        registerProperty("visibleRowCount", int.class, _VISUAL_CATEGORY);
    }

    /**
     * The Swing counterpart of registerMenuBarProperties: helpMenu gets its own JMenu-typed key,
     * while the identical menuCount int key is overwritten with the same model group.
     */
    private void registerJMenuBarProperties() {
        registerProperty
                ("helpMenu", jMenuClass != null ? jMenuClass
                        : (jMenuClass = classForName("javax.swing.JMenu")),
                        _VISUAL_CATEGORY);
        registerProperty("menuCount", int.class, _MODEL_CATEGORY);
    }

    private void registerJPanelProperties() {
    }

    /**
     * selected is paired with Component here, in addition to the boolean selected from the
     * constructor; both go to the model group under different keys. invoker, also a Component, is
     * placed in the general group.
     */
    private void registerJPopupMenuProperties() {
        registerProperty
                ("invoker", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _GENERAL_CATEGORY);
        registerProperty("lightWeightPopupEnabled", boolean.class, _MODEL_CATEGORY);
        registerProperty
                ("selected", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
    }

    /**
     * percentComplete is a double, so its key ends in "double"; string and stringPainted concern
     * what is drawn and go to the visual group.
     */
    private void registerJProgressBarProperties() {
        registerProperty("indeterminate", boolean.class, _MODEL_CATEGORY);
        registerProperty("percentComplete", double.class, _MODEL_CATEGORY);
        registerProperty
                ("string", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _VISUAL_CATEGORY);
        registerProperty("stringPainted", boolean.class, _VISUAL_CATEGORY);
    }

    private void registerJScrollBarProperties() {
    }

    /**
     * Scroll pane child views and scroll bars are visual, while the two scroll bar policies are
     * model entries. horizontalScrollBar and verticalScrollBar share the jScrollBarClass cache,
     * loaded by whichever call runs first.
     */
    private void registerJScrollPaneProperties() {
        registerProperty
                ("columnHeaderView", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("horizontalScrollBar", jScrollBarClass != null ? jScrollBarClass
                        : (jScrollBarClass = classForName("javax.swing.JScrollBar")),
                        _VISUAL_CATEGORY);
        registerProperty("horizontalScrollBarPolicy", int.class, _MODEL_CATEGORY);
        registerProperty
                ("rowHeaderView", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("verticalScrollBar", jScrollBarClass != null ? jScrollBarClass
                        : (jScrollBarClass = classForName("javax.swing.JScrollBar")),
                        _VISUAL_CATEGORY);
        registerProperty("verticalScrollBarPolicy", int.class, _MODEL_CATEGORY);
        registerProperty
                ("viewportView", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _VISUAL_CATEGORY);
    }

    private void registerJSeparatorProperties() {
    }

    /**
     * labelTable is paired with java.util.Dictionary; because the lookup is by exact Class name, a
     * labelTable property declared as Hashtable would not match. Tick spacing and snapping are
     * model settings, and the paint flags are visual.
     */
    private void registerJSliderProperties() {
        registerProperty("extent", int.class, _MODEL_CATEGORY);
        registerProperty("inverted", boolean.class, _MODEL_CATEGORY);
        registerProperty
                ("labelTable", dictionaryClass != null ? dictionaryClass
                        : (dictionaryClass = classForName("java.util.Dictionary")),
                        _MODEL_CATEGORY);
        registerProperty("majorTickSpacing", int.class, _MODEL_CATEGORY);
        registerProperty("minorTickSpacing", int.class, _MODEL_CATEGORY);
        registerProperty("paintLabels", boolean.class, _VISUAL_CATEGORY);
        registerProperty("paintTicks", boolean.class, _VISUAL_CATEGORY);
        registerProperty("paintTrack", boolean.class, _VISUAL_CATEGORY);
        registerProperty("snapToTicks", boolean.class, _MODEL_CATEGORY);
    }

    /**
     * editor is a JComponent in the visual group, while nextValue and previousValue reuse the
     * cached objectClass and go to the model group.
     */
    private void registerJSpinnerProperties() {
        registerProperty("editor", jComponentClass != null ? jComponentClass
                : (jComponentClass = classForName("javax.swing.JComponent")),
                _VISUAL_CATEGORY);
        registerProperty
                ("nextValue", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
        registerProperty
                ("previousValue", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
    }

    /**
     * The four child component slots are model entries here, unlike the scroll pane views, which
     * are visual. Divider locations are model values; dividerSize, continuousLayout,
     * oneTouchExpandable and resizeWeight, a double, are visual.
     */
    private void registerJSplitPaneProperties() {
        registerProperty
                ("bottomComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
        registerProperty("continuousLayout", boolean.class, _VISUAL_CATEGORY);
        registerProperty("dividerLocation", int.class, _MODEL_CATEGORY);
        registerProperty("dividerSize", int.class, _VISUAL_CATEGORY);
        registerProperty("lastDividerLocation", int.class, _MODEL_CATEGORY);
        registerProperty
                ("leftComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
        registerProperty("maximumDividerLocation", int.class, _MODEL_CATEGORY);
        registerProperty("minimumDividerLocation", int.class, _MODEL_CATEGORY);
        registerProperty("oneTouchExpandable", boolean.class, _VISUAL_CATEGORY);
        registerProperty("resizeWeight", double.class, _VISUAL_CATEGORY);
        registerProperty
                ("rightComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
        registerProperty
                ("topComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
    }

    /**
     * selectedComponent and the tab and run counts are model entries; tabLayoutPolicy and
     * tabPlacement are visual.
     */
    private void registerJTabbedPaneProperties() {
        registerProperty
                ("selectedComponent", componentClass != null ? componentClass
                        : (componentClass = classForName("java.awt.Component")),
                        _MODEL_CATEGORY);
        registerProperty("tabCount", int.class, _MODEL_CATEGORY);
        registerProperty("tabLayoutPolicy", int.class, _VISUAL_CATEGORY);
        registerProperty("tabPlacement", int.class, _VISUAL_CATEGORY);
        registerProperty("tabRunCount", int.class, _MODEL_CATEGORY);
    }

    /**
     * caret and highlighter are visual, focusAccelerator is a char in the focus group, keymap is
     * model, and inputMethodRequests and navigationFilter go to the general group.
     */
    private void registerJTextComponentProperties() {
        registerProperty("caret", caretClass != null ? caretClass
                : (caretClass = classForName("javax.swing.text.Caret")),
                _VISUAL_CATEGORY);
        // This caretPosition int entry has the same key as the one put by
        // registerTextComponentProperties and overwrites it with the same model group, since this
        // helper runs later.
        registerProperty("caretPosition", int.class, _MODEL_CATEGORY);
        registerProperty("focusAccelerator", char.class, _FOCUS_CATEGORY);
        registerProperty
                ("highlighter", highlighterClass != null ? highlighterClass
                        : (highlighterClass =
                        classForName("javax.swing.text.Highlighter")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("inputMethodRequests", inputMethodRequestsClass != null ? inputMethodRequestsClass
                        : (inputMethodRequestsClass =
                        classForName("java.awt.im.InputMethodRequests")),
                        _GENERAL_CATEGORY);
        registerProperty("keymap", keymapClass != null ? keymapClass
                : (keymapClass = classForName("javax.swing.text.Keymap")),
                _MODEL_CATEGORY);
        registerProperty
                ("navigationFilter", navigationFilterClass != null ? navigationFilterClass
                        : (navigationFilterClass =
                        classForName("javax.swing.text.NavigationFilter")),
                        _GENERAL_CATEGORY);
    }

    /**
     * contentType, editorKit and page are all model entries. editorKit is put again with the same
     * key and group by registerJTextPaneProperties, so the value here is overwritten without
     * change.
     */
    private void registerJEditorPaneProperties() {
        registerProperty
                ("contentType", stringClass != null ? stringClass
                        : (stringClass = classForName("java.lang.String")),
                        _MODEL_CATEGORY);
        registerProperty("editorKit", editorKitClass != null ? editorKitClass
                : (editorKitClass = classForName("javax.swing.text.EditorKit")),
                _MODEL_CATEGORY);
        registerProperty
                ("page", urlClass != null ? urlClass
                        : (urlClass = classForName("java.net.URL")),
                        _MODEL_CATEGORY);
    }

    /**
     * characterAttributes and paragraphAttributes share the attributeSetClass cache, while
     * inputAttributes uses MutableAttributeSet, a different Class, so an inputAttributes property
     * declared as AttributeSet would miss its pair.
     */
    private void registerJTextPaneProperties() {
        registerProperty
                ("characterAttributes", attributeSetClass != null ? attributeSetClass
                        : (attributeSetClass =
                        classForName("javax.swing.text.AttributeSet")),
                        _MODEL_CATEGORY);
        registerProperty("editorKit", editorKitClass != null ? editorKitClass
                : (editorKitClass = classForName("javax.swing.text.EditorKit")),
                _MODEL_CATEGORY);
        registerProperty
                ("inputAttributes", mutableAttributeSetClass != null ? mutableAttributeSetClass
                        : (mutableAttributeSetClass =
                        classForName("javax.swing.text.MutableAttributeSet")),
                        _MODEL_CATEGORY);
        registerProperty("logicalStyle", styleClass != null ? styleClass
                : (styleClass = classForName("javax.swing.text.Style")),
                _MODEL_CATEGORY);
        registerProperty
                ("paragraphAttributes", attributeSetClass != null ? attributeSetClass
                        : (attributeSetClass =
                        classForName("javax.swing.text.AttributeSet")),
                        _MODEL_CATEGORY);
        registerProperty("styledDocument", styledDocumentClass != null ? styledDocumentClass
                : (styledDocumentClass =
                classForName("javax.swing.text.StyledDocument")),
                _MODEL_CATEGORY);
    }

    /**
     * lineCount and tabSize are model values and lineWrap is visual.
     */
    private void registerJTextAreaProperties() {
        registerProperty("lineCount", int.class, _MODEL_CATEGORY);
        registerProperty("lineWrap", boolean.class, _VISUAL_CATEGORY);
        registerProperty("tabSize", int.class, _MODEL_CATEGORY);
    }

    /**
     * scrollOffset is an int display position placed in the visual group.
     */
    private void registerJTextFieldProperties() {
        registerProperty("scrollOffset", int.class, _VISUAL_CATEGORY);
    }

    /**
     * focusLostBehavior is an int in the focus group. The formatter and factory classes use "$"
     * binary names, which are both the form Class.forName accepts and the form getName returns for
     * the key.
     */
    private void registerJFormattedTextFieldProperties() {
        registerProperty("focusLostBehavior", int.class, _FOCUS_CATEGORY);
        registerProperty
                ("formatter", abstractFormatterClass != null ? abstractFormatterClass
                        : (abstractFormatterClass =
                        classForName("javax.swing.JFormattedTextField$AbstractFormatter")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("formatterFactory", abstractFormatterFactoryClass != null ? abstractFormatterFactoryClass
                        : (abstractFormatterFactoryClass =
                        classForName("javax.swing.JFormattedTextField$AbstractFormatterFactory")),
                        _VISUAL_CATEGORY);
        registerProperty("editValid", boolean.class, _MODEL_CATEGORY);
    }

    /**
     * Same key and group as the echoChar entry from registerTextFieldProperties, so this put only
     * repeats it.
     */
    private void registerJPasswordFieldProperties() {
        registerProperty("echoChar", char.class, _VISUAL_CATEGORY);
    }

    /**
     * floatable and rollover are boolean toolbar flags in the model group.
     */
    private void registerJToolBarProperties() {
        registerProperty("floatable", boolean.class, _MODEL_CATEGORY);
        registerProperty("rollover", boolean.class, _MODEL_CATEGORY);
    }

    /**
     * Editor and renderer objects, row height and expansion behaviour are visual; selection rows,
     * counts and editing state are model; toggleClickCount is placed in the general group.
     */
    private void registerJTreeProperties() {
        registerProperty
                ("cellEditor", treeCellEditorClass != null ? treeCellEditorClass
                        : (treeCellEditorClass =
                        classForName("javax.swing.tree.TreeCellEditor")),
                        _VISUAL_CATEGORY);
        registerProperty
                ("cellRenderer", treeCellRendererClass != null ? treeCellRendererClass
                        : (treeCellRendererClass =
                        classForName("javax.swing.tree.TreeCellRenderer")),
                        _VISUAL_CATEGORY);
        registerProperty("editing", boolean.class, _MODEL_CATEGORY);
        registerProperty("expandsSelectedPaths", boolean.class, _VISUAL_CATEGORY);
        registerProperty("fixedRowHeight", boolean.class, _VISUAL_CATEGORY);
        registerProperty("invokesStopCellEditing", boolean.class, _MODEL_CATEGORY);
        registerProperty("largeModel", boolean.class, _MODEL_CATEGORY);
        registerProperty
                ("lastSelectedPathComponent", objectClass != null ? objectClass
                        : (objectClass = classForName("java.lang.Object")),
                        _MODEL_CATEGORY);
        registerProperty("leadSelectionRow", int.class, _MODEL_CATEGORY);
        registerProperty("maxSelectionRow", int.class, _MODEL_CATEGORY);
        registerProperty("minSelectionRow", int.class, _MODEL_CATEGORY);
        registerProperty("rowCount", int.class, _MODEL_CATEGORY);
        registerProperty("rowHeight", int.class, _VISUAL_CATEGORY);
        registerProperty("scrollsOnExpand", boolean.class, _VISUAL_CATEGORY);
        registerProperty("selectionCount", int.class, _MODEL_CATEGORY);
        registerProperty("selectionEmpty", boolean.class, _MODEL_CATEGORY);
        registerProperty("selectionRow", int.class, _MODEL_CATEGORY);
        registerProperty("showsRootHandles", boolean.class, _VISUAL_CATEGORY);
        registerProperty("toggleClickCount", int.class, _GENERAL_CATEGORY);
    }

    /**
     * Registers a property, providing either the name of the property,
     * its type class, or both.
     * If name is null, the type Class is used to provide the
     * default category for that class of properties.
     * If propertyClass is null, the name of the property is used to provide
     * the default category for all properties with that name.
     * If both are non-null, then the category for that name/type
     * pair is set to group.
     */
    private void registerProperty(String propertyName, Class propertyClass,
                                  PropertyGroup group) {
        // Both arguments non-null: the entry is stored under the combined key, so ("text", String
        // class) becomes "textjava.lang.String". This branch is tested first so a pair never lands
        // in the name or type table. If both arguments are null, none of the branches runs and the
        // call has no effect.
        if ((propertyName != null) && (propertyClass != null)) {
            _bothGroups.put(_buildKey(propertyName, propertyClass), group);
        } else if (propertyName != null) {
            // Name only: the name itself is the key, so any later name-only call with the same
            // name replaces this group.
            _nameGroups.put(propertyName, group);
        } else if (propertyClass != null) {
            // Type only: the Class object is the key, and getGroup matches it by Class equality,
            // never by supertype or implemented interface.
            _classGroups.put(propertyClass, group);
        }
    }

    /**
     * Returns the group that propertyName and propertyType belong to,
     * falling back to the general category.
     */
    public PropertyGroup getGroup(String propertyName, Class propertyType) {
        // Pair lookup comes first. _buildKey accepts a null name or type, so this step does not
        // throw on null arguments; with a null type the key is just the name.
        PropertyGroup group = (PropertyGroup) _bothGroups.get(_buildKey(propertyName, propertyType));
        // Name lookup: HashMap accepts a null key, and a null name finds nothing here because
        // registerProperty only stores non-null names in this table.
        if (group == null) group = (PropertyGroup) _nameGroups.get(propertyName);
        // Type lookup is skipped for a null type and matches only the exact Class. Example:
        // ("background", Color class) misses the pair and name tables, then returns the visual
        // group here.
        if ((group == null) && (propertyType != null)) group = (PropertyGroup) _classGroups.get(propertyType);
        // Anything unmatched, for example ("foo", Integer class), ends in the general group, so
        // getGroup never returns null.
        if (group == null) group = _GENERAL_CATEGORY;
        return group;
    }

    /**
     * Returns a hashmap key for the property name/type Class pair, which
     * may be null.
     */
    private String _buildKey(String propertyName, Class propertyClass) {
        // A null name becomes the empty string; without this, Java string concatenation would put
        // the text "null" at the start of the key.
        String key = (propertyName != null) ? propertyName : "";
        // The Class name is appended with no separator. getName gives binary names such as
        // "javax.swing.JInternalFrame$JDesktopIcon" and "int" for primitives, and with a null
        // Class the key is the name alone.
        if (propertyClass != null) key += propertyClass.getName();
        return key;
    }

    /**
     * Wraps Class.forName, which uses the defining class loader of this class, and turns the
     * checked ClassNotFoundException into a NoClassDefFoundError with the same message. Callers
     * therefore need no throws clause, and a missing class aborts construction with an Error
     * rather than an exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException nnf) {
            throw new NoClassDefFoundError(nnf.getMessage());
        }
    }

    /**
     * Class caches shared by all instances: each stays null until the first registration that
     * needs it calls classForName, after which every later null test reuses the stored Class.
     * Nothing resets them, so a loaded Class stays cached for as long as this class is loaded.
     */
    private static Class treeCellEditorClass;
    private static Class treeCellRendererClass;
    private static Class objectClass;
    private static Class abstractFormatterClass;
    private static Class abstractFormatterFactoryClass;
    private static Class attributeSetClass;
    private static Class editorKitClass;
    private static Class mutableAttributeSetClass;
    private static Class styleClass;
    private static Class styledDocumentClass;
    /**
     * stringClass is the most reused cache; whichever constructor line or helper first needs
     * String sets it, and every other String-typed pair reads it.
     */
    private static Class stringClass;
    private static Class urlClass;
    private static Class caretClass;
    private static Class highlighterClass;
    private static Class inputMethodRequestsClass;
    private static Class keymapClass;
    private static Class navigationFilterClass;
    /**
     * componentClass backs many pairs across the window, JComponent, popup, scroll pane, split
     * pane and tabbed pane helpers, each separated from the others only by property name.
     */
    private static Class componentClass;
    private static Class jComponentClass;
    private static Class dictionaryClass;
    private static Class jScrollBarClass;
    private static Class jMenuClass;
    private static Class listCellRendererClass;
    private static Class jDesktopIconClass;
    private static Class jDesktopPaneClass;
    private static Class keyStrokeClass;
    private static Class actionMapClass;
    private static Class graphicsClass;
    private static Class inputMapClass;
    private static Class inputVerifierClass;
    private static Class jRootPaneClass;
    private static Class containerClass;
    private static Class transferHandlerClass;
    private static Class appletContextClass;
    private static Class appletStubClass;
    private static Class menuShortcutClass;
    private static Class menuClass;
    private static Class menuBarClass;
    private static Class cursorClass;
    private static Class graphicsConfigurationClass;
    private static Class inputContextClass;
    private static Class localeClass;
    private static Class windowClass;
    private static Class toolkitClass;
    private static Class adjustableClass;
    private static Class pointClass;
    private static Class focusTraversalPolicyClass;
    private static Class layoutManagerClass;
    private static Class checkboxGroupClass;
    private static Class colorClass;
    private static Class dimensionClass;
    private static Class fontClass;
    private static Class imageClass;
    private static Class insetsClass;
    private static Class rectangleClass;
    private static Class borderClass;
    private static Class iconClass;
    private static Class jMenuBarClass;
    private static Class jViewportClass;
    private static Class boundedRangeModelClass;
    private static Class buttonModelClass;
    private static Class documentClass;
    private static Class listModelClass;
    private static Class listSelectionModelClass;
    private static Class singleSelectionModelClass;
    private static Class spinnerModelClass;
    private static Class treePathClass;
    private static Class treeModelClass;
    private static Class treeSelectionModelClass;
    private static Class accessibleContextClass;
    private static Class actionClass;
    private static Class bufferStrategyClass;
    private static Class jLayeredPaneClass;

    // Static singletons for the various standard property groups.
    private static final PropertyGroup _GENERAL_CATEGORY =
            new SwingPropertyGroup(Res.getString(7));
    /**
     * These static finals are initialized during class initialization, before any constructor
     * runs, so registerProperty never stores a null group. Each display name is whatever
     * Res.getString returns for its index, and SwingPropertyGroup.getName later returns that
     * string unchanged.
     */
    private static final PropertyGroup _VISUAL_CATEGORY =
            new SwingPropertyGroup(Res.getString(8));
    /**
     * The model group receives most state-like entries: indexes, counts, selection and editing
     * flags, and the type defaults for Swing model interfaces.
     */
    private static final PropertyGroup _MODEL_CATEGORY =
            new SwingPropertyGroup(Res.getString(9));
    /**
     * The focus group is assigned only by explicit pair registrations; no type-only or name-only
     * default uses it, so a focus-related property with no pair entry falls to another group.
     */
    private static final PropertyGroup _FOCUS_CATEGORY =
            new SwingPropertyGroup(Res.getString(10));

}
