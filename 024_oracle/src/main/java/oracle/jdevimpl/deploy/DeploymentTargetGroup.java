package oracle.jdevimpl.deploy;

import java.util.Arrays;
import java.util.Map;

import javax.enterprise.deploy.spi.Target;

import oracle.oc4j.admin.deploy.spi.ClusterHelper;
import oracle.oc4j.admin.deploy.spi.ProprietaryTarget;

/**
 * DeploymentTargetGroup enables deployment targets (servers, server instances,
 * clusters, etc.) to be represented as a logical group associated with a
 * similiar concrete instance identified by the instance name.
 */
class DeploymentTargetGroup
{
    // The structure is a single array of Target elements, sorted by target name
    private Target[]      _targets;
    /**
     * Sorted by target name; the binary searches below depend on this order.
     */
    private TargetElement[] _targetElements;
    
   
    /**
     * Create a new deployment target group from and array of Target elements.
     */
    DeploymentTargetGroup(Target[] targets)
    {
        this._targets = targets;
        this._targetElements = new TargetElement[targets.length];
        
        for (int i = 0; i < targets.length; i++)
        {
            // Every target must be a ProprietaryTarget, otherwise the cast throws
            // ClassCastException.
            ProprietaryTarget target = (ProprietaryTarget)targets[i];
            // i keeps each target's original position, since the array is re-ordered by the sort.
            this._targetElements[i] = new TargetElement(target, i);
        }
        // Ordered by TargetElement.compareTo, i.e. by target name as a case-sensitive String
        // comparison.
        Arrays.sort(this._targetElements);
    }  
    
    
    /**
     * Return the server instance name associated with this target. This may
     * be different than the values returned from Target.getName() if the
     * target represents a logical replicate server.
     */
    String getInstanceName(Target target)
    {
        // the target name identifies the target entry
        int index = Arrays.binarySearch(this._targetElements, target);
        // binarySearch calls the element's compareTo with the key, so a Target key is matched
        // through the ProprietaryTarget branch. A negative index means no match and gives null;
        // with duplicate names any one of them may be found.
        if (index >= 0)
            return this._targetElements[index].getInstanceName();
        
        return null;
    }
    

    /**
     * Return the server instance name associated with this targetID. This may
     * be different than the values returned from Target.getName() if the
     * target represents a logical replicate server. The targetID is
     * compared with the target names.
     */
    String getInstanceName(String targetID)
    {
        // A String key is compared directly with the target names.
        int index = Arrays.binarySearch(this._targetElements, targetID);
        if (index >= 0)
            return this._targetElements[index].getInstanceName();

        return null;
    }
    
    
    /**
     * Each target element represents a candidate target destination. If they
     * are not the same as returned by TargetInfo.getName(), they have
     * the server instance name as that returned.
     * **** Assumes the Comparable interface provides the String type *****
     */
    private class TargetElement implements Comparable
    {
        private ProprietaryTarget _target;
        private int             _index;    // position this target
        private String          _targetName;
        private String          _instanceName;
              
        TargetElement(ProprietaryTarget target, int index)
        {
            this._target = target;
            this._index = index;
            this._targetName = target.getName();
            
            // target name is uri, so split components to get as instance name
            Map uriMap = ClusterHelper.getDeployerURIComponents(this._targetName);            
        
            // Null when the target URI has no "as_instance" component.
            this._instanceName = (String)uriMap.get("as_instance");
        }
        
        // equality for the target element is determined by the 
        // comparison of the target name.
        public boolean equals(Object other)
        {
            // Follows compareTo, so comparing with any type other than String, TargetElement or
            // ProprietaryTarget throws instead of returning false.
            return compareTo(other) == 0;
        }
        
        // comparable means equal by the target name
        public int compareTo(Object other)
        {
            if (other instanceof String)
                return this._targetName.compareTo((String)other);
            else
            {
                if (other instanceof TargetElement)
                    return this._targetName.compareTo(
                        ((TargetElement)other)._targetName);
                else
                {
                    if (other instanceof ProprietaryTarget)
                    {                        
                        return this._targetName.compareTo(
                                ((ProprietaryTarget)other).getName());
                    }
                }
            }
            
            // Reached for any other type, including null.
            throw new RuntimeException("unexpected comparison type");            
        }        

        
        /**
         * Return the instance name associated with this target
         */
        String getInstanceName()
        {
            return this._instanceName;
        }
      
        /**
         * Return the index of this element.
         */
        int getIndex()
        {
            return this._index;
        }
    }  
}
