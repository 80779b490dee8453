package credential;

/**
 * The UCS server addresses, looked up through GRS.
 */
public interface GrsUrlProvider {
	String getCdnUrl();

	String getHaUrl();

	String getRootUrl();
}
