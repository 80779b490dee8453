package com.prirenia.members.models.common;

import android.content.Context;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStateStore;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.logging.AppLogger;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 会員クーポン
 */
@Root(name = "data", strict = false)
public class CouponModel implements Serializable {
    /**
     * クーポン分類
     */
    public static final String COUPON_CATEGORY_MEMBER = "1"; //!< 会員クーポン
    /**
     * Categories are compared as strings with TextUtils.equals in isUsedCoupon, so a value other
     * than "1" or "2" falls through to the warning branch.
     */
    public static final String COUPON_CATEGORY_COMMON = "2"; //!< 共通クーポン

    /**
     * クーポン表示フラグ
     */
    public static final int CODE_DISP_FLG = 1; //!< フラグON「使用コード」を表示する

    /**
     * クーポン使用済みフラグ
     */
    public static final int USED_FLG = 1; //!< フラグON「使用済み」

    /**
     * クーポンステータス
     */
    public enum CouponStatus {
        /**
         * Each status carries an explicit id rather than relying on ordinal(), so the constants
         * can be reordered without changing the numbers 0, 1 and 2.
         */
        UNUSED(0),   //!< 未使用
        FAVORITE(1), //!< お気に入り
        USED(2);     //!< 使用済み

        /**
         * Numeric value of the status, separate from the enum's ordinal.
         */
        private final int id;

        private CouponStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Also the key for the stored use counts that isUsedCoupon looks up for common coupons.
     */
    @Element(name = "coupon_no")
    private String couponNo;

    @Element(name = "coupon_category")
    private String couponCategory;

    @Element(name = "top_title")
    private String topTitle;

    @Element(name = "top_image_url")
    private String topImageUrl;

    /**
     * Must match the pattern in format_date_yyyy_mm_dd_mm_ss; otherwise isNewCoupon treats the
     * start as time zero.
     */
    @Element(name = "start_date")
    private String startDate;

    /**
     * Kept raw; getEndDate reformats it and getNotconvertedEndDate returns it unchanged.
     */
    @Element(name = "end_date")
    private String endDate;

    @Element(name = "coupon_title")
    private String couponTitle;

    /**
     * Only consulted for common coupons; 0 means the coupon is never reported as used.
     */
    @Element(name = "use_frequency")
    private int useFrequency;

    /**
     * Compare against CODE_DISP_FLG to decide whether the use code is shown.
     */
    @Element(name = "code_disp_flg")
    private int codeDispFlg;

    /**
     * Elements marked required = false may be absent from the XML; strings then stay null and ints
     * stay 0. A missing required element makes parsing fail.
     */
    @Element(name = "code_to_use", required = false)
    private String codeToUse;

    @Element(name = "description", required = false)
    private String description;

    @Element(name = "image_url1", required = false)
    private String imageUrl1;

    @Element(name = "detail_wording1", required = false)
    private String detailWording1;

    @Element(name = "image_url2", required = false)
    private String imageUrl2;

    @Element(name = "detail_wording2", required = false)
    private String detailWording2;

    @Element(name = "image_url3", required = false)
    private String imageUrl3;

    @Element(name = "detail_wording3", required = false)
    private String detailWording3;

    @Element(name = "text1", required = false)
    private String text1;

    @Element(name = "conditions", required = false)
    private String conditions;

    /**
     * Left at 0 when absent, which makes isFirstLoginCoupon return false.
     */
    @Element(name = "first_login_coupon_flg", required = false)
    private int firstLoginCouponFlg;

    /**
     * Only consulted for member coupons; common coupons use the stored count instead.
     */
    @Element(name = "used_flg")
    private int usedFlg;


    /**
     * The default constructor for CouponModel used by Simple Framework
     */
    public CouponModel() {
        // Default Constructor for CouponModel used by Simple Framework
    }

