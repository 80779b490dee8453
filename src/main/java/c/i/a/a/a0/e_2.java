package c.i.a.a.a0;

/**
 * What the legacy (older API) point info parts offer their readers.
 */
public interface e_2 {

    /** Points that lapse, with their date. */
    interface a_2 {
        String getInvalidDpoint();

        String getInvalidDpointPeriod();
    }

    /** Points limited in time, with their date. */
    interface b_2 {
        String getLimitedDpoint();

        String getLimitedDpointPeriod();
    }
}
