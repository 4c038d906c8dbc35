/*
 * Holds a check-in countdown in seconds and a day count, and formats the countdown as a
 * zero-padded HH:MM:SS string.
 */
package com.privoto.pro.data.bean.reponse;

public class CheckInProgress {
    public int countdown;
    public int days;

    public int getCountdown() {
        return countdown;
    }

    /**
     * Zero returns just "0", not "00:00:00". Otherwise 3725 gives hour 1, 125 seconds left, minute
     * 2 and second 5, so "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public String getCountdownTime() {
        if (countdown == 0) {
            return "0";
        }
        String showTime = "";
        //获取小时数（相减的秒数 / 一小时的秒数(3600s) 取整数）
        int hour = countdown / (3600);
        //获取小时后剩的秒数
        int sr = countdown - 3600 * hour;
        int min = sr / (60);//获取分钟
        // Recomputes sr as the seconds left after whole hours and whole minutes, which is 0 to 59
        // for a non-negative countdown.
        sr = countdown - 3600 * hour - 60 * min;   // 60秒=1分钟
        if (hour > 9){
            showTime += "" + hour;
        }else{
            showTime += "0" + hour;
        }
        if (min > 9){
            showTime += ":"+ "" + min;
        }else{
            showTime += ":"+ "0" + min;
        }
        if (sr > 9){
            showTime += ":"+ "" + sr;
        }else{
            showTime += ":"+ "0" + sr;
        }
        return showTime;
    }

    public int getDays() {
        return days;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
