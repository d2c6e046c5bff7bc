package oracle.jdeveloper.vcs.spi;

import java.awt.Component;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.text.NumberTextField;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.resource.VCSArb;

/**
 * The VCSPropertyCustomizer class defines a general customizer dialog
 * for VCS properties that can be used as a default implementation when
 * no other custom UI components are required. The displayed properties
 * are limited to a general set of known properties that have commonly
 * used default values and may be specified using a collection of keys.
 * When keys are specified, then only the properties
 * associated with those keys will be handled by this customizer. 
 *
 * @see VCSPropertyTraversable
 */
public abstract class VCSPropertyCustomizer extends VCSPropertyTraversable {

    /** Used internally to indicate that the quantity should be in seconds. */
    private static final int TIMEOUT_SCALE_SECONDS = 1;

    /** Used internally to indicate that the quantity should be in minutes. */
    private static final int TIMEOUT_SCALE_MINUTES = 2;

    /** Used internally to indicate that the quantity should be in hours. */
    private static final int TIMEOUT_SCALE_HOURS = 3;


    /**
     * Built on the first getPropertyPage call and kept afterwards, so the set of handled keys is
     * fixed for the life of this customizer.
     */
    private VCSPropertyCustomizerUI _customizerUI;

    /**
     * The collection of property keys to be handled by this customizer.
     *
     * @see VCSPropertyKey constants defined by the framework
     */
    private final Collection _propertyKeys;

    /**
     * Proxy for VCSArb resources that return the necessary text and mnemonic
     * resources required for the property customizer.
     */
    private final ResourceProxy _resourceProxy;

    // Resource IDs requested from the ResourceProxy for the customizer's
    // texts and mnemonics.
    
    public static final int RES_ID_USE_OVERLAYS_CHECKBOX_TEXT      = 58;
    /**
     * Each text ID is paired with the next number as its mnemonic ID, and both are passed to the
     * ResourceProxy, so a custom proxy must answer all of them.
     */
    public static final int RES_ID_USE_OVERLAYS_CHECKBOX_MNEMONIC  = 59;

    public static final int RES_ID_SILENTLY_SAVE_CHECKBOX_TEXT     = 60;
    public static final int RES_ID_SILENTLY_SAVE_CHECKBOX_MNEMONIC = 61;

    public static final int RES_ID_AUTO_CHECKOUTS_CHECKBOX_TEXT      = 62;
    public static final int RES_ID_AUTO_CHECKOUTS_CHECKBOX_MNEMONIC  = 63;

    public static final int RES_ID_USE_LABEL_DECORATIONS_TEXT      = 64;
    public static final int RES_ID_USE_LABEL_DECORATIONS_MNEMONIC  = 65;

    public static final int RES_ID_AUTO_CHECKOUTS_COMMENT_TEXT      = 210;
    public static final int RES_ID_AUTO_CHECKOUTS_COMMENT_MNEMONIC  = 211;

    /**
     * This is the same string as VCSPropertyKey.VCS_PROPERTIES_DATA_KEY, and the two must stay
     * equal for the properties to land under the same data key.
     */
    protected String getDataKey() {
        return "VCS.Properties";
    }

    
    /**
     * Creates a default instance of the customizer that handles all supported properties.
     */
    public VCSPropertyCustomizer() {
        // Null keys mean every property is handled, and a null proxy is replaced by a default
        // ResourceProxy in the two-argument constructor.
        this(null, null);
    }

    /**
     * Create an instance of the customizer that handles specified collection of property keys
     * using the VCSArb resources.
     * If the collection is null then all properties should be handled.
     */
    public VCSPropertyCustomizer(String[] propertyKeys) {
        // Arrays.asList is backed by the caller's array, so changing that array later changes
        // which keys are handled.
        _propertyKeys = propertyKeys != null ? Arrays.asList(propertyKeys) : null;
        _resourceProxy = new ResourceProxy();
    }
    
    /**
     * Create an instance of the customizer that handles specified collection of property keys
     * using the supplied resource proxy.
     * If the collection is null then all properties should be handled.
     */
    public VCSPropertyCustomizer(String[] propertyKeys, ResourceProxy resourceProxy) {
        _propertyKeys = propertyKeys != null ? Arrays.asList(propertyKeys) : null;
        // A subclass of ResourceProxy can supply the checkbox, comment label and mnemonic texts.
        // The timeout and section heading labels still come straight from VCSArb.
        _resourceProxy = resourceProxy != null ? resourceProxy : new ResourceProxy();
    }
    
