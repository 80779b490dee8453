package jp.co.valvilio.sdtd.analytics;

/**
 * The body the events endpoint answers a flush with. Gson maps it; the flush only needs to know
 * that an answer came, so no field of it is read.
 */
public final class LocationPermissionFragment {
}
