package oracle.jdevimpl.webservices.deploy;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.dt.DeployFolder;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.util.MethodSignature;
import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.webservices.wizard.publish.BasePublishModel;
import oracle.jdevimpl.webservices.wizard.publish.JMSPublishModel;
import oracle.jdevimpl.webservices.wizard.publish.PublishModel;
import oracle.jdevimpl.webservices.wizard.publish.SPPublishModel;

/**
 * WebServicesFolder represents the deployment configuration for a web service.
 *
 * When marked dirty, all model management objects affiliated with this folder
 * (e.g., the archive profile) are also marked dirty.
 */

public class WebServicesFolder extends DeployFolder {
    /**
     * Sets the Web Service's URL.
     *
     * @param webServiceURL The new Web Service's URL
     */
    public void setWebServiceURL(URL webServiceURL) {
        m_webServiceURL = webServiceURL;
    }

    /**
     * Returns the Web Service's URL.
     *
     * @return The Web Service's URL
     */
    public URL getWebServiceURL() {
        return m_webServiceURL;
    }

    /**
     * Set the generated jar's URL for the published web service.
     *
     */
    public void setDefaultJarURL(URL defaultJarURL) {
        m_defaultJarURL = defaultJarURL;
        // Keeps the archive profile's jar URL in step with the folder's default jar URL, so an
        // archive profile must be present when this is called.
        m_archiveProfile.setJarURL(defaultJarURL);
    }

    /**
     * Returns the default URL for the jar file containing the web service.
     *
     * @return The default URL for the jar file
     */
    public URL getDefaultJarURL() {
        return m_defaultJarURL;
    }

    /**
     * Sets the platform of the service.
     *
     * @param deployPlatform Integer representing the platform of the service.
     */
    public void setDeployPlatform(Integer deployPlatform) {
        m_deployPlatform = deployPlatform;
    }

    /**
     * Retrieves the platform of the service.
     *
     * @return Integer representing the service's platform.
     */
    public Integer getDeployPlatform() {
        return m_deployPlatform;
    }

    /**
     * Sets the model of the service.
     *
     * @param model the PublishModel representing the service.
     */
    public void setModel(PublishModel model) {
        // The JAX-RPC model is built only once. A null model is ignored, and once m_jaxrpcModel is
        // set by this method, setSPModel, setJMSModel or setJAXRPCModel, later calls here change
        // nothing.
        if (model != null && m_jaxrpcModel == null) {
            m_jaxrpcModel = new JAXRPCJavaModel(true);
            m_jaxrpcModel.setServicePlatform(model.getDeployPlatform());

            if (model.getGUID() != null)
                m_jaxrpcModel.setGUID(model.getGUID());

            m_jaxrpcModel.setTargetNamespaceString(model.getTargetNamespace());
            m_jaxrpcModel.setURIString(model.getWebServiceURI());
            m_jaxrpcModel.setEndpoint(URLFactory.newURL(model.getSOAPServletURL()));

            // The cast holds because m_jaxrpcModel was assigned a JAXRPCJavaModel a few lines
            // above.
            JAXRPCJavaModel tmpModel = (JAXRPCJavaModel) m_jaxrpcModel;
            tmpModel.setClassName(model.getQualifiedClassName());
            
            // Each entry is a method signature string that MethodSignature.parse turns into the
            // published-method form.
            List modelList = model.getSelectedInterfaces();
            
            // might be null if no methods have been chosen or
            // if the class has no public methods
            if (modelList != null) {
                List methodsList = new ArrayList(modelList.size());
    
                // Walks the selection from last to first, so the published list is reversed. For
                // example, a selection of [a, b, c] is published as [c, b, a].
                for (int i = modelList.size() - 1; i >= 0; --i) {
                    methodsList.add(MethodSignature.parse((String)modelList.get(i)));
                }
    
                tmpModel.setUntaggedMethodsPublished(methodsList);
            }

            // Set the scope (publish model scope order is reversed in the JAX-RPC model)
            switch (model.getScope()) {
                case 0 :
                    tmpModel.setScope(2);
                    break;
                case 1 :
                    tmpModel.setScope(1);
                    break;
                case 2 :
                    tmpModel.setScope(0);
                    break;
            }
            
            // Set the stateless
            tmpModel.setStateless(model.getStateless());

            // Set the timeout
            tmpModel.setTimeout(Long.parseLong(model.getTimeout()));
        }
    }

