package oracle.toplink.uitools.dialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.uitools.Canvas;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.RegexpDocument;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

public class OptionPane extends AbstractDialogPane {

	private GridBagConstraints defaultMessageConstraints;

	private Canvas iconLabel;

	/** The message of the dialog. */
	private JComponent message;

	// -------- TYPE OF ACTIONS -----------------
	public static final String YES = "yes";
	public static final String YESTOALL = "yesToAll";
	public static final String NO = "no";
	public static final String NOTOALL = "noToAll";

	// ---------- COMBINATION ACTION TYPES ----------------
	public static final String YES_NO                               = "yes space no";
	public static final String YES_NO_HELP                          = "yes space no space help";
	public static final String YES_NO_CANCEL                        = "yes space no space cancel";
	public static final String YES_NO_CANCEL_HELP                   = "yes space no space cancel space help";

    /**
     * Each combination names its buttons in order, separated by the word space; setAction hands
     * the string to constructActions.
     */
    public static final String YES_NO_NOTOALL						= "yes space no space noToAll";
    public static final String YES_NO_NOTOALL_HELP					= "yes space no space noToAll space help";
    public static final String YES_NO_NOTOALL_CANCEL				= "yes space no space noToAll space cancel";
    public static final String YES_NO_NOTOALL_CANCEL_HELP	        = "yes space no space noToAll space cancel space help";
    public static final String YES_YESTOALL_NO						= "yes space yesToAll space no";
    public static final String YES_YESTOALL_NO_HELP					= "yes space yesToAll space no space help";
    public static final String YES_YESTOALL_NO_CANCEL				= "yes space yesToAll space no space cancel";
    public static final String YES_YESTOALL_NO_CANCEL_HELP			= "yes space yesToAll space no space cancel space help";
    public static final String YES_YESTOALL_NO_NOTOALL				= "yes space yesToAll space no space noToAll";
    public static final String YES_YESTOALL_NO_NOTOALL_CANCEL		= "yes space yesToAll space no space noToAll space cancel";
    public static final String YES_YESTOALL_NO_NOTOALL_CANCEL_HELP	= "yes space yesToAll space no space noToAll space cancel space help";

	// ------------- TYPES OF ICONS ------------------------
	public static final String ERROR_ICON = "OptionPane.errorIcon";
	public static final String INFORMATION_ICON = "OptionPane.informationIcon";
	public static final String QUESTION_ICON = "OptionPane.questionIcon";
	public static final String WARNING_ICON = "OptionPane.warningIcon";

	// -------------- TYPE OF MESSAGE  ---------------------
	public static final String ERROR_MESSAGE = "OptionPane.errorMessage";
	public static final String INFORMATION_MESSAGE = "OptionPane.informationMessage";
	public static final String INPUT_MESSAGE = "OptionPane.inputMessage";
	public static final String QUESTION_MESSAGE = "OptionPane.questionMessage";
	public static final String WARNING_MESSAGE = "OptionPane.warningMessage";

	public OptionPane() {
		super();
	}

	public OptionPane(String title) {
		super(title);
	}

	/** 
     * Check a button combination and return the corresponding dialog pane's type.
     */
    public String checkActionType(String actionType) {
    	// The superclass is checked first, so its action types take precedence. Matching ignores
    	// case, and the constant itself is returned, so callers can compare the result by
    	// identity.
    	String superActionType = super.checkActionType(actionType);
        if (superActionType != null)
        	return superActionType;
        if (YES.equalsIgnoreCase(actionType)) {
        	return YES;
		} else if (YESTOALL.equalsIgnoreCase(actionType)) {
			return YESTOALL;
		} else if (NO.equalsIgnoreCase(actionType)) {
			return NO;
		} else if (NOTOALL.equalsIgnoreCase(actionType)) {
			return NOTOALL;
		} else if (YES_NO.equalsIgnoreCase(actionType)) {
			return YES_NO;
		} else if (YES_NO_CANCEL.equalsIgnoreCase(actionType)) {
			return YES_NO_CANCEL;
		} else if (YES_YESTOALL_NO.equalsIgnoreCase(actionType)) {
			return YES_YESTOALL_NO;
		} else if (YES_YESTOALL_NO_CANCEL.equalsIgnoreCase(actionType)) {
			return YES_YESTOALL_NO_CANCEL;
		} else if (YES_NO_NOTOALL.equalsIgnoreCase(actionType)) {
			return YES_NO_NOTOALL;
		} else if (YES_NO_NOTOALL_CANCEL.equalsIgnoreCase(actionType)) {
			return YES_NO_NOTOALL_CANCEL;
		} else if (YES_YESTOALL_NO_NOTOALL.equalsIgnoreCase(actionType)) {
			return YES_YESTOALL_NO_NOTOALL;
		} else if (YES_YESTOALL_NO_NOTOALL_CANCEL.equalsIgnoreCase(actionType)) {
			return YES_YESTOALL_NO_NOTOALL_CANCEL;
		} else
	        return null;
    }