    /**
     * Constructor to set values after reading them from the xml layer
     *
     * @param couponNo            This is the coupon ID number
     * @param couponCategory      Coupon category
     * @param topTitle            The title that appears over the image in the card
     * @param topImageUrl         The image to be displayed above the title
     * @param startDate           First date that the coupon is valid for usage
     * @param endDate             The last date the coupon can be used before it becomes invalid
     * @param couponTitle         The title of the coupon
     * @param useFrequency        How often a coupon can be used
     * @param codeDispFlg         Flag the decides to display the coupon code or not
     * @param codeToUse           The code that can be used with the coupon
     * @param description         The description of the coupon
     * @param imageUrl1           The first image of the coupon
     * @param detailWording1      The description for the first image of the coupon
     * @param imageUrl2           The second image of the coupon
     * @param detailWording2      The description for the second image of the coupon
     * @param imageUrl3           The third image of the coupon
     * @param detailWording3      The description for the third image of the coupon
     * @param text1               Some text to be used as a heading
     * @param conditions          The conditions for  using the coupon
     * @param firstLoginCouponFlg First login coupon flag
     * @param usedFlg             Used flag
     */
    public CouponModel(String couponNo, String couponCategory, String topTitle, String topImageUrl, String startDate, String endDate, String couponTitle, int useFrequency, int codeDispFlg, String codeToUse, String description, String imageUrl1, String detailWording1, String imageUrl2, String detailWording2, String imageUrl3, String detailWording3, String text1, String conditions, int firstLoginCouponFlg, int usedFlg) {
        // Assigns every field directly, with no parsing or checks, so the date strings must
        // already be in the resource input pattern for the date getters and isNewCoupon to work.
        this.couponNo = couponNo;
        this.couponCategory = couponCategory;
        this.topTitle = topTitle;
        this.topImageUrl = topImageUrl;
        this.startDate = startDate;
        this.endDate = endDate;
        this.couponTitle = couponTitle;
        this.useFrequency = useFrequency;
        this.codeDispFlg = codeDispFlg;
        this.codeToUse = codeToUse;
        this.description = description;
        this.imageUrl1 = imageUrl1;
        this.detailWording1 = detailWording1;
        this.imageUrl2 = imageUrl2;
        this.detailWording2 = detailWording2;
        this.imageUrl3 = imageUrl3;
        this.detailWording3 = detailWording3;
        this.text1 = text1;
        this.conditions = conditions;
        this.firstLoginCouponFlg = firstLoginCouponFlg;
        this.usedFlg = usedFlg;
    }

    /**
     * This function returns the code display flag
     *
     * @return code display flag
     */
    public int getCodeDispFlg() {
        return codeDispFlg;
    }

    /**
     * This function returns the code that can be used with the coupon
     *
     * @return code that can be used with the coupon
     */
    public String getCodeToUse() {
        return codeToUse;
    }

    /**
     * This function returns the conditions for  using the coupon
     *
     * @return conditions for  using the coupon
     */
    public String getConditions() {
        return conditions;
    }

    /**
     * This function returns the couponcategory
     *
     * @return coupon category
     */
    public String getCouponCategory() {
        return couponCategory;
    }

    /**
     * This function returns the unique id number for the coupon
     *
     * @return coupon id
     */
    public String getCouponNo() {
        return couponNo;
    }

    /**
     * This function returns the title of the coupon
     *
     * @return coupon title
     */
    public String getCouponTitle() {
        return couponTitle;
    }

    /**
     * This function returns the description for the coupon
     *
     * @return coupon description
     */
    public String getDescription() {
        return description;
    }

    /**
     * This function returns the description for the first image of the coupon
     *
     * @return description for the first image of the coupon
     */
    public String getDetailWording1() {
        return detailWording1;
    }

    /**
     * This function returns the description for the second image of the coupon
     *
     * @return description for the second image of the coupon
     */
    public String getDetailWording2() {
        return detailWording2;
    }

    /**
     * This function returns the description for the third image of the coupon
     *
     * @return description for the third image of the coupon
     */
    public String getDetailWording3() {
        return detailWording3;
    }

    /**
     * This function returns the coupon end date
     *
     * @return coupon end date
     */
    public String getEndDate() {
        // Returns the display-formatted date, or "" when the raw value is empty or cannot be
        // parsed.
        return convertEndDate(endDate);
    }

    /**
     * This function returns the first login flag for the coupon
     *
     * @return first login flag for the coupon
     */
    public int getFirstLoginCouponFlg() {
        return firstLoginCouponFlg;
    }

    /**
     * This function returns the url of the first image of the coupon
     *
     * @return url of the first image of the coupon
     */
    public String getImageUrl1() {
        return imageUrl1;
    }

    /**
     * This function returns the url of the second image of the coupon
     *
     * @return url of the second image of the coupon
     */
    public String getImageUrl2() {
        return imageUrl2;
    }

    /**
     * This function returns the url of the third image of the coupon
     *
     * @return url of the third image of the coupon
     */
    public String getImageUrl3() {
        return imageUrl3;
    }

    /**
     * This function returns the non converted end date of the coupon
     *
     * @return non converted end date of the coupon
     */
    public String getNotconvertedEndDate() {
        return endDate;
    }