    /**
     * Retrieves the PublishModel for the service.
     *
     * @return PublishModel representing the service.
     */
    public PublishModel getModel() {
        return null;
    }

    /**
     * Sets the SPPublishModel of the service.
     *
     * @param spModel the SPPublishModel representing the service.
     */
    public void setSPModel(SPPublishModel spModel) {
        // Same build-once rule as setModel: ignored when spModel is null or a JAX-RPC model
        // already exists.
        if (spModel != null && m_jaxrpcModel == null) {
            m_jaxrpcModel = new JAXRPCPlsqlModel(true);
            // The platform is fixed at 4 here instead of being read from the publish model. The
            // JMS branch does the same.
            m_jaxrpcModel.setServicePlatform(4);

            if (spModel.getGUID() != null)
                m_jaxrpcModel.setGUID(spModel.getGUID());

            m_jaxrpcModel.setTargetNamespaceString(spModel.getTargetNamespace());
            m_jaxrpcModel.setTargetProject(spModel.getTargetProject());
            m_jaxrpcModel.setURIString(spModel.getWebServiceURI());
            m_jaxrpcModel.setEndpoint(URLFactory.newURL(spModel.getSOAPServletURL()));

            JAXRPCPlsqlModel tmpModel = (JAXRPCPlsqlModel) m_jaxrpcModel;
            tmpModel.setDBConnection(spModel.getDatabaseConnection());
            tmpModel.setDBPackage(spModel.getDatabasePackage());
            tmpModel.setJavaPackage(spModel.getGeneratedJavaPackage());
            
            // Unlike the selected interfaces in setModel, this list is not null-checked, so
            // getToPublish must return a list. It may be empty, and its order is kept.
            List toPublishListStr = spModel.getToPublish();
            List toPublishListObj = new ArrayList(toPublishListStr.size());
            
            for (int i = 0; i < toPublishListStr.size(); ++i) {
                toPublishListObj.add(ProgramUnit.parse((String)toPublishListStr.get(i)));
            }
            
            tmpModel.setUnitsPublished(toPublishListObj);
        }
    }

    /**
     * Retrieves the SPPublishModel for the service.
     *
     * @return SPPublishModel representing the service.
     */
    public SPPublishModel getSPModel() {
        return null;
    }

    /**
     * Sets the JMSPublishModel of the service.
     *
     * @param jmsModel the JMSPublishModel representing the service.
     */
    public void setJMSModel(JMSPublishModel jmsModel) {
        // Same build-once rule as setModel: ignored when jmsModel is null or a JAX-RPC model
        // already exists.
        if (jmsModel != null && m_jaxrpcModel == null) {
            m_jaxrpcModel = new JAXRPCJmsModel(true);

            if (jmsModel.getGUID() != null)
                m_jaxrpcModel.setGUID(jmsModel.getGUID());

            m_jaxrpcModel.setServicePlatform(4);
            m_jaxrpcModel.setTargetNamespaceString(jmsModel.getTargetNamespace());
            m_jaxrpcModel.setURIString(jmsModel.getWebServiceURI());
            m_jaxrpcModel.setEndpoint(URLFactory.newURL(jmsModel.getSOAPServletURL()));

            JAXRPCJmsModel tmpModel = (JAXRPCJmsModel) m_jaxrpcModel;
            // The Java package comes from the IDE's default project, not from jmsModel.
            tmpModel.setPackage(JavaProject.getInstance((Project)Ide.getDefaultProject().getData()).getDefaultPackage());
            tmpModel.setAvailableOperations(jmsModel.getAvailableOperations());
            tmpModel.setJMSDeliveryMode(jmsModel.getJMSDeliveryMode());
            tmpModel.setJMSExpiration(jmsModel.getJMSExpiration());
            tmpModel.setJMSPriority(jmsModel.getJMSPriority());
            tmpModel.setJMSType(jmsModel.getJMSType());
            tmpModel.setPrimaryConnectionFactory(jmsModel.getPrimaryConnectionFactory());
            tmpModel.setPrimaryDestination(jmsModel.getPrimaryDestination());
            tmpModel.setPrimaryDestinationType(jmsModel.getPrimaryDestinationType());
            tmpModel.setReplyTo(jmsModel.isReplyTo());
            tmpModel.setReplyToConnectionFactory(jmsModel.getReplyToConnectionFactory());
            tmpModel.setReplyToDestination(jmsModel.getReplyToDestination());
            tmpModel.setReplyToDestinationType(jmsModel.getReplyToDestinationType());
        }
    }

