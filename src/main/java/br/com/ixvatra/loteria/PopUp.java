/*
 * Static helpers for a single-button alert dialog and for short or long toast messages.
 */
package br.com.ixvatra.loteria;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class PopUp {
    public static void alert(Context c, String sMsg, String sTit){
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(sMsg);
        // An empty title leaves the dialog without one; the OK button only dismisses it.
        if( !sTit.equals("") ) builder.setTitle(sTit);
        builder.setPositiveButton(R.string.ok,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            }
        );
        builder.create().show();
    }

    public static void alert(Context c, String sMsg){
        alert(c,sMsg,"");
    }

    public static void tip(Context c, String sMsg){
        Toast.makeText(c, sMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as tip, but shown for the long toast duration.
     */
    public static void tipl(Context c, String sMsg){
        Toast.makeText(c, sMsg, Toast.LENGTH_LONG).show();
    }
}
