/*
 * Holds one row of a share list showing an app icon and an app name, with both views found once in
 * the constructor.
 */
package com.obroren.emojistickers10.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.model.BasicSticker;

public class ShareHolderSticker extends RecyclerView.ViewHolder {
    private ImageView imgShareApp;
    private TextView txtNameApp;

    public ShareHolderSticker(View itemView) {
        super(itemView);
        imgShareApp = itemView.findViewById(R.id.img_icon_app);
        txtNameApp = itemView.findViewById(R.id.txt_name_app);
    }

    /**
     * Copies only the icon and app name from the BasicSticker; its package name and name fields
     * are not used here.
     */
    public void setUpViewHolder(final BasicSticker basic) {
        imgShareApp.setImageDrawable(basic.getImageApp());
        txtNameApp.setText(basic.getNameApp());
    }
}
