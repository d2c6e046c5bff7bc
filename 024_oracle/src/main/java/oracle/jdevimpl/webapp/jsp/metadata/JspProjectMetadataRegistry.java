/*
 * Hands out one cached metadata provider and one lazily built Faces tag mapper per IDE project,
 * from a single shared instance. The first request for a project builds an entry by chaining the
 * providers of the registered sources, then layering the project's tag-file provider and its local
 * tag-library provider on top, each step through a ComplexMetadataProvider. Entries live in an
 * identity map guarded by the instance lock, and a project-closing observer drops the entry so the
 * next request rebuilds it. A source therefore only affects entries built after it is registered.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.metadata.FacesJspTagMapper;
import oracle.jdevimpl.webapp.jsp.libraries.LocalLibraryMetadataGrammarProvider;
import oracle.jdevimpl.webapp.jsp.tag.TagFileMetadataGrammarProvider;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;
import oracle.jdevimpl.webapp.util.ProjectClosingUtil;

import org.w3c.dom.Node;

public class JspProjectMetadataRegistry {

    /**
     * Created on the first getRegistry call and then reused; the public methods all lock on this
     * one instance.
     */
    private static JspProjectMetadataRegistry s_Instance;
    //Map(Project -> ProjectEntry)
    private Map m_ProjectMetadataEntries = new IdentityHashMap();
    /**
     * Registered JspProjectMetadataProviderSource objects, consulted in registration order; a
     * source registered twice is kept twice and asked twice.
     */
    private List m_MetadataProviderSources = new ArrayList();

    /**
     * The class-level lock makes the null check and the creation atomic, so concurrent first
     * callers share one instance.
     */
    public static synchronized JspProjectMetadataRegistry getRegistry() {
        if (s_Instance == null)
            s_Instance = new JspProjectMetadataRegistry();
        return s_Instance;
    }


    /**
     * forNode only matters when this call creates the project's entry; once the entry is cached,
     * later calls return the same provider whatever node they pass.
     */
    public synchronized MetadataProvider getMetadataProvider(Project project,
                                                             XMLSourceNode forNode) {
        return getEntry(project, forNode).m_JspPrjMetadataProvider;
    }

    /**
     * This getter and the two after it return the same per-project FacesJspTagMapperImpl, typed as
     * whichever interface the caller needs.
     */
    public synchronized FacesJspTagMapper getFacesJspTagMapper(Project project) {
        return getEntry(project).getFacesMapper();
    }
    
    public synchronized FacesJspTagMapperExtension getFacesJspTagMapperExtension (Project project) {
        return getEntry(project).getFacesMapper();
    }
    public synchronized JspProjectMetadataResolver getJspProjectMetadataResolver(Project project) {
        return getEntry(project).getFacesMapper();
    }
    
    public interface FacesJspTagMapperExtension {
    
        boolean isUIComponent (XmlKey key);
        boolean isConverter (XmlKey key);
        boolean isValidator (XmlKey key);
        boolean getRendersChildren (Node contextNode,XmlKey key,XmlContext context);
        MethodBinding  getMethodBinding (XmlContext context,XmlKey methodKey,Node contextNode);
        boolean isActionSource (XmlKey key) ;
        boolean isActionListener (XmlKey key) ;
        boolean isValueHolder (XmlKey key) ;
        boolean isEditableValueHolder (XmlKey key) ;
        boolean isValueChangeListener (XmlKey key) ;

    }
    
        public interface JspProjectMetadataProviderSource {

        /**
         * Called once per Project, whenever the JspMetadataRegistry needs a
         * MetadataProvider for a certain Project. The JspMetadata instance for the
         * project is cached. Return <code>null</code> if there is no JspMetadata
         * instance available for the specified JProject.
         */
        public MetadataProvider getMetadataProvider(Project jpr);
    }

    /**
     * If a MetadataProvider for a JProject is needed, the registed MetadataProviderSources
     * are asked to provide a MetadataProvider. THe MetadataProvider is cached per JProject.
     *
     * Must be called before the first MetadataProvider for the specified JspSource is requested,
     * otherwise the registered AdditionalMetadataProvider isn't integrated in the JspPrjMetadata.
     *
     * @param mpSource
     */
    public synchronized void registerMetadataProviderSource(JspProjectMetadataProviderSource mpSource) {
        m_MetadataProviderSources.add(mpSource);
    }

    private ProjectEntry getEntry(Project project) {
        return getEntry(project, null);
    }

    /**
     * Keys by identity, so two distinct Project objects that are equal still get separate entries.
     */
    private synchronized ProjectEntry getEntry(Project project, XMLSourceNode forNode) {
        ProjectEntry entry = (ProjectEntry)m_ProjectMetadataEntries.get(project);
        if (entry == null) {
            entry = createEntry(project, forNode);
            m_ProjectMetadataEntries.put(project, entry);
            // One observer is added for each created entry. When the project closes, it removes
            // the entry under the same registry lock, and its parameter shadows the outer project.
            ProjectClosingUtil.addObserver(new ProjectClosingUtil.Observer() {
                                               public void projectClosed(Project project) {
                                                   synchronized (JspProjectMetadataRegistry.this) {
                                                       m_ProjectMetadataEntries.remove(project);
                                                   }
                                               }
                                           }, project);
        }
        return entry;
    }


    /**
     * Example, where X+Y means X wrapped in a ComplexMetadataProvider with Y as its layer: if
     * sources A and B both return providers, the result is ((A+B)+tagFiles)+localTlds. If no
     * source returns one, it is tagFiles+localTlds.
     */
    private ProjectEntry createEntry(Project project, XMLSourceNode forNode) {

        MetadataProvider jspPrjProvider = createAdditionalMetadataProvider(project);
        MetadataProvider localTagFileProvider =
            TagFileMetadataGrammarProvider.getProvider(project, forNode)
                        .getMetadataProvider();

        // When no source supplies a provider, the tag-file provider becomes the base instead of a
        // layer.
        if (jspPrjProvider == null) {
            jspPrjProvider = localTagFileProvider;
        } else {
            ComplexMetadataProvider complexMetadataProvider =
                new ComplexMetadataProvider(jspPrjProvider);
            complexMetadataProvider.setLayerMetadataProvider(localTagFileProvider);
            jspPrjProvider = complexMetadataProvider;
        }

        MetadataProvider localTldProvider =
            LocalLibraryMetadataGrammarProvider.getProvider(project)
                        .getMetadataProvider();


        // The local tag-library layer is added in every case, so the entry's provider is always a
        // ComplexMetadataProvider.
        ComplexMetadataProvider complexMetadataProvider =
            new ComplexMetadataProvider(jspPrjProvider);
        complexMetadataProvider.setLayerMetadataProvider(localTldProvider);
        jspPrjProvider = complexMetadataProvider;

        return new ProjectEntry(jspPrjProvider, project);
    }



    /**
     * Returns null when there are no sources or every source returns null. A single non-null
     * result is returned unwrapped, and each further one is layered over the chain built so far.
     */
    private MetadataProvider createAdditionalMetadataProvider(Project project) {
        MetadataProvider additionalMetadataProvider = null;
        for (int i = 0; i < m_MetadataProviderSources.size(); i++) {
            JspProjectMetadataProviderSource mpSource =
                (JspProjectMetadataProviderSource)m_MetadataProviderSources.get(i);

            MetadataProvider extraMP =
                mpSource.getMetadataProvider(project);
            if (extraMP != null) {
                if (additionalMetadataProvider == null) {
                    additionalMetadataProvider = extraMP;
                } else {
                    ComplexMetadataProvider complexMetadataProvider =
                        new ComplexMetadataProvider(additionalMetadataProvider);
                    complexMetadataProvider.setLayerMetadataProvider(extraMP);
                    additionalMetadataProvider = complexMetadataProvider;
                }
            }
        }
        return additionalMetadataProvider;
    }


    /**
     * Instances come from getRegistry, which keeps the single shared one.
     */
    private JspProjectMetadataRegistry() {
        super();
    }


    private static class ProjectEntry {
        /**
         * Built on first use by getFacesMapper and then reused, which is why it is not final.
         */
        private FacesJspTagMapperImpl m_FacesMapper;
        private final Project m_Project;
        private final MetadataProvider m_JspPrjMetadataProvider;

        ProjectEntry(MetadataProvider jspPrjMetadataProvider, Project jpr) {
            super();
            m_JspPrjMetadataProvider = jspPrjMetadataProvider;
            m_Project = jpr;
        }


        /**
         * The entry lock guards the lazy creation; the mapper is given the same provider stored in
         * this entry.
         */
        public synchronized FacesJspTagMapperImpl getFacesMapper() {
            if (m_FacesMapper == null) {
                m_FacesMapper = new FacesJspTagMapperImpl(m_Project, m_JspPrjMetadataProvider);
            }
            return m_FacesMapper;
        }

    }


}
