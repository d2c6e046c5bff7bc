/*
 * Wraps one descriptor as an entity entry for the session facade builder. It supplies a display
 * label and a list of method builders, one QueryMethodBuilder per query in the descriptor's query
 * manager, each sharing the session engine and namespace given at construction.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.facade.EntityBuilder;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryManager;

public class DescriptorBuilder 
       implements EntityBuilder
{
  private MWClassDescriptor mwDescriptor;
  private SessionEngine sEngine;
  private Namespace namespace;

  DescriptorBuilder(MWClassDescriptor mwDescriptor, SessionEngine sEngine,  
                                                   Namespace namespace)    
  {
    this.mwDescriptor = mwDescriptor;
    this.sEngine = sEngine;
    this.namespace = namespace; 
  }

  
  public String getLabel() 
  {
    MWClass mwClass = mwDescriptor.getMWClass();
    // For short name Employee in package app.model, the label is "Employee (app.model)".
    return new StringBuffer().append(mwDescriptor.getShortName()).append(" (").append(mwClass.packageName()).append(")").toString();  
  }
    
  public List getMethodBuilders() 
  {
    // Only query methods are returned, so a descriptor with no queries gives an empty list.
    List businessMethods = buildQueryBuilders(); 

    return businessMethods;
    
  }
  
  private List buildQueryBuilders() 
  {
    MWQueryManager qManager = mwDescriptor.getQueryManager();
    // Sized to the query count, so the list holds every builder without growing.
    List queryBuilders = new ArrayList(qManager.queriesSize());
    Iterator queries = qManager.queries();
    
    while (queries.hasNext()) {
      queryBuilders.add(new QueryMethodBuilder(sEngine, (MWQuery)queries.next(), namespace));
    }
    
    return queryBuilders;
    
  }
}
