/*
 * Specializes InstanceFactory for Swing actions. Each constructor forwards an existing instance, a
 * class or class name, and optional constructor arguments unchanged to InstanceFactory, and
 * getAction returns that factory's instance typed as an Action.
 */
package oracle.toplink.uitools.action;

import javax.swing.Action;

import oracle.toplink.utility.InstanceFactory;

//***********************************************************
//*                                                         *
//* Title:       LazyAction                                 *
//*                                                         *
//* Description: An InstanceFactory whose instance is an    *
//*              Action, created when first requested.      *
//***********************************************************
public class LazyAction extends InstanceFactory {

public LazyAction(Object instance) {
	super(instance);
}


public LazyAction(Class factoryClass) {
	super(factoryClass);
}


public LazyAction(Class factoryClass, Object argument) {
	super(factoryClass, argument);
}


public LazyAction(Class factoryClass, Object[] arguments) {
	super(factoryClass, arguments);
}


public LazyAction(String factoryClassName) {
	super(factoryClassName);
}


public LazyAction(String factoryClassName, Object argument) {
	super(factoryClassName, argument);
}


public LazyAction(String factoryClassName, Object[] arguments) {
	super(factoryClassName, arguments);
}


/**
 * The cast throws ClassCastException when the instance is not an Action; a null instance is
 * returned as null.
 */
public Action getAction() {
	return (Action)getInstance();
}
}