    /**
     * This function returns the start date for the coupon
     *
     * @return start date for the coupon
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * This function returns the text used as the label for the coupon
     *
     * @return text used as the label for the coupon
     */
    public String getText1() {
        return text1;
    }

    /**
     * This function returns the top image of the coupon
     *
     * @return top image of the coupon
     */
    public String getTopImageUrl() {
        return topImageUrl;
    }

    /**
     * This function returns the top title of coupon
     * which is displayed over the thumbnail of the coupon
     *
     * @return top title of coupon
     */
    public String getTopTitle() {
        return topTitle;
    }

    /**
     * This function returns the usage frequency of the coupon
     *
     * @return frequency of usage for the coupon
     */
    public int getUseFrequency() {
        return useFrequency;
    }

    /**
     * This function returns the used flag for the coupon
     *
     * @return used flag for the coupon
     */
    public int getUsedFlg() {
        return usedFlg;
    }

    /**
     * This function returns if the first login detail is flagged to true or not
     *
     * @return if the first login detail is flagged to true or not
     */
    public boolean isFirstLoginCoupon() {
        // Only the exact value 1 counts; any other value, including a missing element, is false.
        return (firstLoginCouponFlg == 1);
    }

    /**
     * This function returns if the coupon is used or not
     *
     * @return if the coupon is used or not
     */
    public boolean isUsedCoupon() {
        // Needs MembersApplication.instance to be initialised before this is called.
        AppStateStore preference = MembersApplication.instance.preferences;
        if (TextUtils.equals(couponCategory, COUPON_CATEGORY_COMMON)) {
            // A frequency of 0 short-circuits before the stored count is read, so such coupons
            // never count as used.
            if (useFrequency == 0) {
                return false;
            }
            // A coupon number with no stored entry is treated as not yet used.
            Integer useCount = (Integer) preference.getCouponUsedData().get(couponNo);
            if (useCount == null) {
                return false;
            }
            // Used once the count reaches the frequency. With a frequency of 3, a count of 2 gives
            // false and a count of 3 or more gives true.
            return !(useCount < useFrequency);
        } else if (TextUtils.equals(couponCategory, COUPON_CATEGORY_MEMBER)) {
            // True exactly when usedFlg equals USED_FLG.
            return !(usedFlg != USED_FLG);
        } else {
            // An unknown category is logged and reported as unused rather than throwing.
            AppLogger.logger.logWarning(couponCategory);
            return false;
        }
    }

    /**
     * This function returns if the coupon is new or not
     *
     * @return if the coupon is new or not
     */
    public boolean isNewCoupon() {
        // An empty or unparsable start date becomes 0, so the duration is huge and the coupon is
        // never new.
        final DateTime startTime = new DateTime(convertStartDate(startDate));
        final DateTime nowTime = new DateTime();
        final Duration duration = new Duration(startTime, nowTime);
        // Whole days are truncated. 2 days 23 hours gives 2 and counts as new, while exactly 3
        // days does not. A start in the future gives a negative duration, which also counts as
        // new.
        return (duration.getStandardDays() < 3);
    }

    /**
     * This function converts the end date of the coupon from string to date format
     *
     * @param endDate the end date of the coupon
     * @return converted end date of the coupon
     */
    private String convertEndDate(String endDate) {
        // Formatters are created on each call because SimpleDateFormat is not thread-safe and must
        // not be shared. The patterns come from string resources and use the default locale.
        final Context context = MembersApplication.instance.appContext;
        String formattedDate = "";
        if (!TextUtils.isEmpty(endDate)) {
            DateFormat sdfIn = new SimpleDateFormat(context.getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault());
            DateFormat sdfOut = new SimpleDateFormat(context.getString(R.string.format_date_coupon), Locale.getDefault());
            try {
                formattedDate = sdfOut.format(sdfIn.parse(endDate));
            } catch (ParseException e) {
                // A parse failure is only logged, and the method returns "".
                AppLogger.logger.logFatal(endDate);
            }
        }
        return formattedDate;
    }

    /**
     * This function converts the start date for the coupon from string to long
     *
     * @param startDate the start date for the coupon
     * @return converted start date for the coupon
     */
    private long convertStartDate(String startDate) {
        final Context context = MembersApplication.instance.appContext;
        // Stays 0 (time zero) when the input is empty or fails to parse.
        long test = 0;
        if (!TextUtils.isEmpty(startDate)) {
            DateFormat sdfIn = new SimpleDateFormat(context.getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault());
            try {
                test = sdfIn.parse(startDate).getTime();
            } catch (ParseException e) {
                AppLogger.logger.logFatal(startDate);
            }
        }
        return test;
    }
}
