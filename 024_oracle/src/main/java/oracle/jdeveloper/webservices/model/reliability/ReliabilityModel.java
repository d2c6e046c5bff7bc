/*
 * Wraps a ReliabilityServerType built by ObjectFactory and exposes typed getters and setters for
 * WS reliable messaging settings: the message store, cleanup interval, ack interval, ordering
 * interval, ack limit and maximum message age. Each setter creates its nested element on first
 * write, and each getter returns a fixed default when the element or its value is absent. The
 * enabled flag alone is kept in the inherited storage rather than in the wrapped object. copyTo
 * moves the wrapped object to a target and rebuilds this one from per-element copies, and a shared
 * validator checks the values only while reliability is enabled.
 */
package oracle.jdeveloper.webservices.model.reliability;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.webservices.model.security.AckIntervalType;
import oracle.jdeveloper.webservices.model.security.AckLimitType;
import oracle.jdeveloper.webservices.model.security.CleanupIntervalType;
import oracle.jdeveloper.webservices.model.security.MaxAgeType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.OrderIntervalType;
import oracle.jdeveloper.webservices.model.security.ReliabilityServerType;
import oracle.jdeveloper.webservices.model.security.ServerRepositoryType;

/**
 * Externalize reliability properties from the container
 * deployment descriptor.
 */
public class ReliabilityModel extends ExternalPropertyGroup {
    /**
     * Starts with an empty reliability object, so every getter returns its default until a setter
     * runs.
     */
    public ReliabilityModel() {
        m_reliability = s_fac.createReliabilityServerType();
    }
    
    /**
     * Keeps the given object itself, not a copy, so setter changes are visible through the
     * caller's reference too.
     */
    public ReliabilityModel(ReliabilityServerType reliability){ 
        m_reliability = reliability;
    }
    
    /**
     * The storage goes to the parent class, where the enabled flag is read and written, while the
     * reliability values start empty.
     */
    public ReliabilityModel(HashStructure storage) {
        super(storage);
        m_reliability = s_fac.createReliabilityServerType();
    }

    /**
     * Returns the live wrapped object, so callers that change it change this model.
     */
    ReliabilityServerType getReliabilityData(){
        return m_reliability;
    }
    
    void setReliabilityData(ReliabilityServerType reliabilityData){
        m_reliability = reliabilityData;
    }
    
    /**
     * Set whether reliability is enabled by this server
     * @param enabled
     */
    public void setEnabled(boolean enabled){
        m_storage.putBoolean(WSRM_ENABLED, enabled);
    }
    
    /**
     * @return true if reliability is enabled
     */
    public boolean isEnabled(){
        // A missing key counts as enabled, so validation runs unless the flag was explicitly set
        // to false.
        return m_storage.getBoolean(WSRM_ENABLED, true);
    }

    /**
     * Sets the reliability store to use
     * @param inMemory true for in memory, otherwise jdbc
     * @param name the name of the in memory store or 
     * jdbc location
     */
    public void setRepository(boolean inMemory, String name){
        // The repository element is created on first use and attached before its fields are set.
        ServerRepositoryType repos = m_reliability.getRepository();
        if (repos == null){
            repos = s_fac.createServerRepositoryType();
            m_reliability.setRepository(repos);
        }
        // Only the field for the chosen kind is written; the other keeps its old value, but
        // getRepositoryName reads only the field that matches the stored type.
        if (inMemory){
            repos.setType(MEMORY_STORE);
            repos.setName(name);   
        }else{
            repos.setType(JDBC_STORE);
            repos.setJndiLocation(name);
        }
        
    }
    
    /**
     * @return true if in memory store
     */
    public boolean isMemoryStore(){
        ServerRepositoryType repos = m_reliability.getRepository();
        if (repos == null)
            return true; //memory is default
        // Any type other than the memory string, including the jdbc one, counts as not a memory
        // store.
        return repos.getType().equals(MEMORY_STORE);        
    }
    
