/*
 * Keeps detached item views on a last-in, first-out stack so HistogramView can hand them back to
 * the adapter for reuse.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

import android.view.View;

import java.util.Stack;

public class Recycler {
    private Stack<View> views;

    public Recycler()
    {
        views = new Stack<>();
    }
    //返回栈的大小
    public int size()
    {
        return views.size();
    }
    //将所有无用的view添加到views集合中供以后复用
    public void addRecycledView(View view){//压入
        views.push(view);
    }
    //获取一个可复用的view
    public View getRecyclerdView(){//取出
        View view = null ;
        try {
            // Popping an empty stack throws; the catch turns that into null, meaning nothing to
            // reuse.
            view = views.pop();//如果抛出异常，返回空值
        } catch (Exception e) {
            view = null;
        }
        return view ;
    }
    //清空views
    public void clear(){
        views.removeAllElements();
    }
}
