package credential;

/**
 * The UCS credential service as HUAWEI Network Kit's RestClient builds it.
 */
public interface RemoteCredentialApi {
}