    /**
     * Creates a default property map that handles all the properties from a
     * collection of property keys. For instance, the returned map for the
     * customizer (when no list is supplied) would contain
     *        useOverlays - true,
     *        silentlySave - false,
     *        autoCheckouts - true,
     *        property_operation_timeout - 60,
     *        useLabelDecorations - true,
     *        autoCheckoutComment - the default auto check out comment
     */
    public static final Map createDefaultProperties(String[] propertyKeys) {
        // This follows the same rule as the instance: a null array yields all six defaults. An
        // empty array yields an empty map.
        Collection keys = propertyKeys != null ? Arrays.asList(propertyKeys) : null;
        Map properties = new HashMap();

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_USE_OVERLAYS))
            properties.put(VCSPropertyKey.KEY_USE_OVERLAYS, VCSPropertyKey.DEFAULT_USE_OVERLAYS);

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_SILENTLY_SAVE))
            properties.put(VCSPropertyKey.KEY_SILENTLY_SAVE, VCSPropertyKey.DEFAULT_SILENTLY_SAVE);

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_AUTO_CHECKOUTS))
            properties.put(VCSPropertyKey.KEY_AUTO_CHECKOUTS, VCSPropertyKey.DEFAULT_AUTO_CHECKOUTS);

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_OPERATION_TIMEOUT))
            properties.put(VCSPropertyKey.KEY_OPERATION_TIMEOUT, VCSPropertyKey.DEFAULT_OPERATION_TIMEOUT);

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_USE_LABEL_DECORATIONS))
            properties.put(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS, VCSPropertyKey.DEFAULT_USE_LABEL_DECORATIONS);

        if (isHandlingProperty(keys, VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT))
            properties.put(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT, VCSURLFileSystemHelper.DEFAULT_AUTO_CHECK_OUT_COMMENTS);
        
        return properties;
    }

    /**
     * Returns the property customizer component.
     * By default, a VCSPropertyCustomizerUI is created on first use.
     *
     * @return the property customizer component
     *
     * @see #setProperties
     * @see #getProperties
     */
    protected Component getPropertyPage() {
        if (_customizerUI == null ) {
            // Determine the properties handled by the customizer.
            int displayFlags= 0;
            // The flags only decide which controls are enabled and which optional rows are laid
            // out. The values themselves are still filtered by isHandlingProperty.
            if (isHandlingProperty(VCSPropertyKey.KEY_USE_OVERLAYS))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_USE_OVERLAYS_CHECKBOX;
            if (isHandlingProperty(VCSPropertyKey.KEY_SILENTLY_SAVE))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_SILENTLY_SAVE_CHECKBOX;
            if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUTS))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_AUTO_CHECKOUTS_CHECKBOX;
            if (isHandlingProperty(VCSPropertyKey.KEY_OPERATION_TIMEOUT))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_OPERATION_TIMEOUT_CONTROL;
            if (isHandlingProperty(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_USE_LABEL_DECORATIONS_CHECKBOX;
            if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT))
                displayFlags |= VCSPropertyCustomizerUI.DISPLAY_AUTO_CHECKOUT_COMMENT_FIELD;
            _customizerUI = new VCSPropertyCustomizerUI(displayFlags, _resourceProxy);
        }
        return _customizerUI;
    }

    /**
     * Updates the UI component of the customizer with the saved property values.
     *
     * @param props the saved property values to be displayed in the customizer
     *
     * @see #getPropertyPage
     * @see #getProperties
     */
    protected void setProperties(Map props) {
        // The return value is ignored. _customizerUI must be non-null after this call, because
        // every branch below dereferences it.
        getComponent();

        // Set UI elements from the saved properties.
        if (isHandlingProperty(VCSPropertyKey.KEY_USE_OVERLAYS) && props.containsKey(VCSPropertyKey.KEY_USE_OVERLAYS)) {
            _customizerUI.getUseOverlaysCheckBox().setSelected(((Boolean) props.get(VCSPropertyKey.KEY_USE_OVERLAYS)).booleanValue());
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_SILENTLY_SAVE) && props.containsKey(VCSPropertyKey.KEY_SILENTLY_SAVE)) {
            _customizerUI.getSilentlySaveCheckBox().setSelected(((Boolean) props.get(VCSPropertyKey.KEY_SILENTLY_SAVE)).booleanValue());
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUTS) && props.containsKey(VCSPropertyKey.KEY_AUTO_CHECKOUTS)) {
            _customizerUI.getAutoCheckoutsCheckBox().setSelected(((Boolean) props.get(VCSPropertyKey.KEY_AUTO_CHECKOUTS)).booleanValue());
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS) && props.containsKey(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS)) {
            _customizerUI.getUseLabelDecorationsCheckBox().setSelected(((Boolean) props.get(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS)).booleanValue());
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_OPERATION_TIMEOUT) && props.containsKey(VCSPropertyKey.KEY_OPERATION_TIMEOUT)) {
            // The stored value is seconds and must be a non-null Integer. For example, 7200 shows
            // as 2 with Hours selected, 90 as 90 Seconds, and 0 or negatives as Seconds.
            int savedTimeout = ((Integer) props.get(VCSPropertyKey.KEY_OPERATION_TIMEOUT)).intValue();
            int timeoutScale = calculateTimeoutScale(savedTimeout);
            
            _customizerUI.getOperationTimeoutQuantity().setNumber(new Integer(calculateTimeoutQuantity(savedTimeout, timeoutScale)));
            // Exactly one of the three scales matches, so exactly one radio button ends up
            // selected.
            if (timeoutScale == TIMEOUT_SCALE_HOURS)
                _customizerUI.getOperationTimeoutHours().setSelected(true);
            if (timeoutScale == TIMEOUT_SCALE_MINUTES)
                _customizerUI.getOperationTimeoutMinutes().setSelected(true);
            if (timeoutScale == TIMEOUT_SCALE_SECONDS)
                _customizerUI.getOperationTimeoutSeconds().setSelected(true);
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT) && props.containsKey(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT)) {
            // The value must be a String or null. A null value empties the field.
            _customizerUI.getAutoCheckoutCommentField().setText((String) props.get(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT));
        }
    }

    /**
     * Returns the property values as currently set in the UI component of
     * the customizer.
     *
     * @return the property values after they were updated in the customizer
     *
     * @see #getPropertyPage
     * @see #setProperties
     */
    protected Map getProperties() {
        // As in setProperties, this call must leave _customizerUI non-null.
        getComponent();

        // This is a fresh map holding only handled keys, so unhandled keys are absent rather than
        // mapped to defaults.
        Map props = new HashMap();

        // Update the property map from the customizer UI elements.
        if (isHandlingProperty(VCSPropertyKey.KEY_USE_OVERLAYS))
            props.put(VCSPropertyKey.KEY_USE_OVERLAYS, new Boolean(_customizerUI.getUseOverlaysCheckBox().isSelected()));
        if (isHandlingProperty(VCSPropertyKey.KEY_SILENTLY_SAVE))
            props.put(VCSPropertyKey.KEY_SILENTLY_SAVE, new Boolean(_customizerUI.getSilentlySaveCheckBox().isSelected()));
        if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUTS))
            props.put(VCSPropertyKey.KEY_AUTO_CHECKOUTS, new Boolean(_customizerUI.getAutoCheckoutsCheckBox().isSelected()));
        if (isHandlingProperty(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS))
            props.put(VCSPropertyKey.KEY_USE_LABEL_DECORATIONS, new Boolean(_customizerUI.getUseLabelDecorationsCheckBox().isSelected()));

        // Evaluate the operation timeout because it has to null-checked and
        // its value can be calculated from a quantity and its scale.
        if (isHandlingProperty(VCSPropertyKey.KEY_OPERATION_TIMEOUT)) {
            // Seconds is also used when no radio button is selected, which is possible before
            // setProperties has run. The button group allows at most one selection, so the order
            // of the checks below does not matter.
            int timeoutScale = TIMEOUT_SCALE_SECONDS;
            if (_customizerUI.getOperationTimeoutHours().isSelected())
                timeoutScale = TIMEOUT_SCALE_HOURS;
            if (_customizerUI.getOperationTimeoutMinutes().isSelected())
                timeoutScale = TIMEOUT_SCALE_MINUTES;

            // Calculate the timeout in seconds for the operation timeout property.
            Integer timeoutQuantity = (Integer) _customizerUI.getOperationTimeoutQuantity().getNumber();
            // An empty quantity field saves the 60-second default. For example, 3 with Hours gives
            // 10800. The int product only fits up to 596523 hours or 35791394 minutes.
            Integer operationTimeout = timeoutQuantity != null ? new Integer(calculateTimeoutSeconds(timeoutQuantity.intValue(), timeoutScale)) : VCSPropertyKey.DEFAULT_OPERATION_TIMEOUT;
            props.put(VCSPropertyKey.KEY_OPERATION_TIMEOUT, operationTimeout);
        }
        if (isHandlingProperty(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT))
            props.put(VCSPropertyKey.KEY_AUTO_CHECKOUT_COMMENT, _customizerUI.getAutoCheckoutCommentField().getText());
        
        return props;
    }

    /**
     * Validates the properties.
     * By default, no additional validation should be performed.
     *
     * @throws TraversalException if validation failed with a descriptive message
     *
     * @see #setProperties
     * @see #getProperties
     */
    protected void validateProperties()
      throws TraversalException { }

    //
    // The following methods help calculate and recalculate the operation timeout value.
    //

    /**
     * Returns the "scale" for an operation timeout such as seconds, minutes or hours,
     * whatever is most appropriate for a given value in seconds (eg. 240 is 4 minutes
     * while 300 is 5 minutes). The rules are that if a value is evenly divisible by
     * 3600 then the scale should be in hours, otherwise if evenly divisible by 60 then
     * it should be in minutes, and if nothing else is true then the scale should be in
     * seconds.
     */
    private int calculateTimeoutScale(int timeout) {
        // The timeout > 0 guard matters because 0 % 3600 == 0. Without it, zero and negative
        // multiples would display as hours. For example, 3600 gives Hours, 240 gives Minutes and
        // 90 gives Seconds.
        if (timeout > 0 && timeout % 3600 == 0)
            return TIMEOUT_SCALE_HOURS;
        else if (timeout > 0 && timeout % 60 == 0)
            return TIMEOUT_SCALE_MINUTES;
        else
            return TIMEOUT_SCALE_SECONDS;
    }
    
    /**
     * Returns the quantity based on the given timeout and scale (hours, minutes or
     * seconds). The "scale" is used to represent the unit type. So if the scale is
     * minutes then this should return how many minutes are represented in the
     * given timeout (in seconds).
     */
    private int calculateTimeoutQuantity(int timeout, int scale) {
        // The division is exact only because the scale was picked by divisibility. With any other
        // scale the remainder would be dropped, so 90 in minutes would become 1.
        if (scale == TIMEOUT_SCALE_HOURS)
            return timeout / 3600;
        else if (scale == TIMEOUT_SCALE_MINUTES)
            return timeout / 60;
        else
            return timeout;
    }
    
    /**
     * Given the quantity and a scale (in seconds, minutes or hours), this method
     * returns the equivalent timeout value in seconds (for example, 3 hours would
     * be 10800 seconds).
     */
    private int calculateTimeoutSeconds(int quantity, int scale) {
        // This is the inverse of calculateTimeoutQuantity. For example, 5 minutes gives 300
        // seconds and 3 hours gives 10800 seconds.
        if (scale == TIMEOUT_SCALE_HOURS)
            return quantity * 3600;
        else if (scale == TIMEOUT_SCALE_MINUTES)
            return quantity * 60;
        else
            return quantity;
    }

    /**
     * Returns whether this customizer handles the given property key.
     */
    private boolean isHandlingProperty(String propertyKey) {
        return isHandlingProperty(_propertyKeys, propertyKey);
    }

    /**
     * Returns whether the given property key is handled; a null collection
     * of keys means that all properties are handled.
     */
    private static final boolean isHandlingProperty(Collection propertyKeys, String requiredPropertyKey) {
        // Null handles every key, whereas an empty collection handles none. Lookup goes through
        // Collection.contains, so key strings are compared with equals.
        return propertyKeys == null || propertyKeys.contains(requiredPropertyKey);
    }
    

    /**
     * Proxy for VCSArb resources to return the necessary text and mnemonic
     * resources required for the property customizer.
     */
    public static class ResourceProxy {

        /**
         * Retrieve the text resource for the customizer.
         */
        protected String getString(int id) {
            // The id is one of the RES_ID_* constants declared on the customizer.
            return VCSArb.getString(id);
        }

        /**
         * Retrieve the mnemonic resource for the customizer.
         */
        protected int getMnemonic(int id) {
            return VCSArb.getMnemonic(id);
        }
    }

    /**
     * The VCSPropertyCustomizerUI class defines a general property customizer UI
     * for VCS properties that can be used as a default implementation when no other
     * custom UI components are required.
     *
     */
    private static class VCSPropertyCustomizerUI extends JPanel {

        /**
         * Flag for whether to display the Use overlays checkbox.
         */
        private static final int DISPLAY_USE_OVERLAYS_CHECKBOX = 0x01;

        /**
         * Flag for whether to display the Silently save checkbox.
         */
        private static final int DISPLAY_SILENTLY_SAVE_CHECKBOX = 0x02;

        /**
         * Flag for whether to display the Auto Checkouts checkbox.
         */
        private static final int DISPLAY_AUTO_CHECKOUTS_CHECKBOX = 0x04;

        /**
         * Flag for whether to display the Operation timeout radio buttons.
         */
        private static final int DISPLAY_OPERATION_TIMEOUT_CONTROL = 0x08;

        /**
         * Flag for whether to display the Use Label Decorations checkbox.
         */
        private static final int DISPLAY_USE_LABEL_DECORATIONS_CHECKBOX = 0x10;

        /**
         * Flag for whether to display the Auto Checkout Comments field.
         */
        private static final int DISPLAY_AUTO_CHECKOUT_COMMENT_FIELD = 0x20;

        /**
         * Only this label and the overlays checkbox are built at field initialisation. Everything
         * else is created in the constructor, before it is used.
         */
        private JLabel        _environmentSettingsLabel = new JLabel();
        private JCheckBox     _useOverlaysCheckBox = new JCheckBox();
        private JCheckBox     _silentlySaveCheckBox;
        private JCheckBox     _autoCheckoutsCheckBox;
        private JCheckBox     _useLabelDecorationsCheckBox;
        private JLabel        _operationTimeoutLabel;
        private JRadioButton  _operationTimeoutSeconds;
        private JRadioButton  _operationTimeoutMinutes;
        private JRadioButton  _operationTimeoutHours;
        private NumberTextField _operationTimeoutQuantity;
        private JLabel        _autoCheckoutCommentLabel;
        private JTextField    _autoCheckoutCommentField;
        
        /**
         * Creates a customizer UI panel using a set of display flags and
         * the proxy for VCSArb resources.
         */
        VCSPropertyCustomizerUI(int displayFlags, ResourceProxy resourceProxy) {
            
            _useOverlaysCheckBox.setText(resourceProxy.getString(VCSPropertyCustomizer.RES_ID_USE_OVERLAYS_CHECKBOX_TEXT));
            _useOverlaysCheckBox.setMnemonic(resourceProxy.getMnemonic(VCSPropertyCustomizer.RES_ID_USE_OVERLAYS_CHECKBOX_MNEMONIC));

            _silentlySaveCheckBox = new JCheckBox();
            _silentlySaveCheckBox.setText(resourceProxy.getString(VCSPropertyCustomizer.RES_ID_SILENTLY_SAVE_CHECKBOX_TEXT));
            _silentlySaveCheckBox.setMnemonic(resourceProxy.getMnemonic(VCSPropertyCustomizer.RES_ID_SILENTLY_SAVE_CHECKBOX_MNEMONIC));

            _autoCheckoutsCheckBox = new JCheckBox();
            _autoCheckoutsCheckBox.setText(resourceProxy.getString(VCSPropertyCustomizer.RES_ID_AUTO_CHECKOUTS_CHECKBOX_TEXT));
            _autoCheckoutsCheckBox.setMnemonic(resourceProxy.getMnemonic(VCSPropertyCustomizer.RES_ID_AUTO_CHECKOUTS_CHECKBOX_MNEMONIC));
            
            _useLabelDecorationsCheckBox = new JCheckBox();
            _useLabelDecorationsCheckBox.setText(resourceProxy.getString(VCSPropertyCustomizer.RES_ID_USE_LABEL_DECORATIONS_TEXT));
            _useLabelDecorationsCheckBox.setMnemonic(resourceProxy.getMnemonic(VCSPropertyCustomizer.RES_ID_USE_LABEL_DECORATIONS_MNEMONIC));

            _autoCheckoutCommentLabel = new JLabel();
            _autoCheckoutCommentLabel.setText(resourceProxy.getString(VCSPropertyCustomizer.RES_ID_AUTO_CHECKOUTS_COMMENT_TEXT));
            _autoCheckoutCommentLabel.setDisplayedMnemonic(resourceProxy.getMnemonic(VCSPropertyCustomizer.RES_ID_AUTO_CHECKOUTS_COMMENT_MNEMONIC));

            _operationTimeoutLabel = new JLabel();
            _operationTimeoutSeconds = new JRadioButton();
            _operationTimeoutMinutes = new JRadioButton();
            _operationTimeoutHours = new JRadioButton();

            _operationTimeoutQuantity = new NumberTextField();
            _autoCheckoutCommentField = new JTextField();

            _autoCheckoutCommentLabel.setLabelFor(_autoCheckoutCommentField);

            // These labels read VCSArb directly, so a custom ResourceProxy does not change them.
            ResourceUtils.resLabel(_environmentSettingsLabel, _environmentSettingsLabel, VCSArb.getString(70));
            ResourceUtils.resLabel(_operationTimeoutLabel, _operationTimeoutQuantity, VCSArb.getString(66));
            ResourceUtils.resButton(_operationTimeoutSeconds, VCSArb.getString(67));
            ResourceUtils.resButton(_operationTimeoutMinutes, VCSArb.getString(68));
            ResourceUtils.resButton(_operationTimeoutHours, VCSArb.getString(69));
            
            // The buttons keep their own reference to the group through their models, so clearing
            // the local variable below does not break the mutual exclusion.
            ButtonGroup operationTimeoutButtonGroup = new ButtonGroup();
            operationTimeoutButtonGroup.add(_operationTimeoutSeconds);
            operationTimeoutButtonGroup.add(_operationTimeoutMinutes);
            operationTimeoutButtonGroup.add(_operationTimeoutHours);
            operationTimeoutButtonGroup = null;

            _operationTimeoutQuantity.setColumns(10);
            _operationTimeoutQuantity.setDecimal(true);
            _operationTimeoutQuantity.setSigned(false);
            // Integer matches the cast applied to getNumber() in getProperties. This class is
            // always present, so the lookup cannot fail in practice.
            _operationTimeoutQuantity.setDataType(classForName("java.lang.Integer"));

            // What properties/fields/controls should be displayed?
            if((displayFlags & DISPLAY_USE_OVERLAYS_CHECKBOX) <= 0)
                _useOverlaysCheckBox.setEnabled(false);
            if((displayFlags & DISPLAY_SILENTLY_SAVE_CHECKBOX) <= 0)
                _silentlySaveCheckBox.setEnabled(false);
            if((displayFlags & DISPLAY_AUTO_CHECKOUTS_CHECKBOX) <= 0)
                _autoCheckoutsCheckBox.setEnabled(false);
            if((displayFlags & DISPLAY_USE_LABEL_DECORATIONS_CHECKBOX) <= 0)
                _useLabelDecorationsCheckBox.setEnabled(false);
            // The timeout controls are both disabled here and left out of the layout when the flag
            // is missing.
            if((displayFlags & DISPLAY_OPERATION_TIMEOUT_CONTROL) <= 0) {
                _operationTimeoutLabel.setEnabled(false);
                _operationTimeoutSeconds.setEnabled(false);
                _operationTimeoutMinutes.setEnabled(false);
                _operationTimeoutHours.setEnabled(false);
                _operationTimeoutQuantity.setEnabled(false);
            }

            // The heading is disabled only when all four checkboxes are disabled. The comment
            // field and timeout controls are not taken into account.
            if( !_useOverlaysCheckBox.isEnabled() &&
                !_useLabelDecorationsCheckBox.isEnabled() &&
                !_silentlySaveCheckBox.isEnabled() &&
                !_autoCheckoutsCheckBox.isEnabled() )
            {
                _environmentSettingsLabel.setEnabled(false);
            }

            layoutComponents(displayFlags);
        }
        
        /**
         * The UI component for the Use overlays property.
         */
        public JCheckBox getUseOverlaysCheckBox() {
            return _useOverlaysCheckBox;
        }

        /**
         * The UI component for the Silently save property.
         */
        public JCheckBox getSilentlySaveCheckBox() {
            return _silentlySaveCheckBox;
        }

        /**
         * The UI component for the Auto checkouts property.
         */
        public JCheckBox getAutoCheckoutsCheckBox() {
            return _autoCheckoutsCheckBox;
        }

        /**
         * The UI component for the Use Label Decorations property.
         */
        public JCheckBox getUseLabelDecorationsCheckBox() {
            return _useLabelDecorationsCheckBox;
        }

        /**
         * The UI component for the Operation Timeout seconds scale.
         */
        public JRadioButton getOperationTimeoutSeconds() {
            return _operationTimeoutSeconds;
        }

        /**
         * The UI component for the Operation Timeout minutes scale.
         */
        public JRadioButton getOperationTimeoutMinutes() {
            return _operationTimeoutMinutes;
        }

        /**
         * The UI component for the Operation Timeout hours scale.
         */
        public JRadioButton getOperationTimeoutHours() {
            return _operationTimeoutHours;
        }

        /**
         * The UI component for the Operation Timeout quantity.
         */
        public NumberTextField getOperationTimeoutQuantity() {
            return _operationTimeoutQuantity;
        }

        public JTextField getAutoCheckoutCommentField() {
            return _autoCheckoutCommentField;
        }

        /**
         * Lays out the customizer UI panel using the LayoutBuilder.
         */
        private void layoutComponents(int displayFlags) {

            Insets horizontalInsets = new Insets(2,2,2,2);
            
            LayoutBuilder builder = new LayoutBuilder();
            // Every indented row spends one column on the horizontal gap, so its control spans
            // gridWidth-1 columns. The wider grid leaves room for the timeout row of quantity,
            // three radio buttons and filler.
            int gridWidth = (displayFlags & DISPLAY_OPERATION_TIMEOUT_CONTROL) > 0 ? 7 : 2;
            
            builder.setDefaultAnchor(18);
            builder.add(_environmentSettingsLabel, horizontalInsets, gridWidth, false, true);
            builder.nl();
            builder.setDefaultAnchor(18);
            builder.addHGap();
            // The overlays and auto checkouts checkboxes are always laid out, even when unhandled,
            // and then appear disabled. The other rows are added only when their flag is set.
            builder.add(_useOverlaysCheckBox, horizontalInsets, gridWidth-1, false, true);
            builder.nl();

            if((displayFlags & DISPLAY_USE_LABEL_DECORATIONS_CHECKBOX) > 0) {
                builder.addHGap();
                builder.add(_useLabelDecorationsCheckBox, horizontalInsets, gridWidth-1, false, true);
                builder.nl();
            }

            builder.setDefaultAnchor(18);
            builder.addHGap();
            builder.add(_autoCheckoutsCheckBox, horizontalInsets, gridWidth-1, false, true);
            builder.nl();

            if((displayFlags & DISPLAY_AUTO_CHECKOUT_COMMENT_FIELD) > 0) {
                builder.addHGap();
                builder.add(_autoCheckoutCommentLabel, horizontalInsets, gridWidth-1, false, true);
                builder.nl();
                builder.addHGap();
                builder.add(_autoCheckoutCommentField, horizontalInsets, gridWidth-1, false, true);
                builder.nl();
            }

            if((displayFlags & DISPLAY_SILENTLY_SAVE_CHECKBOX) > 0) {
                builder.setDefaultAnchor(18);
                builder.addHGap();
                builder.add(_silentlySaveCheckBox, horizontalInsets, gridWidth-1, false, true);
                builder.nl();
            }

            builder.setDefaultAnchor(18);
            builder.addVGap();
            builder.nl();

            builder.setDefaultAnchor(18);
            // The timeout label spans the full width on its own row. The quantity field and the
            // three scale buttons then follow on one row, each taking one column.
            if((displayFlags & DISPLAY_OPERATION_TIMEOUT_CONTROL) > 0) {
                builder.add(_operationTimeoutLabel, horizontalInsets, gridWidth, false, true);
                builder.nl();
                builder.addHGap();
                builder.add(_operationTimeoutQuantity, horizontalInsets, 1, false, true);
                builder.add(_operationTimeoutSeconds, horizontalInsets, 1, false, false);
                builder.add(_operationTimeoutMinutes, horizontalInsets, 1, false, false);
                builder.add(_operationTimeoutHours, horizontalInsets, 1, false, false);
                builder.addHFiller();
                builder.nl();
                builder.addVGap();
                builder.nl();
            }
            
            builder.addToPanel(this);
        }
        
        private static Class classForName(String className) {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e) {
                // The checked exception is rethrown as an Error, so callers need no try/catch.
                throw new NoClassDefFoundError(e.getMessage());
            }            
        }
    }

}
