/*
 * Feeds a histogram with one bar per ContrastBean, building or reusing a HistogramItemView for
 * each position. getView highlights the entry whose month and year match curMonth and curYear,
 * labels each bar with its month (and its year for December), and hides the bar when money is
 * negative. Bars are scaled in fixed blocks of six entries: max finds the largest positive amount
 * in the block, and getView rounds that up to a tidy ceiling, so all six bars share one scale.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.ContrastBean;
import com.weldetec.FiscalTaxBusiness.ui.HistogramView.HistogramAdapter;
import com.weldetec.FiscalTaxBusiness.ui.HistogramView.HistogramItemView;

import java.util.ArrayList;

public class MyHistogramAdapter extends HistogramAdapter {

    private Context context;
    /**
     * Held by reference and not copied, so later changes to the caller's list appear the next time
     * a view is bound; getItemCount reads its size directly.
     */
    private ArrayList<ContrastBean> data;
    /**
     * curMonth and curYear together pick the one highlighted entry; the setters only change these
     * fields, so views already bound keep their colours until getView runs for them again.
     */
    private int curMonth;
    private int curYear;

    public int getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(int curMonth) {
        this.curMonth = curMonth;
    }

    public int getCurYear() {
        return curYear;
    }

    public void setCurYear(int curYear) {
        this.curYear = curYear;
    }

    public MyHistogramAdapter(Context context, ArrayList<ContrastBean> data, int curMonth, int curYear) {
        this.context = context;
        this.data = data;
        this.curMonth = curMonth;
        this.curYear = curYear;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container){
        View contentView = null;
        // Integer division finds the start of the six-entry block. For example, position 8 gives
        // 8/6*6 = 6, so entries 6 to 11 set the scale.
        float maxValue = max(position/6*6,6,data);//每次柱状统计图出现的时候会按照6个月数据范围校准最大值进行显示

        // A recycled view is cast to HistogramItemView like a new one. Every style and value below
        // is set on both sides of each check, so nothing carries over from the entry the view
        // showed before.
        if (convertView != null) {
            contentView = convertView;
        } else {
            contentView = new HistogramItemView(context);
        }
        if(data.get(position).month == curMonth && data.get(position).year == curYear){
            //设置当前月样式
            ((HistogramItemView) contentView).setmHistogramColor(Color.parseColor("#FF9500"));
            ((HistogramItemView) contentView).setmNumColor(Color.parseColor("#FF9500"));
            ((HistogramItemView) contentView).setmTitle1Color(context.getResources().getColor(R.color.black));
            ((HistogramItemView) contentView).setmTitle2Color(context.getResources().getColor(R.color.black));
        }else{
            //设置其他月份样式
            ((HistogramItemView) contentView).setmTitle1Color(context.getResources().getColor(R.color.black_middle));
            ((HistogramItemView) contentView).setmTitle2Color(context.getResources().getColor(R.color.black_middle));
            ((HistogramItemView)contentView).setmHistogramColor(Color.parseColor("#90FF9500"));
            ((HistogramItemView)contentView).setmNumColor(Color.parseColor("#90FF9500"));

        }
        //设置柱状图值
        ((HistogramItemView) contentView).setmNum(data.get(position).money);
        ((HistogramItemView) contentView).setTitle1((data.get(position).month) + "月");
        // Only December gets the year as a second label; other months clear it so a reused view
        // does not keep a stale year.
        if(data.get(position).month == 12){
            ((HistogramItemView) contentView).setTitle2( data.get(position).year + "年");
        }else{
            ((HistogramItemView) contentView).setTitle2( "");
        }
        // Zero still draws a bar; only a negative value, such as the -1 default, hides it.
        if(data.get(position).money<0){//当前月份无数据,隐藏柱状图
            ((HistogramItemView) contentView).setDrawHistogramRect(false);
        }else{//显示柱状图
            ((HistogramItemView) contentView).setDrawHistogramRect(true);
            ((HistogramItemView) contentView).setmNum(data.get(position).money);
        }

      //设置每次柱状图校准的单位
        int num = (int) Math.ceil(maxValue);
        // Each branch rounds the low digits up with ceiling division, then raises the unit count to
        // a multiple of 3. For example, 14,500 becomes 15, so the scale is 15,000. A group
        // with no positive value gives 0.
        if (maxValue>=1000000){//根据最大数字的大小校准单位
            int divideValue = (num + 99999) / 100000;
            while(divideValue%3 != 0){//根据最大数字的大小校准单位
                divideValue += 1;
            }
            num = divideValue * 100000;
        }else if(maxValue>=10000){//根据最大数字的大小校准单位
            int divideValue = (num + 999) / 1000;
            while(divideValue%3 != 0){//根据最大数字的大小校准单位
                divideValue += 1;
            }
            num = divideValue * 1000;
        }else if(maxValue>=1000){//根据最大数字的大小校准单位
            int divideValue = (num + 99) / 100;
            while(divideValue%3 != 0){//根据最大数字的大小校准单位
                divideValue += 1;
            }
            num = divideValue * 100;
        }else{//根据最大数字的大小校准单位
            // Below 1,000 the unit is 10. For example, 250 gives 25 units, raised to 27, so the
            // scale is 270.
            int divideValue = (num + 9) / 10;
            while(divideValue%3 != 0){//根据最大数字的大小校准单位
                divideValue += 1;
            }
            num = divideValue * 10;
        }
        ((HistogramItemView) contentView).setMaxNum(num);//通过计算得出每月准确的最大值
        return contentView;
    }

    /**
     * Returns the largest money among entries start to start+num-1. It clamps start to 0 and num
     * to the entries left, so the last block may be shorter: with 9 entries and start 6, only
     * entries 6 to 8 are read. Amounts not above 0 never raise the result, so it stays 0 when none
     * is positive.
     */
    public float max(int start,int num ,ArrayList<ContrastBean> list){
        float value = 0;
        if(start<0) start = 0;
        if(num>list.size()-start) num = list.size()-start;
        for (int i = start; i < start+num; i++) {
            if(list.get(i).money >value) value = list.get(i).money;
        }
        if(!(value>0)) value = 0;
        return value;
    }
}
