/*
 * Declares the contract for a tree node that wraps a model object: parent, children and project
 * state, automapping, updating the model object, display data and mapping status.
 */
package oracle.toplink.workbench.model.state;

import java.util.Iterator;

import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.MWModelObject;

public interface ModelObjectState
	extends Comparable
{
	
	
	
	
void automap();
Iterator children();
void deepUpdateModelObject();
void dispose();
String getAccessibleName();
String getDisplayString();
String getIconKey();
MWModelObject getModelObject();
ModelObjectState getParent();
ProjectState getProjectState();
boolean isFullyMapped();
TriStateBoolean isUpdateAllowed();
void setUpdateAllowed(TriStateBoolean allowed);

void updateModelObject();
}
