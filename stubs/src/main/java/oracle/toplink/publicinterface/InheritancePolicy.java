// Stand-in for the mapping runtime's inheritance policy (oracle.toplink.publicinterface.InheritancePolicy).
package oracle.toplink.publicinterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ties a descriptor to the descriptor of its parent class, or, for a root,
 * names the field that holds the class indicator and the indicator value of
 * each concrete class.
 */
public class InheritancePolicy implements java.io.Serializable
{
	private final Descriptor descriptor;
	private Class parentClass;
	private String parentClassName;
	private String classIndicatorFieldName;
	/** class (or class name) -> indicator value */
	private final Map classIndicators = new LinkedHashMap();
	private boolean shouldReadSubclasses = true;
	private boolean shouldUseClassNameAsIndicator;
	private String readAllSubclassesViewName;
	private String classExtractionMethodName;

	public InheritancePolicy(Descriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public void setParentClass(Class parentClass)
	{
		this.parentClass = parentClass;
		this.parentClassName = parentClass.getName();
	}

	public Class getParentClass()
	{
		return this.parentClass;
	}

	public void setParentClassName(String name)
	{
		this.parentClassName = name;
	}

	public String getParentClassName()
	{
		return this.parentClassName;
	}

	public void setClassIndicatorFieldName(String fieldName)
	{
		this.classIndicatorFieldName = fieldName;
	}

	public String getClassIndicatorFieldName()
	{
		return this.classIndicatorFieldName;
	}

	public void addClassIndicator(Class javaClass, Object indicator)
	{
		this.classIndicators.put(javaClass, indicator);
	}

	public void addClassNameIndicator(String className, Object indicator)
	{
		this.classIndicators.put(className, indicator);
	}

	public Map getClassIndicatorMapping()
	{
		return this.classIndicators;
	}

	public Object classIndicatorFor(Class javaClass)
	{
		Object indicator = this.classIndicators.get(javaClass);
		if (indicator == null) {
			indicator = this.classIndicators.get(javaClass.getName());
		}
		if (indicator == null && this.shouldUseClassNameAsIndicator) {
			indicator = javaClass.getName();
		}
		if (indicator == null) {
			throw new oracle.toplink.exceptions.DescriptorException("No class indicator for " + javaClass.getName());
		}
		return indicator;
	}

	public Class classForIndicator(Object indicator)
	{
		for (Iterator stream = this.classIndicators.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			if (entry.getValue().toString().equals(indicator.toString()) && entry.getKey() instanceof Class) {
				return (Class) entry.getKey();
			}
		}
		return null;
	}

	public void readSubclassesOnQueries()
	{
		this.shouldReadSubclasses = true;
	}

	public void setShouldReadSubclasses(Boolean value)
	{
		this.shouldReadSubclasses = (value == null) || value.booleanValue();
	}

	public boolean shouldReadSubclasses()
	{
		return this.shouldReadSubclasses;
	}

	public void setShouldUseClassNameAsIndicator(boolean value)
	{
		this.shouldUseClassNameAsIndicator = value;
	}

	public boolean shouldUseClassNameAsIndicator()
	{
		return this.shouldUseClassNameAsIndicator;
	}

	public void setReadAllSubclassesViewName(String name)
	{
		this.readAllSubclassesViewName = name;
	}

	public String getReadAllSubclassesViewName()
	{
		return this.readAllSubclassesViewName;
	}

	public void setClassExtractionMethodName(String name)
	{
		this.classExtractionMethodName = name;
	}

	public String getClassExtractionMethodName()
	{
		return this.classExtractionMethodName;
	}

	public Descriptor getDescriptor()
	{
		return this.descriptor;
	}
}