    /**
     * Retrieves the JMSPublishModel for the service.
     *
     * @return JMSPublishModel representing the service.
     */
    public JMSPublishModel getJMSModel() {
        return null;
    }

    /**
     * Sets the JAXRPCSvcModel of the service.
     *
     * @param jaxrpcModel the {@link JAXRPCSvcModel} representing the service.
     */
    public void setJAXRPCModel(JAXRPCSvcModel jaxrpcModel) {
        // Replaces any existing model without conditions. Passing null clears it, which lets
        // setModel, setSPModel and setJMSModel build a new one.
        m_jaxrpcModel = jaxrpcModel;
    }

    /**
     * Retrieves the JAXRPCSvcModel for the service.
     *
     * @return JAXRPCSvcModel representing the service.
     */
    public JAXRPCSvcModel getJAXRPCModel() {
        return m_jaxrpcModel;
    }

    /**
     * Associates the webservices with the specified archive profile.
     *
     * @param archiveProfile the WebServicesArchiveProfile associated with
     *                       this descriptor.
     * @undocumented
     */
    public void setArchiveProfile(WebServicesArchiveProfile archiveProfile) {
        // Only a real change swaps the profile and marks the folder dirty, so setting the same
        // profile again does not dirty the folder.
        if (ModelUtil.areDifferent(m_archiveProfile, archiveProfile)) {
            setArchiveProfileImpl(archiveProfile);
            markDirty(true);
        }
    }

    private void setArchiveProfileImpl(WebServicesArchiveProfile archiveProfile) {
        // The old profile is unlinked before the new one is linked, so dirty propagation follows
        // only the current profile.
        unlinkEmbeddedDirtyable(m_archiveProfile);
        m_archiveProfile = archiveProfile;
        linkEmbeddedDirtyable(m_archiveProfile);
    }

    /**
     * Returns the archive profile this descriptor is associated with
     *
     * @return the WebServicesArchiveProfile associated with this descriptor
     *         or null if it doesn't have a profile associated to it.
     * @undocumented
     */
    public WebServicesArchiveProfile getArchiveProfile() {
        return m_archiveProfile;
    }

    /**
     * Returns the shortlabel to display for this folder.
     * This implementation returns the Web Service URI.
     *
     * @return "short label" String to describe this WebServicesFolder.
     * @undocumented
     */
    public String getShortLabel() {
        // Requires a JAX-RPC model to have been set; there is no fallback label.
        return m_jaxrpcModel.getURIString();
    }
    
    public BasePublishModel getPublishModel() {
        return null;
    }

    /**
     * Created up front so that setDefaultJarURL has a profile to update before setArchiveProfile
     * is ever called.
     */
    private WebServicesArchiveProfile m_archiveProfile = new WebServicesArchiveProfile();
    private Integer                   m_deployPlatform;
    private URL                       m_webServiceURL;
    private URL                       m_defaultJarURL;
    private JAXRPCSvcModel            m_jaxrpcModel;
}
