/*
 * Application subclass holding a process-wide key-to-object map that activities can share through
 * getApplication(), plus a helper that reads the app's version name.
 */
package br.com.ixvatra.loteria;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class Apl extends Application {
    HashMap<String, Object> global;

    @Override
    public void onCreate() {
        super.onCreate();
        // The map exists only after onCreate, so the accessors work once the application has been
        // created.
        global = new HashMap<String, Object>();
    }

    public void setGlobal(String chave, Object obj) {
        global.put(chave, obj);
    }

    public Object getGlobal(String chave) {
        return global.get(chave);
    }

    public void removeGlobal(String chave) {
        global.remove(chave);
    }

    public static String getVersionName(Context ctx) {
        // Stays empty when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
