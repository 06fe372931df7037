/*
 * Shared constants for the filter request and result codes, the bundle key and two date formats,
 * plus a check that decides whether interstitials are enabled and a helper that reads the current
 * time.
 */
package es.tortalia.arabeta7adoth.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class AppUtils {

    public static final int REQUESTFILTER=9923;
    public static final int RESULTFILTEROK=9924;
    public static final String FILTERBUNDLE="filter";

    public static final String patronJsonSpace="-----";

    public static final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat FORMAT_LAST_DATE=new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * After a successful parse, both branches return true. The result is false only when sdf.parse
     * throws ParseException.
     */
    public static boolean isEnableIntertitial(){
        Date dateF = null;
        try {
            String dateString="2017-11-00";
            dateF = sdf.parse(dateString);

            Date now = new Date();
            if (now.after(dateF)){
                return true;
            }
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * A new GregorianCalendar starts at the current instant, so this returns the current time in
     * epoch milliseconds.
     */
    public static Long getDateByLastDate() {
        return new GregorianCalendar().getTimeInMillis();
    }
}
