/*
 * Persists one boolean under the purchase key in a private preferences store, opening the store
 * and a single editor at construction so the setter and getter reuse them.
 */
package com.example.photoblender;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareAppPrefData {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public ShareAppPrefData(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("sharedpreferences",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setBooleanValue(boolean value){
        editor.putBoolean(CommonValues.inappPurchase,value);
        editor.apply();
    }

    public boolean getBooleanValue(){
        // Returns false until a value has been set.
        return preferences.getBoolean(CommonValues.inappPurchase,false);
    }


}
