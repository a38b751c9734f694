/*
 * Parses a JSON region payload into a process-wide singleton, reading three collections from
 * "body". "p" becomes a string list, "c" becomes string lists per key, and "a" becomes a name list
 * and a name-to-id map per key. Callers get the instance, call fromString, then read the public
 * fields, which stay null until the first parse.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllCity {
    public ArrayList<String> ps;
    public HashMap<String, ArrayList<String>> cs;

    /**
     * Area is an inner class, so it can only be created from an AllCity instance, as fromString
     * does.
     */
    public class Area {
        public ArrayList<String> namelist;
        public HashMap<String, String> idlist;
    }

    public HashMap<String, Area> as;

    private static AllCity mInstance;

    private AllCity() {
    }

    /**
     * Locking on the class stops two first-time callers from creating two instances.
     */
    public static AllCity getInstance() {
        synchronized (AllCity.class) {
            if (mInstance == null) {
                mInstance = new AllCity();
            }
        }

        return mInstance;
    }

    /**
     * Each call rebuilds p, then c, then a. A JSONException is printed and stops the parse, so
     * fields not yet reached keep their earlier values.
     */
    public void fromString(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject body = obj.getJSONObject("body");

            ps = new ArrayList<>();
            JSONArray p = body.getJSONArray("p");
            for (int i = 0; i < p.length(); i++) {
                ps.add(p.getString(i));
            }

            JSONObject c = body.getJSONObject("c");
            Iterator<String> it = c.keys();
            cs = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next();
                ArrayList<String> cl;
                if (cs.containsKey(key)) {
                    cl = cs.get(key);
                } else {
                    cl = new ArrayList<>();
                    cs.put(key, cl);
                }

                JSONArray ca = c.getJSONArray(key);
                for (int i = 0; i < ca.length(); i++) {
                    cl.add(ca.getString(i));
                }
            }

            JSONObject a = body.getJSONObject("a");
            Iterator<String> at = a.keys();
            as = new HashMap<>();
            while (at.hasNext()) {
                String key = at.next();
                Area al;
                if (as.containsKey(key)) {
                    al = as.get(key);
                } else {
                    al = new Area();
                    al.namelist = new ArrayList<>();
                    al.idlist = new HashMap<>();

                    as.put(key, al);
                }

                JSONArray aa = a.getJSONArray(key);
                // For a key whose array is [{"name":"X","id":"7"}], namelist becomes ["X"] and
                // idlist becomes {"X":"7"}. A repeated name is added twice to namelist, but idlist
                // keeps only the last id.
                for (int i = 0; i < aa.length(); i++) {
                    JSONObject ao = aa.getJSONObject(i);
                    al.namelist.add(ao.getString("name"));
                    al.idlist.put(ao.getString("name"), ao.getString("id"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
