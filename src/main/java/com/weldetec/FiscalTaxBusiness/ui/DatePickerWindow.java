/*
 * Wraps a WheelWindow popup as a date picker in year/month or year/month/day mode. init seeds
 * curYear, curMonth and curDay with today's date and fills the wheels with the years 1900–2100 and
 * the months 1–12. In day mode it also prebuilds four day lists of 31, 30, 28 and 29 entries and
 * swaps the right wheel's list whenever the month or the year changes. The wheel listeners and
 * setDate keep the three fields in step with the wheels, and the getters format them with zero
 * padding. In year/month mode the months sit on the right wheel instead of the middle one.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.view.View;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerWindow {
    public static final int MODEL_YEAR_MONTH = 0;//选择年份/月份模式
    public static final int MODEL_YEAR_MONTH_DAY = 1;//选择年份/月份/天模式
    private WheelWindow wheelWindow;
    /**
     * days always points at one of the four prebuilt lists. In year/month mode all day lists stay
     * null.
     */
    private ArrayList<String> years, months, days, days_bigMonth, days_smallMonth, days_secondMonth, days_secondMonth_leapyear;
    private int curYear, curMonth, curDay;//记录当前选择的日期
    private int model = MODEL_YEAR_MONTH_DAY;//默认是年月日选择

    public DatePickerWindow(Context context) {
        wheelWindow = new WheelWindow(context);
        wheelWindow.setResetSelectedPosition(false, 2);
        init();
    }

    //构造一个选择模式
    public DatePickerWindow(Context context, int model) {
        wheelWindow = new WheelWindow(context);
        wheelWindow.setResetSelectedPosition(false, 2);
        this.model = model;
        init();
    }

    private void init() {
        if (model == MODEL_YEAR_MONTH) {
            wheelWindow.setModel(WheelWindow.MODEL_TWO);
        }
        //获取当前日期
        Calendar cale = Calendar.getInstance();
        curYear = cale.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12 to match the month labels.
        curMonth = cale.get(Calendar.MONTH) + 1;
        curDay = cale.get(Calendar.DAY_OF_MONTH);
        years = new ArrayList<String>();
        months = new ArrayList<String>();
        // This range fixes the 201 year entries that setDate's bounds and its year - 1900 position
        // arithmetic rely on.
        for (int i = 1900; i <= 2100; i++) {
            years.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        if (model == MODEL_YEAR_MONTH_DAY) {//年月日
            days = new ArrayList<String>();
            days_bigMonth = new ArrayList<String>();
            days_smallMonth = new ArrayList<String>();
            days_secondMonth = new ArrayList<String>();
            days_secondMonth_leapyear = new ArrayList<String>();
            for (int i = 1; i <= 31; i++) {
                days_bigMonth.add(i + "");
            }
            for (int i = 1; i <= 30; i++) {
                days_smallMonth.add(i + "");
            }
            for (int i = 1; i <= 28; i++) {
                days_secondMonth.add(i + "");
            }
            for (int i = 1; i <= 29; i++) {
                days_secondMonth_leapyear.add(i + "");
            }
            // Picks the day list for today's month. February depends on the year, e.g. February
            // 2024 gets the 29-entry list.
            switch (curMonth) {
                case 1:
                    days = days_bigMonth;
                    break;
                case 2:
                    if (isLeapYear(curYear)) {
                        days = days_secondMonth_leapyear;
                    } else {
                        days = days_secondMonth;
                    }
                    break;
                case 3:
                    days = days_bigMonth;
                    break;
                case 4:
                    days = days_smallMonth;
                    break;
                case 5:
                    days = days_bigMonth;
                    break;
                case 6:
                    days = days_smallMonth;
                    break;
                case 7:
                    days = days_bigMonth;
                    break;
                case 8:
                    days = days_bigMonth;
                    break;
                case 9:
                    days = days_smallMonth;
                    break;
                case 10:
                    days = days_bigMonth;
                    break;
                case 11:
                    days = days_smallMonth;
                    break;
                case 12:
                    days = days_bigMonth;
                    break;
            }
            wheelWindow.setLeftData(years);
            wheelWindow.setMiddleData(months);
            wheelWindow.setRightData(days);
        } else {//年月
            wheelWindow.setLeftData(years);
            wheelWindow.setRightData(months);
        }

        // Only February's length depends on the year, so other months leave the right wheel alone.
        // curDay is then re-read from the right wheel so it follows the item shown after its list
        // is replaced.
        wheelWindow.setLeftWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView view, Object data, int position) {
                curYear = Integer.parseInt(wheelWindow.getLeftCurrentItemData());
                if (model == MODEL_YEAR_MONTH_DAY && curMonth == 2) {
                    if (isLeapYear(curYear)) {
                        days = days_secondMonth_leapyear;
                        wheelWindow.setRightData(days);
                    } else {
                        days = days_secondMonth;
                        wheelWindow.setRightData(days);
                    }
                    curDay = Integer.parseInt(wheelWindow.getRightCurrentItemData());
                }
            }
        });
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 28 or 29 by leap year, and
        // the rest get 30. curDay is then re-read from the refreshed right wheel.
        wheelWindow.setMiddleWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelView view, Object data, int position) {
                //实时获取月份
                curMonth = Integer.parseInt(wheelWindow.getMiddleCurrentItemData());
                if (curMonth == 1 || curMonth == 3 || curMonth == 5 || curMonth == 7 || curMonth == 8 || curMonth == 10 || curMonth == 12) {//大月
                    days = days_bigMonth;
                    wheelWindow.setRightData(days);
                } else if (curMonth == 2) {//二月
                    if (isLeapYear(curYear)) {
                        days = days_secondMonth_leapyear;
                        wheelWindow.setRightData(days);
                    } else {
                        days = days_secondMonth;
                        wheelWindow.setRightData(days);
                    }
                } else {
                    days = days_smallMonth;
                    wheelWindow.setRightData(days);
                }
                curDay = Integer.parseInt(wheelWindow.getRightCurrentItemData());
            }
        });
        // The right wheel holds days in day mode and months in year/month mode, so this listener
        // writes whichever field that wheel holds.
        wheelWindow.setRightWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView view, Object data, int position) {
                if (model == MODEL_YEAR_MONTH_DAY) {
                    curDay = Integer.parseInt((String) view.getItemData(position));
                } else {
                    curMonth = Integer.parseInt((String) view.getItemData(position));
                }
            }
        });
    }

    public void show(View v) {
        wheelWindow.show(v);
    }

    public void dismiss() {
        wheelWindow.dismiss();
    }

    public void setSureListener(View.OnClickListener listener) {
        wheelWindow.setSureListener(listener);
    }

    //获得的数据是 年/月/日 的格式
    public String getDate() {
        String year_s = curYear + "";
        String month_s, day_s;
        if (curMonth / 10 == 0) {
            month_s = "0" + curMonth;
        } else {
            month_s = curMonth + "";
        }
        if (curDay / 10 == 0) {
            day_s = "0" + curDay;
        } else {
            day_s = curDay + "";
        }
        if (model == MODEL_YEAR_MONTH) {
            return year_s + "年" + month_s + "月";
        } else {
            return year_s + "年" + month_s + "月" + day_s + "日";
        }
    }

    /**
     * The year is returned unpadded, e.g. "2024".
     */
    public String getYear() {
        return curYear + "";
    }

    public String getMonth() {
        String month_s;
        if (curMonth / 10 == 0) {
            month_s = "0" + curMonth;
        } else {
            month_s = curMonth + "";
        }
        return month_s;
    }

    public String getDay() {
        String day_s;
        if (curDay / 10 == 0) {
            day_s = "0" + curDay;
        } else {
            day_s = curDay + "";
        }
        return day_s;
    }

    //设置pickview的选择日期，年的格式如2017，月和日的格式如1
    public void setDate(int year, int month, int day) {

        if (year >= 1900 && year <= 2100 && month >= 1 && month <= 12) {
            if (model == MODEL_YEAR_MONTH_DAY) {
                if (month == 2) {//二月
                    if (isLeapYear(year)) {
                        if (day >= 1 && day <= 29) {
                            curYear = year;
                            curMonth = month;
                            curDay = day;
                            days = days_secondMonth_leapyear;
                            wheelWindow.setRightData(days);
                            wheelWindow.setLeftSelectedPositon(year - 1900);
                            wheelWindow.setMiddleSelectedPositon(month - 1);
                            wheelWindow.setRightSelectedPositon(day - 1);
                        }
                    } else {
                        if (day >= 1 && day <= 28) {
                            curYear = year;
                            curMonth = month;
                            curDay = day;
                            days = days_secondMonth;
                            wheelWindow.setRightData(days);
                            wheelWindow.setLeftSelectedPositon(year - 1900);
                            wheelWindow.setMiddleSelectedPositon(month - 1);
                            wheelWindow.setRightSelectedPositon(day - 1);
                        }
                    }
                } else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {//大月
                    if (day >= 1 && day <= 31) {
                        curYear = year;
                        curMonth = month;
                        curDay = day;
                        days = days_bigMonth;
                        wheelWindow.setRightData(days);
                        wheelWindow.setLeftSelectedPositon(year - 1900);
                        wheelWindow.setMiddleSelectedPositon(month - 1);
                        wheelWindow.setRightSelectedPositon(day - 1);
                    }
                } else {//小月
                    if (day >= 1 && day <= 30) {
                        curYear = year;
                        curMonth = month;
                        curDay = day;
                        days = days_smallMonth;
                        wheelWindow.setRightData(days);
                        wheelWindow.setLeftSelectedPositon(year - 1900);
                        wheelWindow.setMiddleSelectedPositon(month - 1);
                        wheelWindow.setRightSelectedPositon(day - 1);
                    }
                }
            } else {
                curYear = year;
                curMonth = month;
                wheelWindow.setLeftSelectedPositon(year - 1900);
                wheelWindow.setRightSelectedPositon(month - 1);
            }
        }
    }

    /**
     * Applies the Gregorian rule but returns false outside 1900–2100. For example, 1900 gives
     * false (divisible by 100 but not by 400) and 2000 gives true.
     */
    private boolean isLeapYear(int year) {
        if (year >= 1900 && year <= 2100) {
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                return true;
            }
        }
        return false;
    }
}
