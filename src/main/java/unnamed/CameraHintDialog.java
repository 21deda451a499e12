/*
 * Shows a full-screen, undimmed alert that cannot be closed by tapping outside it, built from a
 * hint layout whose confirm button closes the dialog and finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.note9.camera.R;

public class CameraHintDialog {

    public static void show(final Context context){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
        // Calling show() first lets the AlertDialog build its own content, which setContentView
        // then replaces with the hint layout.
        dialog.show();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_hint_cam_noopen,null);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        Button btn = (Button) layout.findViewById(R.id.surebutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity)context).finish();
            }
        });

    }
}
