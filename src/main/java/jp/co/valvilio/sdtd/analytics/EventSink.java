package jp.co.valvilio.sdtd.analytics;

/**
 * Marker interface for analytics event sinks.
 */
public interface EventSink {

}
