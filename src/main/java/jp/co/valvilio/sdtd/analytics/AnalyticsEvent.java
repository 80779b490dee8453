package jp.co.valvilio.sdtd.analytics;

import java.io.Serializable;
import java.util.Map;

/**
 * The analytics event metadata object, comprising event name and optional
 * parameters.
 */
public final class AnalyticsEvent implements Serializable {
    
    /**
     * The eventName property.
     */
    public final String name;
    
    /**
     * The parameters property.
     */
    public final Map<?, ?> parameters;
    
    /**
     * Constructor for a new event instance with optional parameters.
     * 
     * @param n The action or event to be tracked
     * @param p The parameters to be included with this event
     */
    public AnalyticsEvent(String n, Map<?, ?> p) {
        
        // assign necessary event metadata
        name = n;
        // The map is kept as given, not copied. Serializing the event also serializes the map, so
        // its entries must be serializable.
        parameters = p;
        
    }
    
}
