/*
 * Maps month numbers to their English names with a fixed lookup table.
 */
package datepicker.datepickerblockday.utils;

public class Utils {
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    /**
     * The English name of a 1-based month number (1 is January). Any other number gives "".
     */
    public static String getMonthOfEnglish(int month) {
        // Month 12 reads MONTHS[11]; this check keeps 0 or 13 from indexing outside the array.
        if (month < 1 || month > 12) {
            return "";
        }
        return MONTHS[month - 1];
    }
}
