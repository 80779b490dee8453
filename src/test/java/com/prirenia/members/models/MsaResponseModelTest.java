/*
 * Parses two XML responses into MsaCoinHoldingModel with a plain Simple XML Persister: a success
 * carrying a coin balance and a failure carrying an error code. Each case checks the result code
 * against its constant and which of the coin and error models is filled.
 */
package com.prirenia.members.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

/** The MSA API answers in XML; its models read it with Simple XML, as the Retrofit converter does. */
@RunWith(RobolectricTestRunner.class)
public class MsaResponseModelTest {

    @Test
    public void readsCoinBalanceAndErrors() throws Exception {
        Persister persister = new Persister();
        // result_code 1 must read as RESULT_SUCCESS_CODE, and holding_coin stays the string "120".
        // With no error element present, the error model is null.
        MsaCoinHoldingModel ok = persister.read(MsaCoinHoldingModel.class,
                "<response><result_code>1</result_code><result><data><holding_coin>120</holding_coin></data></result></response>");
        assertEquals(MsaResponseModel.RESULT_SUCCESS_CODE, ok.getResultCode());
        assertEquals("120", ok.getCoinModel().getHoldingCoin());
        assertNull(ok.getMsaErrorModel());

        MsaCoinHoldingModel failed = persister.read(MsaCoinHoldingModel.class,
                "<response><result_code>9</result_code><error><data><error_code>E001</error_code></data></error></response>");
        assertEquals(MsaResponseModel.RESULT_FAILURE_CODE, failed.getResultCode());
        assertNull(failed.getCoinModel());
        assertEquals("E001", failed.getMsaErrorModel().getErrorCode());
    }
}
