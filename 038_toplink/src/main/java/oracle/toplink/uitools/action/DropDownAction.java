/*
 * An action with drop-down settings. Arrow painting, arrow and popup menu alignment, and whether
 * it acts as a drop-down or a push button are stored as action values through putValue. The
 * drop-down model, the visible button mode and the use-model flag are plain fields, changed
 * without notification. initialize stores a default for each stored value, and the int and boolean
 * getters unbox those values, so they depend on initialize or the matching setter having run. The
 * menu and drop-down event methods do nothing here.
 */
package oracle.toplink.uitools.action;

import javax.swing.SwingConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.toplink.uitools.DefaultDropDownModel;
import oracle.toplink.uitools.DropDownActionEvent;
import oracle.toplink.uitools.DropDownActionListener;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.uitools.IconResource;

public class DropDownAction extends AbstractAction
							implements SwingConstants,
									   MenuListener,
									   DropDownActionListener {

private DropDownModel				model;
/**
 * One of the SHOW_ constants below; the setter accepts any int without checking.
 */
private int visibleButton;


public static final String ARROW_PAINTED = "arrowPainted";
public static final String DROP_DOWN	 = "dropDown";
public static final String HORIZONTAL_ARROW_ALIGNMENT = "horizontalArrowAlignment";
public static final String VERTICAL_ARROW_ALIGNMENT   = "verticalArrowAlignment";
public static final String PUSH_BUTTON = "pushButton";
public static final String POPUP_MENU_HORIZONTAL_ALIGNMENT = "popupMenuHorizontalAlignment";
public static final String POPUP_MENU_VERTICAL_ALIGNMENT = "popupMenuVerticalAlignment";

// Visible button modes
public static final int SHOW_ARROW_BUTTON_ONLY = 1;
public static final int SHOW_BOTH_BUTTONS = 2;
public static final int SHOW_BUTTON_ONLY = 3;
private boolean useModel;

public DropDownAction() {
	super();
}


public DropDownAction(String name) {
	super(name);
}

public DropDownAction(IconResource icon) {
	super(icon);
}


public DropDownAction(String name, int mnemonic) {

	super(name, mnemonic);
}


public DropDownAction(String name, IconResource icon) {
	super(name, icon);
}


public DropDownAction(String name, int mnemonic, IconResource icon) {

	super(name, mnemonic, icon);
}


public void actionPerformed(DropDownActionEvent event) {

}


/**
 * This method will check that the value passed
 * in is one of the supported actionTypes.
 * 'normal' and 'dropDown' are mapped to DROP_DOWN,
 * 'pushButton' is mapped to PUSH_BUTTON, null is
 * returned unchanged and any other value gives null.
 */ 
public String checkActionType(String actionType) {

	// Matching is exact and case-sensitive, so "Normal" or "Drop Down" gives null.
	if (actionType == null) {

		return actionType;
	}

	if (actionType.equals("normal")) {

		return DROP_DOWN;
	} else if (actionType.equals(PUSH_BUTTON)) {

		return PUSH_BUTTON;
	} else if (actionType.equals(DROP_DOWN)) {

		return DROP_DOWN;
	} else {

		return null;
	}
}


/**
 * initialize calls this to set the default model, so a subclass override changes that default.
 */
protected DropDownModel createDropDownModel() {

	return new DefaultDropDownModel();
}


public DropDownModel getDropDownModel() {

	return model;
}


public int getHorizontalArrowAlignment() {

	return ((Integer)getValue(HORIZONTAL_ARROW_ALIGNMENT)).intValue();
}


public int getPopupMenuHorizontalAlignment() {

	return ((Integer)getValue(POPUP_MENU_HORIZONTAL_ALIGNMENT)).intValue();
}


public int getPopupMenuVerticalAlignment() {

	return ((Integer)getValue(POPUP_MENU_VERTICAL_ALIGNMENT)).intValue();
}


public int getVerticalArrowAlignment() {

	return ((Integer)getValue(VERTICAL_ARROW_ALIGNMENT)).intValue();
}


public int getVisibleButton() {
		return visibleButton;
}


public boolean isUseModel() {
		return useModel;
}


protected void initialize() {

	super.initialize();

	setArrowPainted(true);
	setDropDown(true);
	setDropDownModel(createDropDownModel());

	setPopupMenuHorizontalAlignment(SwingConstants.RIGHT);
	setPopupMenuVerticalAlignment(SwingConstants.BOTTOM);

	setHorizontalArrowAlignment(SwingConstants.CENTER);
	setVerticalArrowAlignment(SwingConstants.SOUTH);

	setUseModel(true);

	setVisibleButton(SHOW_BOTH_BUTTONS);
}


public boolean isArrowPainted() {

	return ((Boolean)getValue(ARROW_PAINTED)).booleanValue();
}


public boolean isDropDown() {

	// Identity comparison: true only when getActionType returns the same String object as
	// DROP_DOWN, which setDropDown and checkActionType supply; an equal string built elsewhere
	// would not match.
	return getActionType() == DROP_DOWN;
}


public void menuCanceled(MenuEvent event) {
}


public void menuDeselected(MenuEvent event) {
}


public void menuSelected(MenuEvent event) {
}


public void setArrowPainted(boolean arrowPainted) {

	putValue(ARROW_PAINTED, arrowPainted ? Boolean.TRUE : Boolean.FALSE);
}


public void setDropDown(boolean dropDown){

  if(dropDown){
	  setActionType(DROP_DOWN);
  } else {
	  setActionType(PUSH_BUTTON);
  }
}


public void setDropDownModel(DropDownModel model) {

	this.model = model;
}


public void setHorizontalArrowAlignment(int horizontalArrowAlignment) {

	// The value is not checked against SwingConstants; any int is stored and returned unchanged by
	// the getter.
	putValue(HORIZONTAL_ARROW_ALIGNMENT, new Integer(horizontalArrowAlignment));
}


public void setPopupMenuHorizontalAlignment(int popupMenuHorizontalAlignment) {

	putValue(POPUP_MENU_HORIZONTAL_ALIGNMENT, new Integer(popupMenuHorizontalAlignment));
}


public void setPopupMenuVerticalAlignment(int popupMenuVerticalAlignment) {

	putValue(POPUP_MENU_VERTICAL_ALIGNMENT, new Integer(popupMenuVerticalAlignment));
}


public void setVerticalArrowAlignment(int verticalArrowAlignment) {

	putValue(VERTICAL_ARROW_ALIGNMENT, new Integer(verticalArrowAlignment));
}


public void setVisibleButton(int visibleButton) {
		// Stored as a field, so no property change is sent, unlike the values kept with putValue.
		this.visibleButton = visibleButton;
}


public void setUseModel(boolean useModel) {
		this.useModel = useModel;
}
}
