/*
 * Holds two helpers: invert builds a reversed copy of a list, and getTypeClass reads the first
 * type argument of an object's first implemented interface.
 */
package com.selrilio.util.common;

import android.support.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Util {
    /**
     * For [a, b, c], i=0 reads index 2, giving [c, b, a]; data itself is not changed.
     */
    public static ArrayList invert(ArrayList data){
        ArrayList result = new ArrayList();
        for(int i=0; i<data.size(); i++){
            result.add(data.get(data.size()-1-i));
        }
        return result;
    }

    @Nullable
    public static Class getTypeClass(Object obj){
        Class cClass = null;
        // A class with no interfaces, or with a non-generic first interface, throws here, so null
        // is returned.
        try {
            // 获取泛型类型
            Class mClass = obj.getClass();
            Type type = mClass.getGenericInterfaces()[0];
            ParameterizedType p = (ParameterizedType) type;
            cClass = (Class) p.getActualTypeArguments()[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cClass;
    }
}
