/*
 * Trailer factory handed to the composite transactor in ScanFragment.setup. Each call returns a
 * new ScanResultHandler bound to the same ScanFragment and ignores the result argument.
 */
package scan;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.mlsdk.common.MLCompositeTransactor;
import com.huawei.hms.mlsdk.common.MLResultTrailer;

public final class ScanTrailerFactory implements MLCompositeTransactor.TrailerFactory<HmsScan> {
    public final ScanFragment engine;

    public ScanTrailerFactory(ScanFragment engine) {
        this.engine = engine;
    }

    @Override
    public final MLResultTrailer<HmsScan> create(HmsScan result) {
        return new ScanResultHandler(engine);
    }
}