    /**
     * @return name of the repository or its location
     * if it is jdbc
     */
    public String getRepositoryName(){
        ServerRepositoryType repos = m_reliability.getRepository();
        if (repos != null){
            // The repository is known to exist here, so this branch is decided purely by its type.
            if (isMemoryStore()){
                return repos.getName();
            } else {
                return repos.getJndiLocation();
            }
        }
        // Null means no store was ever configured, which the validator reports as an undefined
        // message store.
        return null;
    }
    
    /**
     * @param cleanupInterval in seconds
     */
    public void setCleanupInterval(long cleanupInterval){
        CleanupIntervalType cleanup = m_reliability.getCleanupInterval();
        if (cleanup == null){
            cleanup = s_fac.createCleanupIntervalType();
            m_reliability.setCleanupInterval(cleanup);
        }
        // Any long is stored exactly, including zero or negatives; rejecting those is left to the
        // validator.
        cleanup.setValue( BigInteger.valueOf(cleanupInterval));
    }
    
    /**
     * @return dead message expiration check interval in seconds
     */
    public long getCleanupInterval(){
        CleanupIntervalType cleanup = m_reliability.getCleanupInterval();
        if (cleanup == null || cleanup.getValue() == null){
            // 10 * 60 = 600 seconds, used when either the element or its value is missing.
            return 10*60; // 10 minutes is the default
        }else {
            // Values written by the setter started as a long, so converting back loses nothing.
            return cleanup.getValue().longValue();
        }
    }
    
    /**
     * @param ackInterval in seconds
     */
    public void setAckInterval(long ackInterval){
        AckIntervalType ack = m_reliability.getAckInterval();
        if (ack == null) {
            ack = s_fac.createAckIntervalType();
            m_reliability.setAckInterval(ack);
        }
        ack.setValue(BigInteger.valueOf(ackInterval));
    }

    /**
     * @return minimum interval between two acks in seconds
     */
   public long getAckInterval(){
       AckIntervalType ack = m_reliability.getAckInterval();
       if (ack == null || ack.getValue()==null){
           // Default of 60 seconds when the element or its value is missing.
           return 60; //default 1 minute
       }else return ack.getValue().longValue();
    }

   /**
    * 
    * @param orderingInterval in seconds
    */
    public void setOrderingInterval(long orderingInterval){
        OrderIntervalType ord = m_reliability.getOrderInterval();
        if (ord == null){
            ord = s_fac.createOrderIntervalType();
            m_reliability.setOrderInterval(ord);
        }
        ord.setValue(BigInteger.valueOf(orderingInterval));       
    }
    
    /**
     * @return ordered message in-order check interval in
     * seconds
     */
    public long getOrderingInterval(){
        OrderIntervalType ord = m_reliability.getOrderInterval();
        if (ord == null || ord.getValue() == null){
            // Default of 60 seconds when the element or its value is missing.
            return 60; //default 1 minute
        } else {
            return ord.getValue().longValue();
        }
    }
    
    /**
     * @param ackLimit no. of messages service should 
     * process before sending an Ack
     */
    public void setAckLimit(long ackLimit){
        AckLimitType ack = m_reliability.getAckLimit();
        if (ack == null){
            ack = s_fac.createAckLimitType();
            m_reliability.setAckLimit(ack);
        }
        ack.setValue(BigInteger.valueOf(ackLimit));
    }
    
    /**
     * 
     * @return the number of messages to be processed before
     * the Ack is sent
     */
    public long getAckLimit(){
        AckLimitType ack = m_reliability.getAckLimit();
        if (ack == null || ack.getValue() == null){
            // Default of 3 messages when the element or its value is missing.
            return 3;// default is 3 msgs
        } else {
            return ack.getValue().longValue();
        }
    }
    
    /**
     * @param maxAge in milliseconds 
     */
    public void setMaxAge(long maxAge){
        MaxAgeType max = m_reliability.getMaxAge();
        if (max == null){
            max = s_fac.createMaxAgeType();
            m_reliability.setMaxAge(max);
        }
        max.setValue(BigInteger.valueOf(maxAge));
    }