    /**
	 * Verify that the icon type is an acceptable one and return the correct one.
	 */
	protected String checkIconType(String iconType) {
		if (iconType == null) return null;
		if (WARNING_ICON.equalsIgnoreCase(iconType))
			return WARNING_ICON;
		else if (QUESTION_ICON.equalsIgnoreCase(iconType))
			return QUESTION_ICON;
		else if (ERROR_ICON.equalsIgnoreCase(iconType))
			return ERROR_ICON;
		else if (INFORMATION_ICON.equalsIgnoreCase(iconType))
			return INFORMATION_ICON;
		else
			return null;
	}

	protected String checkMessageType(String messageType) {
		if (messageType == null) return null;
		if (ERROR_MESSAGE.equalsIgnoreCase(messageType))
			return ERROR_MESSAGE;
		else if (INFORMATION_MESSAGE.equalsIgnoreCase(messageType))
			return INFORMATION_MESSAGE;
		else if (WARNING_MESSAGE.equalsIgnoreCase(messageType))
			return WARNING_MESSAGE;
		else if (QUESTION_MESSAGE.equalsIgnoreCase(messageType))
			return QUESTION_MESSAGE;
		else if (INPUT_MESSAGE.equalsIgnoreCase(messageType))
			return INPUT_MESSAGE;
		else
			return null;
	}

	protected DocumentListener createDocumentListener() {
		return new DocumentHandler();
	}

	protected InputMessage createInputMessage(boolean stringValue) {
		return new InputMessage(stringValue);
	}

	/**
	 * Created lazily and shared by every setMessage call that passes no constraints of its own.
	 * Message overloads may modify it, so callers should not keep a reference to it.
	 */
	protected GridBagConstraints getDefaultMessageConstraints() {
		if (defaultMessageConstraints == null) {
			defaultMessageConstraints = new GridBagConstraints();
			defaultMessageConstraints.gridx = 1;
			defaultMessageConstraints.gridy = 0;
			defaultMessageConstraints.weightx = 1.0;
			defaultMessageConstraints.weighty = 1.0;
			defaultMessageConstraints.fill = GridBagConstraints.HORIZONTAL;
			defaultMessageConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
			// Leaves a gap around the message: 15 at the top, bottom and right, and 10 on the left
			// next to the icon.
			defaultMessageConstraints.insets = new Insets(15, 10, 15, 15);
		}

		return defaultMessageConstraints;
	}

	public Icon getIcon() {
		return getIconCanvas().getIcon();
	}

	/**
	 * Return the canvas that displays the icon.
	 */
	protected Canvas getIconCanvas() {
		return iconLabel;
	}

	public Object getInputValue() { 
		// Returns null when the message is plain text or another component rather than an input
		// panel.
		if (!(getMessage() instanceof OptionPane.InputMessage)) {
			return null;
		}
		InputMessage inputMessage = (InputMessage)getMessage();
		
		return inputMessage.getInputValue();
	}

	public JComponent getMessage() {
		return message;
	}

	protected void initialize() {
		super.initialize();

		GridBagConstraints constraints = new GridBagConstraints();

		/*
		 * Create the graphic components
		 */
	    iconLabel = new Canvas();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Zero horizontal weight keeps the icon column at its preferred width, so extra width goes
		// to the message, whose default weight is 1.0.
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		getMainPanel().add(iconLabel, constraints);
	}

	public boolean isConfirmed() {
		// True for either the 'ok' or the YES response.
		return (getResponse() == "ok") || (getResponse() == YES);
	}

