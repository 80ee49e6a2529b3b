/*
 * Time units expressed as counts of seconds.
 */
package unnamed;

public interface TimeConstants {
    int ONE_SECOND = 1;
    int ONE_MINUTE = 60;
    /**
     * For example, an hour is 3600 and a day is 86400.
     */
    int ONE_HOUR = 60 * 60;
    int ONE_DAY = 60 * 60 * 24;
}
