/*
 * Holds the state node for one package and the descriptor state nodes under it. createChildren
 * builds a state for each descriptor in the package, picking the EJB, class or aggregate state
 * class by descriptor kind and skipping interface descriptors. Each added state gets this package
 * as its parent. Callers read the children through copies, so filtering and iterating them never
 * touch the internal Vector.
 */
package oracle.toplink.workbench.model.state;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;

public class PackageState extends AbstractModelObjectState {
	
	/**
	 * Created lazily by getDescriptorStatesImp, or replaced wholesale by createChildren.
	 */
	private Vector descriptorStates;
									   
	public PackageState(MWPackage mwPackage) {
		super(mwPackage);		
		setAccessibleName(
			Resources.getResourceBundle().getString("package.accessible", mwPackage.displayString()));
	}

	public void addDescriptorState(DescriptorState descriptorState) {		
		descriptorState.setParent(this);
		getDescriptorStatesImp().add(descriptorState);
	}

	public DescriptorState addDescriptorState(MWDescriptor descriptor) {
		// Interface descriptors get no state, and callers receive null for them.
		if(descriptor.isInterfaceDescriptor()) {
			return null;
		}
		
		DescriptorState descriptorState;
		
		// The EJB test comes first, so a descriptor passing it gets an EJB state even if it would
		// also pass the class test. Anything that is neither EJB nor class is cast to
		// MWAggregateDescriptor.
		if(descriptor.isEjbDescriptor()) {
			descriptorState = new EJBDescriptorState((MWEjbDescriptor)descriptor);
		} else if(descriptor.isClassDescriptor()) {
			descriptorState = new ClassDescriptorState((MWClassDescriptor)descriptor);
		} else {
			descriptorState = new AggregateDescriptorState((MWAggregateDescriptor)descriptor);
		}
		
		descriptorState.setParent(this);
		addDescriptorState(descriptorState);
		return descriptorState;
	}
	public Iterator children() {
		return getDescriptorStates().iterator();
	}
	
	protected void createChildren() {		
		descriptorStates = new Vector();
		Iterator iter = getPackage().descriptors();
		while(iter.hasNext()) {
			MWDescriptor descriptor = (MWDescriptor)iter.next();
			addDescriptorState(descriptor);
		}
	}
	
	/**
	 * Filters a shallow copy, so removing non-class states leaves this package's own list intact;
	 * getMappingDescriptorStates works the same way.
	 */
	public List getClassDescriptorStates() {
		List states = getDescriptorStates();
		Iterator iter = states.iterator();
		DescriptorState descriptorState;
		while(iter.hasNext()) {
			descriptorState = (DescriptorState)iter.next();
			if(!descriptorState.getDescriptor().isClassDescriptor()) {
				iter.remove();
			}
		}
		return states;
	}
	
	public int getDescriptorCount() {
		return getDescriptorStatesImp().size();
	}

	public DescriptorState getDescriptorState(MWDescriptor descriptor) {
		return (DescriptorState)getChildState(descriptor);
	}
	
	public List getDescriptorStates() {
		// Shallow copy: the list is new, but the state objects in it are shared.
		return (List)getDescriptorStatesImp().clone();
	}

	protected Vector getDescriptorStatesImp() {
		if(descriptorStates == null) {
			descriptorStates = new Vector();
		}
		return descriptorStates;
	}
	
	public List getMappingDescriptorStates() {
		List states = getDescriptorStates();
		Iterator iter = states.iterator();
		DescriptorState descriptorState;
		while(iter.hasNext()) {
			descriptorState = (DescriptorState)iter.next();
			if(!descriptorState.getDescriptor().isMappingDescriptor()) {
				iter.remove();
			}
		}
		return states;
	}

	public MWPackage getPackage() {
		return (MWPackage)getModelObject();
	}

	/**
	 * Always reports fully mapped, whatever the state of its descriptors.
	 */
	public boolean isFullyMapped() {
		return true;
	}
	
}