	public boolean isConfirmedAll() {
		return (getResponse() == YESTOALL);
	}

	public boolean isRefused() {
		return (getResponse() == NO);
	}

	public boolean isRefusedAll() {
		return (getResponse() == NOTOALL);
	}

	protected void prepareDialog(JDialog dialog) {
        super.prepareDialog(dialog);
	}

	public void setAction(String actionType, int location) {
		String checkedActionType = checkActionType(actionType);
        if (checkedActionType == null) {
        	throw new IllegalArgumentException(
        			"The action type is unknown: " + actionType);
        }
        actionType = checkedActionType;
        Action[] actions = constructActions(actionType);
		setActions(actions, location);

		// Set the default cancel action
		// The "no" action as the priority, then the "cancel" action
        boolean cancelActionSet = false;
		// Walks the actions from last to first. NO becomes the cancel action only while no
		// "cancel" action has been met, and meeting "cancel" sets it and stops the loop, so
		// "cancel" wins whenever both are present, wherever it sits in the combination.
		for (int i = actions.length; --i >= 0; ) {
			Action action = actions[i];
			if ((action == getAction(NO)) && (cancelActionSet == false)) {
				setDefaultCancelAction(action);
			} else if (action == getAction("cancel")) {
				setDefaultCancelAction(action);
                cancelActionSet = true;
                break;
			}
		}
	}

	/* 
	 * Set the dialog icon according to the icon type.
	 */
	public void setIcon(String iconType) {
		// Determine the icon type
    	iconType = checkIconType(iconType);
        if (iconType == null) {
            throw new IllegalArgumentException(
            	"The icon type has to be one of the following choice: " +
            	"WARNING_ICON, ERROR_ICON, QUESTION_ICON, INFORMATION_ICON");
        }

        // The icon type is the key of the icon in the UIManager
        setIcon(UIManager.getIcon(iconType));
	}

	public void setIcon(Icon icon) {
        iconLabel.setIcon(icon);
        if (icon != null) {
	        // Leaves a larger left margin under the Oracle look and feel. Without an icon the
	        // margin drops to zero so the empty icon column takes no space.
	        if(SwingUtility.isOracleLookAndFeel()) {
	        	iconLabel.setMargin(new Insets(15, 25, 10, 10));
	        } else {
	        	iconLabel.setMargin(new Insets(15, 20, 10, 10));
	        }
        }
        else {
        	iconLabel.setMargin(new Insets(0, 0, 0, 0));
        }
	}

	public void setInputMessage(String labelText) {
		setInputMessage(labelText, 0);
	}

	public void setInputMessage(String labelText, int mnemonic) {
		setInputMessage(labelText, mnemonic, null);
	}

	public void setInputMessage(String labelText, int mnemonic, String value) {
		// The trailing 0 selects the int regular-expression overload, which RegexpDocument turns
		// into a Pattern.
		setInputMessage(labelText, mnemonic, value, 0);
	}

	public void setInputMessage(String labelText, int mnemonic, String value,
							    Pattern regularExpression) {
        // Create the input message panel where the label and the text
        // field are aligned and the others informations
        InputMessage inputMessage = createInputMessage(true);
        inputMessage.setLabelText(labelText);
        inputMessage.setLabelMnemonic(mnemonic);
        inputMessage.setRegularExpression(regularExpression);
        // Setting the value fires the document listener, but the line below then decides the 'ok'
        // state. A null value disables it, while an empty non-null value leaves it enabled until
        // the next edit.
        inputMessage.setValue(value);

        // Add the message panel
        setMessage(inputMessage, getDefaultMessageConstraints());
        setFocus(inputMessage.getInputComponent());

        // Update the state on the buttons. If 'ok' is available.
		Action okAction = getAction("ok");
		if (okAction != null) {
	        // Only applies when the current action combination includes 'ok'.
	        okAction.setEnabled(value != null);
	        // The 'ok' button is often the default action
	        setDefaultFocus(okAction);
		}

	}

	public void setInputMessage(String labelText, int mnemonic, String value,
							    int regularExpressionType) {
		setInputMessage(labelText, mnemonic, value,
					    RegexpDocument.getRegularExpression(regularExpressionType));
	}

