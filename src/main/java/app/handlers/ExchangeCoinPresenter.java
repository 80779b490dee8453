/*
 * Builds the list of coin amounts a holder can exchange, as strings formatted for the default
 * locale. buildExchangeOptions reads the exchange step and the minimum from the constants and
 * parses the held-coin text with parseCoins. It then emits each multiple of the step, up to the
 * holding, that meets the minimum.
 */
package app.handlers;

import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.ConstantsModel;

import app.fragments.CoinExchangeFormFragment;
import app.logging.AppLogger;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class ExchangeCoinPresenter extends PullRefreshPresenter2 {

    public CoinModel coinInfo;

    public ConstantsModel constants;

    public CoinExchangeFormFragment dataSource;

    public String exchangeText;

    public String[] exchangeOptions;

    public String holdingCoinText;

    public CoinExchangeFormFragment activity;

    public static String[] buildExchangeOptions(ConstantsModel constants, CoinModel coinInfo) {
        ArrayList options = new ArrayList();

        try {
            NumberFormat formatter = NumberFormat.getNumberInstance();

            int exchangeFromCoins = 0;

            if (constants != null) {
                exchangeFromCoins = constants.getExchangeFromCoins();
            }

            int minCoins = constants.getExchangeMinCoins();

            // Integer division drops any remainder. A holding of "1,050" with a step of 100 gives
            // 10, and a minimum of 300 then yields 300 through 1000, eight options. A step of 0
            // throws here; the exception is logged and an empty array is returned.
            int exchangeTimes = parseCoins(coinInfo.getHoldingCoin()) / exchangeFromCoins;

            for (int index = 0; index < exchangeTimes; index++) {
                int optionCoins = exchangeFromCoins * (index + 1);

                if (optionCoins >= minCoins) {
                    options.add(formatter.format(optionCoins));
                }
            }
        } catch (Exception err) {
            Object[] logArgs = new Object[0];

            AppLogger.e(logArgs);
        }

        return (String[]) options.toArray(new String[options.size()]);
    }

    /**
     * Commas are removed before parsing, so "1,050" gives 1050. Null or non-numeric input is
     * logged and yields 0.
     */
    public static int parseCoins(String input) {
        int value = 0;

        try {
            value = Integer.parseInt(input.replaceAll(",", ""));
        } catch (NullPointerException | NumberFormatException err) {
            Object[] logArgs = new Object[0];

            AppLogger.e(logArgs);
        }
        return value;
    }
}
