package oracle.toplink.tsceditor.neediness;

import java.util.EventObject;

/**
 * Tells that a property of a model object became needy (a required value is
 * missing) or stopped being needy.
 */
public class NeedinessEvent extends EventObject {
	private final NeedinessState needinessState;
	private final String property;
	private final boolean needy;

public NeedinessEvent(Object source, NeedinessState needinessState, String property, boolean needy) {
	super(source);
	this.needinessState = needinessState;
	this.property = property;
	this.needy = needy;
}

public NeedinessState getNeedinessState() {
	return needinessState;
}

public String getProperty() {
	return property;
}

public boolean isNeedy() {
	return needy;
}
}