	public void setInputMessage(String labelText, int mnemonic, double value) {
		setInputMessage(labelText, mnemonic, value, 0);
	}

	public void setInputMessage(String labelText, int mnemonic, double value,
							    Pattern regularExpression) {
        // Create the input message panel where the label and the text
        // field are aligned and the others informations
        InputMessage inputMessage = createInputMessage(false);
        // Unlike the string variant, the 'ok' action's enabled state and default focus are left as
        // they are.
        inputMessage.setLabelText(labelText);
        inputMessage.setLabelMnemonic(mnemonic);
        inputMessage.setRegularExpression(regularExpression);
        inputMessage.setValue(value);

        // Add the message panel
        setMessage(inputMessage, getDefaultMessageConstraints());
	}

	public void setInputMessage(String labelText, int mnemonic, double value,
							    int regularExpressionType) {
		setInputMessage(labelText, mnemonic, value,
					    RegexpDocument.getRegularExpression(regularExpressionType));
	}

	public void setInputValue(String inputValue) {
        if (getMessage() instanceof InputMessage) {
        	((InputMessage)getMessage()).setValue(inputValue);

			// If the value is not empty enable the 'ok' button
			boolean enabled = (inputValue != null) && (inputValue.length() > 0);
			// Requires an 'ok' action; there is no null check here as there is in setInputMessage.
			getAction("ok").setEnabled(enabled);
		} else {
			throw new IllegalArgumentException(
				"The message panel is not an input message panel, " +
				"cannot set the value");
		}
	}

	public void setInputValue(double inputValue) {
        if (getMessage() instanceof InputMessage) {
        	((InputMessage)getMessage()).setValue(inputValue);
		} else {
			throw new IllegalArgumentException(
				"The message panel is not an input message panel, " +
				"cannot set the value");
		}
	}

	/** 
	 * Set the message. The message can be a string value or a component.
	 */
	public void setMessage(String message) {
    	setMessage(message, getDefaultMessageConstraints());
	}

	/** 
	 * Set the message. The message can be a string value or a component.
	 */
	public void setMessage(String message, GridBagConstraints messageConstraints) {
		// Create a label for the message if only a string
		setMessage(new LabelArea(message), messageConstraints);
		// Plain text messages keep the dialog at its packed size.
		setResizable(false);
	}

	/** 
	 * Set the message. The message can be a string value or a component.
	 */
	public void setMessage(JComponent message) {
    	setMessage(message, getDefaultMessageConstraints());
	}

	/** 
	 * Set the message. The message can be a string value or a component.
	 * The fill will be used and set into the constraints.
	 */
    public void setMessage(JComponent message, int fill) {
		int oldFill = getDefaultMessageConstraints().fill;
		getDefaultMessageConstraints().fill = fill;
		setMessage(message, getDefaultMessageConstraints());
		// Restores the shared default fill so later calls are unaffected. GridBagLayout copies the
		// constraints when the component is added, so the message keeps the fill it was added
		// with.
		getDefaultMessageConstraints().fill = oldFill;
	}

	/** 
	 * Set the message. The message can be a string value or a component.
	 */
	public void setMessage(JComponent message, GridBagConstraints messageConstraints) {
	    JComponent mainPanel = getMainPanel();

        JComponent oldMessage = getMessage();
        // Remove any previous message
        if (oldMessage != null)
            mainPanel.remove(oldMessage);
	    this.message = message;

	    if (message != null) {
            if (messageConstraints == null) {
                messageConstraints = getDefaultMessageConstraints();
            }
            // Forces column 1 beside the icon in column 0, spanning all remaining rows. These
            // fields are written into the caller's constraints object, or into the shared default
            // one when null is passed.
            messageConstraints.gridx = 1;
            messageConstraints.gridy = 0;
            messageConstraints.gridwidth = 1;
            messageConstraints.gridheight = GridBagConstraints.REMAINDER;
    		mainPanel.add(message, messageConstraints);
        }
	    // Revalidates and repaints even when the message is null, so removing a message updates
	    // the layout.
	    mainPanel.revalidate();
	    mainPanel.repaint();
	}