    /**
     * @return maximum age for a message in milliseconds
     */
    public long getMaxAge(){
        MaxAgeType max = m_reliability.getMaxAge();
        //Default (if not configured) is 24 hours
        if (max == null || max.getValue() == null){
            // 24*60*60*1000 = 86,400,000 milliseconds, computed in int arithmetic, which fits
            // below the int limit before being widened to long.
            return 24*60*60*1000;
        }else{
            return max.getValue().longValue();
        }

    }
    
    /**
     * Built on the first call and then shared by every instance of this model.
     */
    protected Validator getDefaultValidator() {
        if (s_validator == null) {
            s_validator = new ReliabilityModelValidator();
        }
        return s_validator;
    }

    /**
     * Casts the target, so a target of any other group type throws ClassCastException.
     */
    public void copyTo(ExternalPropertyGroup target) {

        ReliabilityModel t = (ReliabilityModel) target;
        //shallow copy to the target
        t.m_reliability = this.m_reliability;
        //clone the rest of the fields
        this.m_reliability = s_fac.createReliabilityServerType();
        
        // Each block copies an element only when it is present, so absent elements stay absent and
        // both models still report the same defaults; the copied BigInteger values are immutable
        // and can be shared.
        AckIntervalType ackInt = t.m_reliability.getAckInterval();
        if (ackInt != null){
            AckIntervalType copyAckInt = s_fac.createAckIntervalType();
            copyAckInt.setValue(ackInt.getValue());
            m_reliability.setAckInterval(copyAckInt);
        }
        
        AckLimitType ackLim = t.m_reliability.getAckLimit();
        if (ackLim != null){
            AckLimitType copyAckLim = s_fac.createAckLimitType();
            copyAckLim.setValue(ackLim.getValue());
            m_reliability.setAckLimit(copyAckLim);
        }
        
        CleanupIntervalType cleanup = t.m_reliability.getCleanupInterval();
        if (cleanup != null){
            CleanupIntervalType copyCleanup = s_fac.createCleanupIntervalType();
            copyCleanup.setValue(cleanup.getValue());
            m_reliability.setCleanupInterval(copyCleanup);
        }
        
        MaxAgeType max = t.m_reliability.getMaxAge();
        if (max != null){
            MaxAgeType copyMax = s_fac.createMaxAgeType();
            copyMax.setValue(max.getValue());
            m_reliability.setMaxAge(copyMax);
        }
        
        OrderIntervalType ordInt = t.m_reliability.getOrderInterval();
        if (ordInt != null){
            OrderIntervalType copyOrdInt = s_fac.createOrderIntervalType();
            copyOrdInt.setValue(ordInt.getValue());
            m_reliability.setOrderInterval(copyOrdInt);
        }
        
        // All three repository fields are copied whatever the type, so a stale name or JNDI
        // location carries over as well.
        ServerRepositoryType repos = t.m_reliability.getRepository();
        if (repos != null){
            ServerRepositoryType copyRepos= s_fac.createServerRepositoryType();
            copyRepos.setJndiLocation(repos.getJndiLocation());
            copyRepos.setName(repos.getName());
            copyRepos.setType(repos.getType());
            m_reliability.setRepository(copyRepos);
        }
    }

    /**
     * The wrapped settings object; copyTo and setReliabilityData replace it.
     */
    private ReliabilityServerType m_reliability;
   
    /**
     * Values written to the repository type field; isMemoryStore compares against the memory one.
     */
    private static final String MEMORY_STORE = "memory";
    private static final String JDBC_STORE = "jdbc";
    private static final ObjectFactory s_fac = new ObjectFactory();    
    private static Validator s_validator;

