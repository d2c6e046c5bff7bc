package oracle.toplink.workbench.tools;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.state.ModelObjectState;

public final class ModelObjectTools {

    /** do not allow instantiation - all methods static */
    private ModelObjectTools() {
        super();
    }

    /**
     * Given a particular model object state, find the
     * potentially matching model object state whose model object most closely
     * matches the particular model object.
     * Use the model object's name to compare potential matches.
     */
    public static ModelObjectState findModelObjectStateWithHighestWeight(ModelObjectState modelObjectState, Collection modelObjectStates) {
        // The first state sets the starting weight. Only a strictly greater weight replaces it, so
        // on a tie the earliest element wins. An empty collection returns null.
        MWPersistentObject modelObject = (MWPersistentObject) modelObjectState.getModelObject();
        String modelObjectName = modelObject.getName();

        Iterator iter = modelObjectStates.iterator();

        ModelObjectState bestModelObjectState = null;
        double actualWeight = 0;
        if (iter.hasNext()) {
            bestModelObjectState = (ModelObjectState) iter.next();
            modelObject = (MWPersistentObject) bestModelObjectState.getModelObject();
            actualWeight = StringUtility.calculateMatchWeight(modelObjectName, modelObject.getName());
        }
        while (iter.hasNext()) {
            ModelObjectState actualModelObjectState = (ModelObjectState) iter.next();
            modelObject = (MWPersistentObject) actualModelObjectState.getModelObject();
            double weight = StringUtility.calculateMatchWeight(modelObjectName, modelObject.getName());
            if (weight > actualWeight) {
                actualWeight = weight;
                bestModelObjectState = actualModelObjectState;
            }
        }

        return bestModelObjectState;
    }

    /**
     * Given a particular model object, find the
     * potentially matching model object that most closely matches
     * the particular model object.
     * Use the model object's name to compare potential matches.
     */
    public static MWModelObject findModelObjectWithHighestWeight(MWPersistentObject modelObject, Collection modelObjects) {
        // Runs the same search with '\0' as the ignore character.
        return findModelObjectWithHighestWeight(modelObject, modelObjects, '\0');
    }

    /**
     * Given a particular model object, find the
     * potentially matching model object that most closely matches
     * the particular model object.
     * Use the model object's name to compare potential matches.
     */
    public static MWModelObject findModelObjectWithHighestWeight(MWPersistentObject modelObject, Collection modelObjects, char ignoreCharacter) {
        String modelObjectName = modelObject.getName();

        Iterator iter = modelObjects.iterator();

        // An empty collection returns null. The exact-name shortcut below only checks elements
        // after the first, so the first element is scored by weight alone.
        MWPersistentObject bestModelObject = null;
        double actualWeight = 0;
        if (iter.hasNext()) {
            bestModelObject = (MWPersistentObject) iter.next();
            actualWeight = StringUtility.calculateMatchWeight(modelObjectName, bestModelObject.getName(), ignoreCharacter);
        }
        while (iter.hasNext()) {
            // This reuses the parameter variable, so the target's name must already be held in
            // modelObjectName.
            modelObject = (MWPersistentObject) iter.next();
            String name = modelObject.getName();
            if (modelObjectName.equals(name))
            {
                return modelObject;
            }

            double weight = StringUtility.calculateMatchWeight(modelObjectName, modelObject.getName(), ignoreCharacter);
            if (weight > actualWeight) {
                actualWeight = weight;
                bestModelObject = modelObject;
            } else if (weight == actualWeight) {
                // if the weights are equal, use whichever name is the
                // highest match
                Vector list = new Vector(2);
                list.add(modelObject.getName());
                list.add(bestModelObject.getName());
                name = StringUtility.findHighestMatch(modelObjectName, list, ignoreCharacter);
                if (list.get(0).equals(name))
                {
                    bestModelObject = modelObject;
                }
            }
        }

        return bestModelObject;
    }
    
    private static Comparator comparator;
    
    /**
     * Return a comparator that sorts objects according to their string
     * display values.
     */
    public static Comparator getModelObjectComparator() {
    	// Created lazily on first use. The comparator keeps no state, so one instance serves every
    	// caller.
    	if (comparator == null) {
    		comparator = new ModelObjectComparator();
    	}
    	return comparator;
    }
    
    private static class ModelObjectComparator implements Comparator {
        
    	public int compare(Object object1, Object object2) {
    		// Both arguments must be MWModelObjects, or the cast throws ClassCastException. They
    		// are ordered by display string, not by name.
    		MWModelObject modelObject1 = (MWModelObject) object1;
    		MWModelObject modelObject2 = (MWModelObject) object2;
    		
    		return StringUtility.getStringComparator().compare(modelObject1.displayString(), modelObject2.displayString());
    	}
    }
}