	public void setMessageType(String messageType) {
		messageType = checkMessageType(messageType);
		if (messageType == null) {
			throw new IllegalArgumentException(
				"The message type has to be one of the following choice: " +
				"ERROR_MESSAGE, WARNING_MESSAGE, INFORMATION_MESSAGE or QUESTION_MESSAGE");
		}

		// Set the default components of the dialog. The icon and determine which button to
		// use
		if (messageType == ERROR_MESSAGE) {
			setIcon(ERROR_ICON);

			// Add only the 'ok' button
			setAction("ok");
            Action okAction = getAction("ok");
			setDefaultConfirmedAction(okAction);
     		// With a single button, 'ok' serves as both the confirming and the cancelling action.
     		setDefaultCancelAction(okAction);
			// The 'ok' button is often the default action
			setDefaultFocus(okAction);

		} else if (messageType == WARNING_MESSAGE) {
			setIcon(WARNING_ICON);

			// Add only the 'ok' button
			setAction("ok");
            Action okAction = getAction("ok");
			setDefaultConfirmedAction(okAction);
     		setDefaultCancelAction(okAction);
			// The 'ok' button is often the default action
			setDefaultFocus(okAction);

		} else if (messageType == INFORMATION_MESSAGE) {
			setIcon(INFORMATION_ICON);

			// Add the 'ok' and 'cancel' buttons
			setAction("ok space cancel");
			// The 'ok' button is often the default action
            Action okAction = getAction("ok");
			setDefaultConfirmedAction(okAction);
			setDefaultFocus(okAction);
     		setDefaultCancelAction(getAction("cancel"));

		} else if (messageType == QUESTION_MESSAGE) {
			setIcon(QUESTION_ICON);

			// Add the 'yes' and 'no' buttons
			setAction(YES_NO);
			// The 'yes' button is often the default action
            Action yesAction = getAction(YES);
			setDefaultConfirmedAction(yesAction);
			setDefaultFocus(yesAction);
     		// For a yes/no question, NO is what cancelling the dialog triggers.
     		setDefaultCancelAction(getAction(NO));

		} else if (messageType == INPUT_MESSAGE) {
			setIcon(QUESTION_ICON);

			// Add the 'ok' and 'cancel' buttons
			setAction("ok space cancel");
			// The 'ok' button is often the default action
            Action okAction = getAction("ok");
			setDefaultConfirmedAction(okAction);
			setDefaultFocus(okAction);
     		setDefaultCancelAction(getAction("cancel"));

		}
	}

	/**
	 * Sets only the icon; the buttons and default actions are left untouched. INPUT_MESSAGE shares
	 * the question icon.
	 */
	public void setIconFromMessageType(String messageType) {
		messageType = checkMessageType(messageType);
		if (messageType == null) {
			throw new IllegalArgumentException(
				"The message type has to be one of the following choice: " +
				"ERROR_MESSAGE, WARNING_MESSAGE, INFORMATION_MESSAGE or QUESTION_MESSAGE");
		}

		// Set the icon of the dialog according to the message type
		if (messageType == ERROR_MESSAGE) {
			setIcon(ERROR_ICON);

		} else if (messageType == WARNING_MESSAGE) {
			setIcon(WARNING_ICON);

		} else if (messageType == INFORMATION_MESSAGE) {
			setIcon(INFORMATION_ICON);

		} else if (messageType == QUESTION_MESSAGE) {
			setIcon(QUESTION_ICON);

		} else if (messageType == INPUT_MESSAGE) {
			setIcon(QUESTION_ICON);

		}
	}

	/**
	 * Update the text, the mnemonic and the action command based on the action type.
	 */
	protected void updateAction(String actionType, Action action) {
		// The superclass fills in the common actions first. Only the four yes/no types are
		// overridden here with localised text, mnemonic and action command.
		super.updateAction(actionType, action);

		ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();

		if (YESTOALL.equalsIgnoreCase(actionType)) {
			action.putValue("text", resourceBundle.getString(YESTOALL));
			action.putValue("mnemonic",
					  		resourceBundle.getMnemonicAsInteger(YESTOALL));
			action.putValue("action", YESTOALL);

		} else if (YES.equalsIgnoreCase(actionType)) {
			action.putValue("text", resourceBundle.getString(YES));
			action.putValue("mnemonic",
					  		resourceBundle.getMnemonicAsInteger(YES));
			action.putValue("action", YES);

		} else if (NO.equalsIgnoreCase(actionType)) {
			action.putValue("text", resourceBundle.getString(NO));
			action.putValue("mnemonic",
					  		resourceBundle.getMnemonicAsInteger(NO));
			action.putValue("action", NO);

		} else if (NOTOALL.equalsIgnoreCase(actionType)) {
			action.putValue("text", resourceBundle.getString(NOTOALL));
			action.putValue("mnemonic",
					  		resourceBundle.getMnemonicAsInteger(NOTOALL));
			action.putValue("action", NOTOALL);
		}
	}