    /**
     * The WSRM_ names below identify the properties the validator can check; in this class they
     * are not storage keys, since the values live in m_reliability.
     */
    public static final String GROUP_NAME = "WS_RELIABILITY_PROPERTIES";
    public static final String WSRM_REPOSITORY = "WSRM_REPOSITORY";
    public static final String WSRM_CLEANUP_INTERVAL = "WSRM_CLEANUP_INTERVAL";
    public static final String WSRM_ACK_INTERVAL = "WSRM_ACK_INTERVAL";
    public static final String WSRM_ORDERING_INTERVAL = "WSRM_ORDERING_INTERVAL";
    public static final String WSRM_ACK_LIMIT =   "WSRM_ACK_LIMIT";
    public static final String WSRM_MAX_AGE = "WSRM_MAX_AGE";
    /**
     * The only key this class reads from or writes to the inherited storage.
     */
    private static final String WSRM_ENABLED = "WSRM_ENABLED";
    
    private static class ReliabilityModelValidator extends Validator {

        /**
         * Registers the six checkable property names with the base validator.
         */
        private ReliabilityModelValidator() {
            super(new String[] { WSRM_ACK_INTERVAL, WSRM_MAX_AGE,
                    WSRM_ORDERING_INTERVAL, WSRM_CLEANUP_INTERVAL,
                    WSRM_ACK_LIMIT, WSRM_REPOSITORY });
        }

        /**
         * Returns a list of localized message strings, one per failed rule; an empty list means no
         * errors.
         */
        protected List getValidationErrors(CoreHashStructureModel model,
                String[] attrs, boolean excludeMode, Map ignore) {
            List errors = new ArrayList();

            // Retrieve list of attributes to return errors for
            Iterator validateProperties = getPropertiesToValidate(attrs,
                    excludeMode);
            // The cast assumes the validator is only used with ReliabilityModel instances.
            ReliabilityModel rm = (ReliabilityModel) model;
            //If the ws-rm is not enabled then skip validation
            if (!rm.isEnabled()) {
                // When reliability is disabled no rule is checked, so even negative or missing
                // values give an empty list.
                return errors;
            }

            while (validateProperties.hasNext()) {
                String prop = (String) validateProperties.next();

                // Intervals and age must be at least 1, while ordering interval and ack limit may
                // be 0; the defaults (60, 86,400,000, 60, 600 and 3) pass every rule, and an ack
                // interval of 0 fails while an ack limit of 0 passes.
                if (prop.equals(WSRM_ACK_INTERVAL)) {
                    if (rm.getAckInterval() < 1) {
                        errors.add(ModelArb.getString(ModelArb.WSRM_ACK_INTERVAL_POSITIVE));
                    }
                } else if (prop.equals(WSRM_MAX_AGE)) {
                    if (rm.getMaxAge() < 1) {
                        errors.add(ModelArb.getString(ModelArb.WSRM_MAX_AGE_POSITIVE));
                    }
                } else if (prop.equals(WSRM_ORDERING_INTERVAL)) {
                    // Zero is allowed here, unlike the ack interval, since only negatives fail.
                    if (rm.getOrderingInterval() < 0) {
                        errors.add(ModelArb
                                .getString(223));
                    }
                } else if (prop.equals(WSRM_CLEANUP_INTERVAL)) {
                    if (rm.getCleanupInterval() < 1) {
                        errors.add(ModelArb
                                .getString(224));
                    }
                } else if (prop.equals(WSRM_ACK_LIMIT)) {
                    if (rm.getAckLimit() < 0) {
                        errors.add(ModelArb.getString(ModelArb.WSRM_ACK_LIMIT_NOT_NEGATIVE));
                    }
                } else if (prop.equals(WSRM_REPOSITORY)){
                    // A name made only of spaces trims to length 0, so "  " is reported as an
                    // undefined store just like null.
                    if (rm.getRepositoryName() == null || rm.getRepositoryName().trim().length() == 0){
                        errors.add(ModelArb.getString(ModelArb.WSRM_MESSAGE_STORE_NOT_DEFINED));
                    }else{
                        // A non-blank name goes on to the inherited name check, which adds any
                        // errors to the same list.
                        validateName(rm.getRepositoryName(), errors);
                    }
                    
                }
            }
            // Errors appear in the order the selected properties were iterated.
            return errors;
        }
    }
}
