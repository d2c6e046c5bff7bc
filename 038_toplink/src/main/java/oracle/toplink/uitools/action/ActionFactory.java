package oracle.toplink.uitools.action;

import javax.swing.Action;

//***********************************************************
//*                                                         *
//* Title:       ActionFactory                              *
//*                                                         *
//* Description: The ActionFactory is used to look up       *
//*              Action objects by their action id.         *
//***********************************************************
public interface ActionFactory {

/**
 * Returns the Action registered under the given id. AbstractContainer stores ids as plain strings,
 * and SEPARATOR is one of those strings.
 */
public Action getAction(String actionID);
}