	protected class DocumentHandler extends DocumentAdapter {

        public void documentChanged(DocumentEvent e) {
        	// Assumes the field's document is a RegexpDocument. Any edit enables the default
        	// confirmed action only while the text is non-empty, so deleting the last character
        	// disables it.
        	RegexpDocument document = (RegexpDocument)e.getDocument();
            getDefaultConfirmedAction().setEnabled(document.getLength() > 0);
        }
 	}

	/**
	 * Panel that contains a label with an input component. The typed
	 * value is filtered by the regular expression.
	 */
	public class InputMessage extends JPanel {
		/** The input component of the message. */
		private JComponent inputComponent;
		private LabelArea label;
		/** Indicate if the input value will be a string value or a double one. */
		private boolean stringInput;

		public InputMessage(boolean stringInput) {
			super();
			// Set before initialize so the flag is already in place while the components are
			// built.
			setStringInput(stringInput);
			initialize();
		}

		/**
     	 * Return the input component of the message.
		 */
		public JComponent getInputComponent() {
			return inputComponent;
		}

		public Object getInputValue() {
			// Always returns the field text as a String, even when the panel was built for a
			// double value.
			String inputValue = ((OTextField)getInputComponent()).getText();
			return inputValue;
		}

		/**
     	 * Return the label of the message.
		 */
		public LabelArea getLabel() {
			return label;
		}

		private void initialize() {
			GridBagConstraints constraints = new GridBagConstraints();
			setLayout(new GridBagLayout());

			/*
			 * Create the graphic components
			 */

			// Create the label at the top, above the input component
			label = new LabelArea();
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0, 0, 0, 0);
			add(label, constraints);

			// Create the text field but before add a specialize key listener
			// so that when the enter of the text field is pressed the dialog
			// will automatically be closed
			// Add also a document listener to the text field so that the
			// 'ok' button will be enabled/disabled when a key is typed.
			OTextField textField = new OTextField();
			// The key listener and document listener are attached before the field is stored and
			// added.
			textField.addKeyListener(new KeyHandler());
			textField.addDocumentListener(createDocumentListener());
			setInputComponent(textField);

			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			// A 1-pixel top gap separates the field from the label in the row above.
			constraints.insets = new Insets(1, 0, 0, 0);
			add(getInputComponent(), constraints);

			// Associate the component to its label
			label.setLabelFor(getInputComponent());
		}

		public boolean isStringInput() {
			return stringInput;
		}

		public void setStringInput(boolean stringInput) {
			this.stringInput = stringInput;
		}

		/**
     	 * Set the input component of the message.
		 */
		public void setInputComponent(JComponent inputComponent) {
			this.inputComponent = inputComponent;
		}

		public void setLabelMnemonic(int mnemonic) {
			getLabel().setDisplayedMnemonic(mnemonic);
		}

		public void setLabelText(String text) {
			getLabel().setText(text);
		}

		public void setRegularExpression(int regularExpression) {
			((OTextField)getInputComponent()).setRegularExpression(regularExpression);
		}

		public void setRegularExpression(Pattern regularExpression) {
			((OTextField)getInputComponent()).setRegularExpression(regularExpression);
		}

		public void setValue(double value) {
			((OTextField)getInputComponent()).setText(String.valueOf(value));
		}

		public void setValue(String value) {
			((OTextField)getInputComponent()).setText(value);
		}

        protected class KeyHandler extends KeyAdapter {
            public void keyTyped(KeyEvent e) {
                // Enter arrives as '\n' in keyTyped and presses 'ok', so the dialog can be
                // confirmed without leaving the field.
                if (e.getKeyChar() == '\n') {
                	doClick("ok");
                }
            }
        }

	}

}
