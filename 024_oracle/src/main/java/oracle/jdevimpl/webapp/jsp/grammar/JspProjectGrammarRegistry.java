/*
 * Keeps one JSP grammar provider per open project in a single process-wide registry. The first
 * request for a project combines the tag-file metadata provider with the local tag library
 * provider, wraps the result together with the project, caches it, and registers a close observer
 * that drops the cache entry, so a reopened project gets a freshly built provider. Lookups and the
 * removal both synchronize on the registry instance.
 */
package oracle.jdevimpl.webapp.jsp.grammar;

import java.util.IdentityHashMap;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.grammar.ComplexLayeredGrammarProvider;
import oracle.jdevimpl.webapp.jsp.libraries.LocalLibraryMetadataGrammarProvider;
import oracle.jdevimpl.webapp.jsp.tag.TagFileMetadataGrammarProvider;
import oracle.jdevimpl.webapp.util.ProjectClosingUtil;

public class JspProjectGrammarRegistry  {

  private static JspProjectGrammarRegistry _instance = null;

  /**
   *  Map of registered JspProjectGrammarProviders
   */
  private Map         _projectGrammarProviders = new IdentityHashMap();
  
  
  // singleton only
  private JspProjectGrammarRegistry() {  }


 /**
  * Gets the registry.
  * @return JspProjectGrammarRegistry
  */
  public static synchronized JspProjectGrammarRegistry getRegistry() {
    // The class-level lock of this synchronized method ensures only one instance is created even
    // when first calls race.
    if (_instance == null) {
      _instance = new JspProjectGrammarRegistry();
    }
    
    return  _instance;
  }


 /**
  * Gets the grammar provider for the passed Project.
  * @param prj Project
  * @return JspProjectGrammarProvider
  */
  public synchronized JspProjectGrammarProvider getGrammarProvider(Project prj) {
    return  getGrammarProvider(prj, null);
  }


 /**
  * Gets the grammar provider for the passed context Project.
  * @param prj Project
  * @param forNode XMLSourceNode
  * @return JspProjectGrammarProvider
  */
  public synchronized JspProjectGrammarProvider getGrammarProvider(Project             prj, 
                                                                   XMLSourceNode       forNode) {
    JspProjectGrammarProvider  jspPrjGP = (JspProjectGrammarProvider)_projectGrammarProviders.get(prj);

    GrammarProvider gp;
    if (jspPrjGP == null) {
      // The node is used only when the provider is first built; later calls for the same project
      // return the cached provider whatever node they pass.
      GrammarProvider   localTagFilesProvider = TagFileMetadataGrammarProvider.getProvider(prj, forNode);
      gp = localTagFilesProvider;
      GrammarProvider localTldProvider      = LocalLibraryMetadataGrammarProvider.getProvider(prj);

            gp = new ComplexLayeredGrammarProvider(gp, localTldProvider);


      jspPrjGP = new JspProjectGrammarProvider(gp, prj);

      _projectGrammarProviders.put(prj, jspPrjGP);
      
      ProjectClosingUtil.addObserver(new ProjectClosingUtil.Observer() {
        public void projectClosed(Project proj) {
          // Locks the registry itself, the same monitor the synchronized getters use, so a removal
          // cannot interleave with a lookup or build.
          synchronized (JspProjectGrammarRegistry.this) {
            _projectGrammarProviders.remove(proj);
          }
        }
      }, prj);
    }

    return  jspPrjGP;
  }


}
